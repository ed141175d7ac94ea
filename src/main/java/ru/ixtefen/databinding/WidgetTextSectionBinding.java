/*
 * Binds the six views of the widget_text_section layout, including its ShimmerView and
 * TestProgressBar, to final fields under one root. inflate adds the layout to a parent that must
 * not be null and delegates to bind with that parent; bind resolves the IDs one by one and throws
 * on the first that is absent, so a returned binding never holds a null field.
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
import ru.ixtefen.ui.core.widget.TestProgressBar;

public final class WidgetTextSectionBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private WidgetTextSectionBinding(@NonNull View rootView, @NonNull CardView card,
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
  public static WidgetTextSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent throws a NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_text_section, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTextSectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path: break skips the return, and
    // id keeps the last ID tried, so a missing header with card and container present reports
    // R.id.header.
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
      // sectionImage is checked last, so when several views are missing the message names only the
      // first in the order card, container, header, loadingShimmer, progressBar, sectionImage.
      ImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage == null) {
        break missingId;
      }

      return new WidgetTextSectionBinding(rootView, card, container, header, loadingShimmer,
          progressBar, sectionImage);
    }
    // getResourceName gives package:type/entry, for example "ru.ixtefen:id/card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
