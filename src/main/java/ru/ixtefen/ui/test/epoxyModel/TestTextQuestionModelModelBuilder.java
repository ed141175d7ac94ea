/*
 * Declares the chainable setters that a caller uses to configure a TestTextQuestionModelModel_:
 * the id forms, the four lifecycle and visibility listeners, the span size callback, and the
 * question text. Each setter returns the builder, so calls can be chained in any order.
 */
package ru.ixtefen.ui.test.epoxyModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TestTextQuestionModelModelBuilder {

  TestTextQuestionModelModelBuilder id(long id);

  TestTextQuestionModelModelBuilder id(long id1, long id2);

  TestTextQuestionModelModelBuilder id(CharSequence key);

  TestTextQuestionModelModelBuilder id(CharSequence key1, long id);

  TestTextQuestionModelModelBuilder id(CharSequence key1, CharSequence... keys);

  TestTextQuestionModelModelBuilder id(Number... arg0);

  TestTextQuestionModelModelBuilder onBind(
       OnModelBoundListener<TestTextQuestionModelModel_, TestTextQuestionModel> listener
      );

  TestTextQuestionModelModelBuilder onUnbind(
       OnModelUnboundListener<TestTextQuestionModelModel_, TestTextQuestionModel> listener
      );

  TestTextQuestionModelModelBuilder onVisibilityChanged(
       OnModelVisibilityChangedListener<TestTextQuestionModelModel_, TestTextQuestionModel> listener
      );

  TestTextQuestionModelModelBuilder onVisibilityStateChanged(
       OnModelVisibilityStateChangedListener<TestTextQuestionModelModel_, TestTextQuestionModel> listener
      );

  TestTextQuestionModelModelBuilder spanSizeOverride(
       EpoxyModel.SpanSizeOverrideCallback arg0
      );

  /**
   * The question text can be given as a string resource, a resource with format arguments, a plain
   * CharSequence, or a quantity resource chosen by count. textQuestionQuantityRes takes the count
   * as a separate argument from its format arguments.
   */
  TestTextQuestionModelModelBuilder textQuestion(int textQuestionStringRes);

  TestTextQuestionModelModelBuilder textQuestion(int textQuestionStringRes,
      Object... textQuestionFormatArgs);

  TestTextQuestionModelModelBuilder textQuestion(CharSequence textQuestion);

  TestTextQuestionModelModelBuilder textQuestionQuantityRes(int textQuestionQuantityStringRes,
      int quantity, Object... textQuestionFormatArgs);
}
