/*
 * Wraps the views of the widget_single_check layout, two Chip options each paired with an
 * ImageView, so callers can reach them as typed fields instead of looking up ids again. There are
 * two ways in: inflate adds the layout's views directly into a parent you pass and then binds that
 * parent, while bind works on a view tree you already have. bind resolves every id before it
 * builds the object, so an instance exists only when all four views were found. A missing view
 * ends in a NullPointerException that names it.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import ru.ixtefen.R;

/**
 * The type Widget single check binding.
 */
public final class WidgetSingleCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the binding comes from inflate, this is the parent that was passed
   * in, not a separately inflated view.
   */
  private final View rootView;

  /**
   * The Option 0.
   */
  @NonNull
  public final Chip option0;

  /**
   * The Option 0 checked.
   */
  @NonNull
  public final ImageView option0Checked;

  /**
   * The Option 1.
   */
  @NonNull
  public final Chip option1;

  /**
   * The Option 1 checked.
   */
  @NonNull
  public final ImageView option1Checked;

  /**
   * Private, so bind is the only place an instance is built, and bind calls this only after every
   * lookup has succeeded.
   */
  private WidgetSingleCheckBinding(@NonNull View rootView, @NonNull Chip option0,
      @NonNull ImageView option0Checked, @NonNull Chip option1, @NonNull ImageView option1Checked) {
    this.rootView = rootView;
    this.option0 = option0;
    this.option0Checked = option0Checked;
    this.option1 = option1;
    this.option1Checked = option1Checked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate widget single check binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @return the widget single check binding
   */
  @NonNull
  public static WidgetSingleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the layout's views are attached to it, and the parent itself
    // then becomes the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_single_check, parent);
    return bind(parent);
  }

  /**
   * Bind widget single check binding.
   *
   * @param rootView the root view
   * @return the widget single check binding
   */
  @NonNull
  public static WidgetSingleCheckBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first view
    // that was not found. For example, if option0 and option0Checked exist but option1 does not,
    // the option1Checked check never runs and the message names option1.
    int id;
    missingId: {
      id = R.id.option0;
      Chip option0 = ViewBindings.findChildViewById(rootView, id);
      if (option0 == null) {
        break missingId;
      }

      id = R.id.option0Checked;
      ImageView option0Checked = ViewBindings.findChildViewById(rootView, id);
      if (option0Checked == null) {
        break missingId;
      }

      id = R.id.option1;
      Chip option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option1Checked;
      ImageView option1Checked = ViewBindings.findChildViewById(rootView, id);
      if (option1Checked == null) {
        break missingId;
      }

      return new WidgetSingleCheckBinding(rootView, option0, option0Checked, option1, option1Checked
      );
    }
    // getResourceName turns the numeric id into its full resource name, which ends in id/ followed
    // by the entry name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
