/*
 * Binds the 3D atlas widget layout to typed references for two images, an arrow, a container,
 * header, description and new-label texts, and a loading shimmer. inflate attaches the layout to
 * the supplied parent and binds on that parent, which becomes the root returned by getRoot. bind
 * resolves all eight views in alphabetical ID order before constructing the binding. The first one
 * it cannot find ends the lookup with a NullPointerException naming that ID.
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

public final class WidgetAtlas3dBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView anatomy3dImage;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ShimmerView loadingShimmer;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final ImageView secondImage;

  /**
   * Three ImageView and three TextView parameters can each be swapped within their own type
   * without a compile error, so the argument order in bind must match this list.
   */
  private WidgetAtlas3dBinding(@NonNull View rootView, @NonNull ImageView anatomy3dImage,
      @NonNull ImageView arrow, @NonNull ConstraintLayout container,
      @NonNull TextView description, @NonNull TextView header, @NonNull ShimmerView loadingShimmer,
      @NonNull TextView newLabel, @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.anatomy3dImage = anatomy3dImage;
    this.arrow = arrow;
    this.container = container;
    this.description = description;
    this.header = header;
    this.loadingShimmer = loadingShimmer;
    this.newLabel = newLabel;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that bind searched, which is the parent when the binding came from inflate.
    return rootView;
  }

  @NonNull
  public static WidgetAtlas3dBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at run time, since the annotation is not enforced and the code below
    // depends on parent receiving the layout.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means bind finds these views under parent rather than under a separately
    // returned layout root.
    inflater.inflate(R.layout.widget_atlas_3d, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAtlas3dBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same alphabetical order as the fields. A failure at any step skips the
    // rest, so later views are not looked up at all.
    missingId: {
      id = R.id.anatomy3dImage;
      ImageView anatomy3dImage = ViewBindings.findChildViewById(rootView, id);
      if (anatomy3dImage == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.newLabel;
      TextView newLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      // The type of the local variable sets the cast, so a view with this ID that is not an
      // ImageView throws ClassCastException here.
      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // Reached only after all eight views were found.
      return new WidgetAtlas3dBinding(rootView, anatomy3dImage, arrow, container, description,
          header, loadingShimmer, newLabel, secondImage);
    }
    // Converts the last ID tried into its resource name; for example, it names newLabel if that is
    // the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
