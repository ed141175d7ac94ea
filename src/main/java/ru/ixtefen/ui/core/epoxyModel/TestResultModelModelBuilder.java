/*
 * Declares the chainable setters for configuring a test-result row model: completion percent,
 * question and answer counts, loading state, two button labels, and two click listeners. Each
 * setter returns the builder, so calls can be chained in one expression. The callback and listener
 * types are parameterized on TestResultModelModel_ and TestResultModel. It also covers ids, bind
 * and visibility listeners, and span size overrides.
 */
package ru.ixtefen.ui.core.epoxyModel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TestResultModelModelBuilder {

  TestResultModelModelBuilder completedPercent(float completedPercent);

  TestResultModelModelBuilder totalQuestionsCount(int totalQuestionsCount);

  TestResultModelModelBuilder correctAnswersCount(int correctAnswersCount);

  TestResultModelModelBuilder wrongAnswersCount(int wrongAnswersCount);

  /**
   * The text overloads take literal text, a string resource, a formatted string resource, or a
   * plural resource with a quantity, plus format arguments.
   */
  TestResultModelModelBuilder leftButton(CharSequence leftButton);

  TestResultModelModelBuilder leftButton(int leftButton);

  TestResultModelModelBuilder leftButton(int leftButton, Object... formatArgs);

  TestResultModelModelBuilder leftButtonQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  TestResultModelModelBuilder rightButton(CharSequence rightButton);

  TestResultModelModelBuilder rightButton(int rightButton);

  TestResultModelModelBuilder rightButton(int rightButton, Object... formatArgs);

  TestResultModelModelBuilder rightButtonQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * The model-aware listener form also receives the model and view that were clicked, while the
   * View.OnClickListener form receives only the clicked view.
   */
  TestResultModelModelBuilder startClickListener(
      OnModelClickListener<TestResultModelModel_, TestResultModel> startClickListener);

  TestResultModelModelBuilder startClickListener(View.OnClickListener startClickListener);

  TestResultModelModelBuilder errorsClickListener(
      OnModelClickListener<TestResultModelModel_, TestResultModel> errorsClickListener);

  TestResultModelModelBuilder errorsClickListener(View.OnClickListener errorsClickListener);

  TestResultModelModelBuilder isLoading(boolean isLoading);

  /**
   * The id overloads accept numbers, strings, or both, and each one sets this model's single id.
   */
  TestResultModelModelBuilder id(long id);

  TestResultModelModelBuilder id(long id1, long id2);

  TestResultModelModelBuilder id(CharSequence key);

  TestResultModelModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  TestResultModelModelBuilder id(CharSequence key, long id);

  TestResultModelModelBuilder id(Number... ids);

  TestResultModelModelBuilder onBind(
      OnModelBoundListener<TestResultModelModel_, TestResultModel> listener);

  TestResultModelModelBuilder onUnbind(
      OnModelUnboundListener<TestResultModelModel_, TestResultModel> listener);

  TestResultModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TestResultModelModel_, TestResultModel> listener);

  TestResultModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TestResultModelModel_, TestResultModel> listener);

  TestResultModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
