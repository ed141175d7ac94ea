/*
 * Gives typed access to the container, header, image, loading shimmer and progress bar of the
 * widget_videos layout. inflate attaches that layout to a parent that may not be null and binds
 * the parent; bind looks the five IDs up under the root in a fixed order and throws as soon as one
 * is absent.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.ShimmerView;
import ru.ixtefen.ui.core.widget.TestProgressBar;

public final class WidgetVideosBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the parent when the binding came from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShimmerView loadingShimmer;

  @NonNull
  public final TestProgressBar progressBar;

  private WidgetVideosBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull TextView header, @NonNull ImageView image, @NonNull ShimmerView loadingShimmer,
      @NonNull TestProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.image = image;
    this.loadingShimmer = loadingShimmer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached straight to parent, so the return value is unused and parent
    // becomes the binding root.
    inflater.inflate(R.layout.widget_videos, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetVideosBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call; id then names the failed lookup, so
    // for a layout without image but with container and header the message carries the resource
    // name of R.id.image.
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadingShimmer;
      ShimmerView loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      TestProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new WidgetVideosBinding(rootView, container, header, image, loadingShimmer,
          progressBar);
    }
    // getResourceName turns the numeric ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
