/*
 * Binds the widget_subscription_plan layout's nine views: a card, a container, a price container,
 * the best-choice, month, old, term and term-price texts, and a selected image. Callers obtain an
 * instance from inflate, which attaches the layout to a required parent and binds that parent, or
 * from bind on a view tree they already have. bind fetches each view by id in a fixed order and
 * builds the binding only once all nine are present. The first absent one is named in a
 * NullPointerException.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.ixtefen.R;

/**
 * The type Widget subscription plan binding.
 */
public final class WidgetSubscriptionPlanBinding implements ViewBinding {
  /**
   * getRoot hands this back. With inflate it is the caller's parent, because the layout's views
   * were added to that parent.
   */
  private final View rootView;

  /**
   * The Best choice.
   */
  @NonNull
  public final TextView bestChoice;

  /**
   * The Card.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * The Container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The Month price.
   */
  @NonNull
  public final TextView monthPrice;

  /**
   * The Old price.
   */
  @NonNull
  public final TextView oldPrice;

  /**
   * The Price container.
   */
  @NonNull
  public final LinearLayout priceContainer;

  /**
   * The Selected.
   */
  @NonNull
  public final ImageView selected;

  /**
   * The Term.
   */
  @NonNull
  public final TextView term;

  /**
   * The Term price.
   */
  @NonNull
  public final TextView termPrice;

  /**
   * Private and called only from bind's success path, so a binding never holds a null view.
   */
  private WidgetSubscriptionPlanBinding(@NonNull View rootView, @NonNull TextView bestChoice,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout container,
      @NonNull TextView monthPrice, @NonNull TextView oldPrice,
      @NonNull LinearLayout priceContainer, @NonNull ImageView selected, @NonNull TextView term,
      @NonNull TextView termPrice) {
    this.rootView = rootView;
    this.bestChoice = bestChoice;
    this.card = card;
    this.container = container;
    this.monthPrice = monthPrice;
    this.oldPrice = oldPrice;
    this.priceContainer = priceContainer;
    this.selected = selected;
    this.term = term;
    this.termPrice = termPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate widget subscription plan binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @return the widget subscription plan binding
   */
  @NonNull
  public static WidgetSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The null check comes first because inflate both attaches the views to parent and uses parent
    // as the root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this call adds the inflated views to parent, which is why bind(parent)
    // can find them next.
    inflater.inflate(R.layout.widget_subscription_plan, parent);
    return bind(parent);
  }

  /**
   * Bind widget subscription plan binding.
   *
   * @param rootView the root view
   * @return the widget subscription plan binding
   */
  @NonNull
  public static WidgetSubscriptionPlanBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that a break leaves it on the view that failed. For
    // example, if card and container are present but month_price is missing, id is
    // R.id.month_price and the six later lookups are skipped.
    int id;
    missingId: {
      id = R.id.best_choice;
      TextView bestChoice = ViewBindings.findChildViewById(rootView, id);
      if (bestChoice == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.month_price;
      TextView monthPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthPrice == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      // Resource ids here mix styles: best_choice, month_price, old_price and term_price use
      // underscores, while priceContainer does not. The fields are all camelCase, so renaming an
      // id in the layout also means changing the R.id reference here.
      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.term_price;
      TextView termPrice = ViewBindings.findChildViewById(rootView, id);
      if (termPrice == null) {
        break missingId;
      }

      return new WidgetSubscriptionPlanBinding(rootView, bestChoice, card, container, monthPrice,
          oldPrice, priceContainer, selected, term, termPrice);
    }
    // Converts the failing numeric id to its resource name so that the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
