/*
 * Binds the search-result video item: a FrameLayout root holding a preview image, title, subtitle,
 * a clock icon with time text, a video icon, a divider and a loading shimmer. inflate builds the
 * tree and hands it to bind, which looks up the eight children in a fixed order. bind either
 * returns a binding holding all of them or throws.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.ShimmerView;

/**
 * One video lesson in the search results.
 */
public final class ItemSearchVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * ShimmerView comes from the app's widget package. The lookup result is cast to it at the
   * assignment in bind, so a view of another class under this id throws a ClassCastException.
   */
  @NonNull
  public final ShimmerView loadingShimmer;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView timeClock;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoIcon;

  private ItemSearchVideoBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull ShimmerView loadingShimmer, @NonNull ImageView preview, @NonNull TextView subtitle,
      @NonNull ImageView timeClock, @NonNull TextView timeText, @NonNull TextView title,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.loadingShimmer = loadingShimmer;
    this.preview = preview;
    this.subtitle = subtitle;
    this.timeClock = timeClock;
    this.timeText = timeText;
    this.title = title;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item's own root, which
    // bind needs. Attaching happens afterwards only when requested, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVideoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which the exception names.
    int id;
    // Lookups run in this order: divider, loadingShimmer, preview, subtitle, timeClock, timeText,
    // title, videoIcon. For example, if preview and title are both absent, id still holds
    // R.id.preview when the block is left, so the message names preview.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loadingShimmer;
      ShimmerView loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timeClock;
      ImageView timeClock = ViewBindings.findChildViewById(rootView, id);
      if (timeClock == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // All eight views were found; the root cast requires the layout's root to be a FrameLayout.
      return new ItemSearchVideoBinding((FrameLayout) rootView, divider, loadingShimmer, preview,
          subtitle, timeClock, timeText, title, videoIcon);
    }
    // Resolves the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
