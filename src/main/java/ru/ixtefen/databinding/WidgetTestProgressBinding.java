/*
 * Gives typed access to the widget_test_progress layout: a close ImageView, a TestProgressBar and
 * a progress title TextView. inflate adds the layout to a required parent and binds that parent,
 * and bind looks the three views up in order. A binding is built only when all three exist;
 * otherwise the first missing id is reported in a NullPointerException.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.TestProgressBar;

/**
 * Fields are final and set once by the private constructor, which bind calls only after every
 * lookup succeeds.
 */
public final class WidgetTestProgressBinding implements ViewBinding {
  private final View rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as the project's TestProgressBar, so the view found under R.id.progressBar is returned
   * as that type.
   */
  @NonNull
  public final TestProgressBar progressBar;

  @NonNull
  public final TextView progressTitle;

  private WidgetTestProgressBinding(@NonNull View rootView, @NonNull ImageView close,
      @NonNull TestProgressBar progressBar, @NonNull TextView progressTitle) {
    this.rootView = rootView;
    this.close = close;
    this.progressBar = progressBar;
    this.progressTitle = progressTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTestProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflating needs a parent: the layout's views are attached to it and it is then passed to
    // bind as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_test_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTestProgressBinding bind(@NonNull View rootView) {
    // Order is close, then progressBar, then progressTitle; id keeps the last one tried, so a
    // missing progressBar is reported as such and progressTitle is never looked up.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progressBar;
      TestProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      return new WidgetTestProgressBinding(rootView, close, progressBar, progressTitle);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
