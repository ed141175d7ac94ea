/*
 * Collects the twelve views of the widget_video layout, such as the preview image, title,
 * subtitle, time and watched indicators, and a loading shimmer, into one object. inflate requires
 * a parent, attaches the layout to it and hands the parent to bind; bind may also be called
 * directly on a view whose children hold these IDs. Every field is resolved in declaration order,
 * and the first ID that cannot be found ends the process with a NullPointerException naming it, so
 * a returned binding has all twelve views.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.ShimmerView;

public final class WidgetVideoBinding implements ViewBinding {
  /**
   * Whatever view bind was given; through inflate this is the parent, so getRoot does not return a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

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

  @NonNull
  public final ImageView watchedCircle;

  @NonNull
  public final TextView watchedText;

  /**
   * Takes the views in the same order bind finds them; only bind calls it, after each has passed a
   * null check.
   */
  private WidgetVideoBinding(@NonNull View rootView, @NonNull CardView card,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull ShimmerView loadingShimmer, @NonNull ImageView preview, @NonNull TextView subtitle,
      @NonNull ImageView timeClock, @NonNull TextView timeText, @NonNull TextView title,
      @NonNull ImageView videoIcon, @NonNull ImageView watchedCircle,
      @NonNull TextView watchedText) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.divider = divider;
    this.loadingShimmer = loadingShimmer;
    this.preview = preview;
    this.subtitle = subtitle;
    this.timeClock = timeClock;
    this.timeText = timeText;
    this.title = title;
    this.videoIcon = videoIcon;
    this.watchedCircle = watchedCircle;
    this.watchedText = watchedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null is rejected even though the parameter is annotated nullable, since parent serves both
    // as the attachment point and as the root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_video, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetVideoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if card, container and divider are found but
    // loadingShimmer is not, the break leaves id equal to R.id.loadingShimmer for the message
    // below.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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
      // As with every lookup, the value is cast to the declared type, so a view with this ID of
      // another class throws ClassCastException rather than reaching the missing-view path.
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

      id = R.id.watchedCircle;
      ImageView watchedCircle = ViewBindings.findChildViewById(rootView, id);
      if (watchedCircle == null) {
        break missingId;
      }

      id = R.id.watchedText;
      TextView watchedText = ViewBindings.findChildViewById(rootView, id);
      if (watchedText == null) {
        break missingId;
      }

      return new WidgetVideoBinding(rootView, card, container, divider, loadingShimmer, preview,
          subtitle, timeClock, timeText, title, videoIcon, watchedCircle, watchedText);
    }
    // For example, a missing watchedText gives "Missing required view with ID:
    // ru.ixtefen:id/watchedText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
