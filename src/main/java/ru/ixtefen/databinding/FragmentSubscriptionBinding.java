/*
 * Wraps the fragment_subscription layout as typed fields: layout containers, a NestedScrollView, a
 * plain RecyclerView and an EpoxyRecyclerView, several TextViews, an ImageView, a Chip and the
 * included loading layout. Both inflate overloads end in bind, which checks fifteen ids in the
 * alphabetical order of the fields and throws NullPointerException for the first one missing,
 * otherwise passing every view to the private constructor. The main field is the root itself, so
 * it and getRoot() are one object, and loading is a nested binding rather than a View.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.chip.Chip;

import ru.ixtefen.R;

/**
 * A view binding utility class that can inflate and/or bind a layout to an existing view hierarchy.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * Filled from a cast in bind; a root that is not a ConstraintLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout benefitsContainer;

  /**
   * A plain RecyclerView, while plansRecycler is typed as EpoxyRecyclerView, so Epoxy-specific
   * calls are available only on plansRecycler.
   */
  @NonNull
  public final RecyclerView benefitsRecycler;

  @NonNull
  public final TextView buttonDescriptionTextView;

  @NonNull
  public final TextView buttonTitleTextView;

  @NonNull
  public final TextView buyFromRussia;

  @NonNull
  public final TextView cancelAnytime;

  @NonNull
  public final ImageView close;

  /**
   * Nested binding of the included loading layout, giving typed access to that layout's views.
   */
  @NonNull
  public final LayoutLoadingFullscreenBinding loading;

  /**
   * Same object as rootView, assigned by cast in bind, so no lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EpoxyRecyclerView plansRecycler;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView rulesLink;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout subscribeLayout;

  /**
   * Typed as a Material Chip, not a TextView, so Chip methods apply to it directly.
   */
  @NonNull
  public final Chip title;

  private FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout benefitsContainer, @NonNull RecyclerView benefitsRecycler,
      @NonNull TextView buttonDescriptionTextView, @NonNull TextView buttonTitleTextView,
      @NonNull TextView buyFromRussia, @NonNull TextView cancelAnytime, @NonNull ImageView close,
      @NonNull LayoutLoadingFullscreenBinding loading, @NonNull ConstraintLayout main,
      @NonNull EpoxyRecyclerView plansRecycler, @NonNull TextView privacyPolicyLink,
      @NonNull TextView restore, @NonNull TextView rulesLink, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout subscribeLayout, @NonNull Chip title) {
    this.rootView = rootView;
    this.benefitsContainer = benefitsContainer;
    this.benefitsRecycler = benefitsRecycler;
    this.buttonDescriptionTextView = buttonDescriptionTextView;
    this.buttonTitleTextView = buttonTitleTextView;
    this.buyFromRussia = buyFromRussia;
    this.cancelAnytime = cancelAnytime;
    this.close = close;
    this.loading = loading;
    this.main = main;
    this.plansRecycler = plansRecycler;
    this.privacyPolicyLink = privacyPolicyLink;
    this.restore = restore;
    this.rulesLink = rulesLink;
    this.scrollView = scrollView;
    this.subscribeLayout = subscribeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters are not resolved against any container; use the
    // other overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException;
    // with false the caller attaches the returned root itself.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.benefitsContainer;
      ConstraintLayout benefitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitsContainer == null) {
        break missingId;
      }

      id = R.id.benefitsRecycler;
      RecyclerView benefitsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRecycler == null) {
        break missingId;
      }

      id = R.id.buttonDescriptionTextView;
      TextView buttonDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.buttonTitleTextView;
      TextView buttonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitleTextView == null) {
        break missingId;
      }

      id = R.id.buyFromRussia;
      TextView buyFromRussia = ViewBindings.findChildViewById(rootView, id);
      if (buyFromRussia == null) {
        break missingId;
      }

      id = R.id.cancelAnytime;
      TextView cancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnytime == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Only reached after the include's root was found by its id here; that view is wrapped by
      // its own binding class and stored in loading.
      LayoutLoadingFullscreenBinding binding_loading = LayoutLoadingFullscreenBinding.bind(loading);

      // main cannot be missing because it is the root passed in, so it has no null check; it keeps
      // its alphabetical slot between loading and plansRecycler.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.plansRecycler;
      EpoxyRecyclerView plansRecycler = ViewBindings.findChildViewById(rootView, id);
      if (plansRecycler == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.rulesLink;
      TextView rulesLink = ViewBindings.findChildViewById(rootView, id);
      if (rulesLink == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subscribeLayout;
      ConstraintLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      Chip title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; rootView and main receive the same root
      // object.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, benefitsContainer,
          benefitsRecycler, buttonDescriptionTextView, buttonTitleTextView, buyFromRussia,
          cancelAnytime, close, binding_loading, main, plansRecycler, privacyPolicyLink, restore,
          rulesLink, scrollView, subscribeLayout, title);
    }
    // For example, "ru.ixtefen:id/title" when the title chip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // With several views absent only the first in lookup order is named, e.g. benefitsContainer
    // before title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
