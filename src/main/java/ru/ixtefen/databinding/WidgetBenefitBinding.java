/*
 * Attaches one benefit card's views to a host ViewGroup and exposes five of them as typed fields.
 * inflate fills parent with the layout's children and then binds parent, so the host is the root.
 * bind checks card, container, image, subtitle and title in that order and throws on the first one
 * missing.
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

/**
 * One subscription benefit card.
 */
public final class WidgetBenefitBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private WidgetBenefitBinding(@NonNull View rootView, @NonNull CardView card,
      @NonNull ConstraintLayout container, @NonNull ImageView image, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a merge tag: its views are attached to parent, which serves as the root.
    if (parent == null) {
      // Guards at runtime, because @NonNull alone does not reject null.
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent makes the inflater attach the children to it.
    inflater.inflate(R.layout.widget_benefit, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetBenefitBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which the exception names.
    int id;
    missingId: {
      // A null result means no descendant has this id; the generic result is cast to CardView, so
      // a view of another class here throws ClassCastException.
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      // If both subtitle and title are missing, subtitle's earlier break means subtitle is the one
      // reported.
      if (title == null) {
        break missingId;
      }

      // Every lookup passed, so no field is null.
      return new WidgetBenefitBinding(rootView, card, container, image, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
