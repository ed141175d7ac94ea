/*
 * Binds the article widget layout to typed references for its card, completion check, container,
 * loading shimmer, subtitle and title. inflate attaches the layout to the given parent and binds
 * against that parent, which then serves as the root. bind looks up all six views in alphabetical
 * ID order and either returns a complete binding or throws a NullPointerException naming the first
 * ID it could not find.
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

public final class WidgetArticleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView completedCheck;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShimmerView loadingShimmer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once one
   * exists.
   */
  private WidgetArticleBinding(@NonNull View rootView, @NonNull CardView card,
      @NonNull ImageView completedCheck, @NonNull ConstraintLayout container,
      @NonNull ShimmerView loadingShimmer, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.completedCheck = completedCheck;
    this.container = container;
    this.loadingShimmer = loadingShimmer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetArticleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at run time; the inflate-then-bind sequence
    // needs parent to be the view that receives the layout.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_article, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card;
      // If a view with this ID exists but is not a CardView, the implicit cast on assignment
      // throws ClassCastException before the null check runs.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.completedCheck;
      ImageView completedCheck = ViewBindings.findChildViewById(rootView, id);
      if (completedCheck == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loadingShimmer;
      ShimmerView loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetArticleBinding(rootView, card, completedCheck, container, loadingShimmer,
          subtitle, title);
    }
    // id still holds the ID from the lookup that broke out. For example, it is R.id.container when
    // card and completedCheck were found but container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
