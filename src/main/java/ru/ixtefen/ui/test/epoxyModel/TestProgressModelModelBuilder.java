/*
 * Declares chainable setters for a progress model: ids, span size, four integer counters, a close
 * click listener, and hooks for bind, unbind and visibility. Every method returns the builder, so
 * calls can be chained in one expression.
 */
package ru.ixtefen.ui.test.epoxyModel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TestProgressModelModelBuilder {
  TestProgressModelModelBuilder id(long id);

  TestProgressModelModelBuilder id(long id1, long id2);

  TestProgressModelModelBuilder id(CharSequence key);

  TestProgressModelModelBuilder id(CharSequence key1, CharSequence... keys);

  TestProgressModelModelBuilder id(CharSequence key, long id);

  TestProgressModelModelBuilder id(Number... ids);

  TestProgressModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The counters are plain ints, and this interface places no range on them.
   */
  TestProgressModelModelBuilder currentQuestion(int currentQuestion);

  TestProgressModelModelBuilder correctAnswersCount(int correctAnswersCount);

  TestProgressModelModelBuilder wrongAnswersCount(int wrongAnswersCount);

  TestProgressModelModelBuilder totalQuestionsCount(int totalQuestionsCount);

  /**
   * The close listener can be given either as a model-aware OnModelClickListener or as a plain
   * View.OnClickListener.
   */
  TestProgressModelModelBuilder closeClickListener(
      OnModelClickListener<TestProgressModelModel_, TestProgressModel> closeClickListener);

  TestProgressModelModelBuilder closeClickListener(
      View.OnClickListener closeClickListener);

  /**
   * These hooks receive the concrete model and view types, so listeners can read the model's props
   * without a cast.
   */
  TestProgressModelModelBuilder onBind(
      OnModelBoundListener<TestProgressModelModel_, TestProgressModel> onModelBoundListener_epoxyGeneratedModel);

  TestProgressModelModelBuilder onUnbind(
      OnModelUnboundListener<TestProgressModelModel_, TestProgressModel> onModelUnboundListener_epoxyGeneratedModel);

  TestProgressModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TestProgressModelModel_, TestProgressModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel);

  TestProgressModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TestProgressModelModel_, TestProgressModel> onModelVisibilityChangedListener_epoxyGeneratedModel);
}
