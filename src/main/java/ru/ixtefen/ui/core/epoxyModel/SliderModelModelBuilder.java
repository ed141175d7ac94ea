/*
 * Declares chained setters for a slider row: ids, integer minimum and maximum values, a Kotlin
 * callback that takes the chosen Integer, a span size override, and lifecycle listeners typed to
 * SliderModelModel_ and SliderModel. Every method returns the builder, so calls can be chained.
 */
package ru.ixtefen.ui.core.epoxyModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for creating an epoxy model from {@link ru.ixtefen.ui.core.epoxyModel.SliderModel}.
 */
public interface SliderModelModelBuilder {
  SliderModelModelBuilder id(long id);

  SliderModelModelBuilder id(long id1, long id2);

  SliderModelModelBuilder id(CharSequence key);

  SliderModelModelBuilder id(CharSequence key1, long id);

  SliderModelModelBuilder id(CharSequence key1, CharSequence... key2);

  SliderModelModelBuilder id(Number... ids);

  /**
   * The two bounds are separate setters, and nothing in this contract requires the minimum to be
   * below the maximum.
   */
  SliderModelModelBuilder maximumValue(int maximumValue);

  SliderModelModelBuilder minimumValue(int minimumValue);

  /**
   * The callback receives the value as an Integer and returns Unit.
   */
  SliderModelModelBuilder valueListener(Function1<? super Integer, Unit> valueListener);

  SliderModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SliderModelModelBuilder onBind(
      OnModelBoundListener<SliderModelModel_, SliderModel> listener);

  SliderModelModelBuilder onUnbind(
      OnModelUnboundListener<SliderModelModel_, SliderModel> listener);

  SliderModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SliderModelModel_, SliderModel> listener);

  SliderModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SliderModelModel_, SliderModel> listener);
}
