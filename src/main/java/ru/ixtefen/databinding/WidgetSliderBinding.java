/*
 * Gives typed access to the widget_slider layout: a ConstraintLayout container, a header text, min
 * and max value texts and a material Slider. inflate attaches the layout's views to a required
 * parent and binds that parent, while bind accepts any existing view tree. bind looks up the five
 * ids one after another and builds the binding only when all of them are found. The first id that
 * cannot be found is reported in a NullPointerException.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import ru.ixtefen.R;

/**
 * The type Widget slider binding.
 */
public final class WidgetSliderBinding implements ViewBinding {
  /**
   * After inflate this is the given parent, so getRoot returns the caller's own container, not a
   * new view.
   */
  private final View rootView;

  /**
   * The Container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The Header.
   */
  @NonNull
  public final TextView header;

  /**
   * The Max value.
   */
  @NonNull
  public final TextView maxValue;

  /**
   * The Min value.
   */
  @NonNull
  public final TextView minValue;

  /**
   * The Slider.
   */
  @NonNull
  public final Slider slider;

  /**
   * Reachable only from bind, after each of the five views has been found, which keeps every
   * public field non-null.
   */
  private WidgetSliderBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull TextView header, @NonNull TextView maxValue, @NonNull TextView minValue,
      @NonNull Slider slider) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.slider = slider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate widget slider binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @return the widget slider binding
   */
  @NonNull
  public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Rejected before inflating because the inflated views are added to parent and bind then runs
    // against parent; with no parent there would be no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root to this two-argument inflate attaches the inflated views to it, so
    // the return value is not needed.
    inflater.inflate(R.layout.widget_slider, parent);
    return bind(parent);
  }

  /**
   * Bind widget slider binding.
   *
   * @param rootView the root view
   * @return the widget slider binding
   */
  @NonNull
  public static WidgetSliderBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order: container, header, maxValue, minValue, then slider. id keeps
    // the last id tried, so if header is absent the loop of checks stops there and maxValue is
    // never looked up.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.maxValue;
      TextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.minValue;
      TextView minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new WidgetSliderBinding(rootView, container, header, maxValue, minValue, slider);
    }
    // Only reached through a break, so id is the first missing view's id and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
