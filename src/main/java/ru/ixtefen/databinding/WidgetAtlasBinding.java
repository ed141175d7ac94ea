/*
 * Attaches the atlas card's views to a host ViewGroup and collects nine of them as typed fields.
 * inflate adds the layout's children straight into parent and then calls bind on that same parent,
 * so getRoot returns the host rather than a view of the layout. bind can also be used on its own
 * with a host that already holds these children. It checks each id in a fixed order and throws on
 * the first one it cannot find.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.ShimmerView;
import ru.ixtefen.ui.core.widget.TestProgressBar;

/**
 * The atlas card of the dashboard.
 */
public final class WidgetAtlasBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the caller's parent itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView anatomySystemImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView correctCircle;

  @NonNull
  public final TextView correctHeader;

  @NonNull
  public final TextView header;

  @NonNull
  public final ShimmerView loadingShimmer;

  @NonNull
  public final TestProgressBar progressBar;

  @NonNull
  public final ImageView wrongCircle;

  @NonNull
  public final TextView wrongHeader;

  private WidgetAtlasBinding(@NonNull View rootView, @NonNull ImageView anatomySystemImage,
      @NonNull ConstraintLayout container, @NonNull ImageView correctCircle,
      @NonNull TextView correctHeader, @NonNull TextView header,
      @NonNull ShimmerView loadingShimmer, @NonNull TestProgressBar progressBar,
      @NonNull ImageView wrongCircle, @NonNull TextView wrongHeader) {
    this.rootView = rootView;
    this.anatomySystemImage = anatomySystemImage;
    this.container = container;
    this.correctCircle = correctCircle;
    this.correctHeader = correctHeader;
    this.header = header;
    this.loadingShimmer = loadingShimmer;
    this.progressBar = progressBar;
    this.wrongCircle = wrongCircle;
    this.wrongHeader = wrongHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a merge tag: its views are attached to parent, which serves as the root.
    if (parent == null) {
      // The explicit check is needed because @NonNull is only an annotation, and Java callers can
      // still pass null.
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated children to
    // parent and returns parent, so the return value can be dropped.
    inflater.inflate(R.layout.widget_atlas, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAtlasBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which the exception names.
    int id;
    missingId: {
      // findChildViewById searches rootView's descendants and returns null when none has the id;
      // its result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
      id = R.id.anatomySystemImage;
      ImageView anatomySystemImage = ViewBindings.findChildViewById(rootView, id);
      if (anatomySystemImage == null) {
        break missingId;
      }

      // The order only affects the message: if container and header are both missing, the break
      // here leaves id at container, and that name is reported.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.correctCircle;
      ImageView correctCircle = ViewBindings.findChildViewById(rootView, id);
      if (correctCircle == null) {
        break missingId;
      }

      id = R.id.correctHeader;
      TextView correctHeader = ViewBindings.findChildViewById(rootView, id);
      if (correctHeader == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.wrongCircle;
      ImageView wrongCircle = ViewBindings.findChildViewById(rootView, id);
      if (wrongCircle == null) {
        break missingId;
      }

      id = R.id.wrongHeader;
      TextView wrongHeader = ViewBindings.findChildViewById(rootView, id);
      if (wrongHeader == null) {
        break missingId;
      }

      // All nine lookups passed, so every field is non-null as annotated.
      return new WidgetAtlasBinding(rootView, anatomySystemImage, container, correctCircle,
          correctHeader, header, loadingShimmer, progressBar, wrongCircle, wrongHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
