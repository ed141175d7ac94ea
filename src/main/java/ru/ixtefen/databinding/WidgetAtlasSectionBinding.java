/*
 * Attaches one atlas section card's views to a host ViewGroup and exposes six of them as typed
 * fields. inflate puts the layout's children into parent and then binds that same parent, so the
 * host serves as the root. bind checks the ids one by one, from card through sectionImage, and
 * stops at the first gap with an exception naming it.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.ShimmerView;
import ru.ixtefen.ui.core.widget.TestProgressBar;

/**
 * One atlas section card.
 */
public final class WidgetAtlasSectionBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView header;

  @NonNull
  public final ShimmerView loadingShimmer;

  @NonNull
  public final TestProgressBar progressBar;

  @NonNull
  public final ImageView sectionImage;

  private WidgetAtlasSectionBinding(@NonNull View rootView, @NonNull CardView card,
      @NonNull ConstraintLayout container, @NonNull TextView header,
      @NonNull ShimmerView loadingShimmer, @NonNull TestProgressBar progressBar,
      @NonNull ImageView sectionImage) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.header = header;
    this.loadingShimmer = loadingShimmer;
    this.progressBar = progressBar;
    this.sectionImage = sectionImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAtlasSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a merge tag: its views are attached to parent, which serves as the root.
    if (parent == null) {
      // Runtime guard, since the @NonNull annotation does not stop a null argument.
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the children to it directly.
    inflater.inflate(R.layout.widget_atlas_section, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAtlasSectionBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which the exception names.
    int id;
    missingId: {
      // Each lookup returns null when no descendant has the id, and casts to the declared type, so
      // a view of a different class under this id throws ClassCastException.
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

      id = R.id.sectionImage;
      ImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      // sectionImage is checked last, so it is named only when the five earlier views are all
      // present.
      if (sectionImage == null) {
        break missingId;
      }

      return new WidgetAtlasSectionBinding(rootView, card, container, header, loadingShimmer,
          progressBar, sectionImage);
    }
    // id still holds the value of the failed lookup, which becomes the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
