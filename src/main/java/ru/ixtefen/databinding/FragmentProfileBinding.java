/*
 * Binds the fragment_profile layout, whose root is a ConstraintLayout, to typed fields: a toolbar,
 * text rows, link texts, shimmer views, an avatar image, a logout button and two included
 * sub-layouts. The inflate overloads inflate without attaching, add the root to the parent if
 * asked, and pass it to bind. bind resolves each child id in a fixed order and builds the instance
 * through the private constructor. The contacts and loading fields hold nested bindings made from
 * their included roots, so their own children are reached through those objects. Any missing
 * required id ends in an exception that names it.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.BackButtonToolbar;
import ru.ixtefen.ui.core.widget.ShimmerView;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object later stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonToolbar appToolbar;

  @NonNull
  public final TextView appVersion;

  /**
   * A binding for an included layout rather than a View: bind finds the include's root by
   * R.id.contacts and wraps it with LayoutSocialNetworksBinding.bind.
   */
  @NonNull
  public final LayoutSocialNetworksBinding contacts;

  @NonNull
  public final RelativeLayout languageLayout;

  @NonNull
  public final ShimmerView languageShimmer;

  /**
   * Nested binding built the same way from the view with id R.id.loading, using
   * LayoutLoadingFullscreenBinding.bind.
   */
  @NonNull
  public final LayoutLoadingFullscreenBinding loading;

  @NonNull
  public final RoundedCornersButton logout;

  /**
   * The root itself, not a separate child: bind casts rootView instead of searching, so main and
   * getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView myLanguageTitle;

  @NonNull
  public final TextView myLanguageTv;

  @NonNull
  public final TextView mySubscriptionTitle;

  @NonNull
  public final TextView mySubscriptionTv;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView rulesLink;

  @NonNull
  public final TextView socials;

  @NonNull
  public final RelativeLayout subscriptionLayout;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ShimmerView userAvatarShimmer;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ShimmerView userNameShimmer;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonToolbar appToolbar, @NonNull TextView appVersion,
      @NonNull LayoutSocialNetworksBinding contacts, @NonNull RelativeLayout languageLayout,
      @NonNull ShimmerView languageShimmer, @NonNull LayoutLoadingFullscreenBinding loading,
      @NonNull RoundedCornersButton logout, @NonNull ConstraintLayout main,
      @NonNull TextView myLanguageTitle, @NonNull TextView myLanguageTv,
      @NonNull TextView mySubscriptionTitle, @NonNull TextView mySubscriptionTv,
      @NonNull TextView privacyPolicyLink, @NonNull TextView rulesLink, @NonNull TextView socials,
      @NonNull RelativeLayout subscriptionLayout, @NonNull ImageView userAvatar,
      @NonNull ShimmerView userAvatarShimmer, @NonNull TextView userName,
      @NonNull ShimmerView userNameShimmer) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.appVersion = appVersion;
    this.contacts = contacts;
    this.languageLayout = languageLayout;
    this.languageShimmer = languageShimmer;
    this.loading = loading;
    this.logout = logout;
    this.main = main;
    this.myLanguageTitle = myLanguageTitle;
    this.myLanguageTv = myLanguageTv;
    this.mySubscriptionTitle = mySubscriptionTitle;
    this.mySubscriptionTv = mySubscriptionTv;
    this.privacyPolicyLink = privacyPolicyLink;
    this.rulesLink = rulesLink;
    this.socials = socials;
    this.subscriptionLayout = subscriptionLayout;
    this.userAvatar = userAvatar;
    this.userAvatarShimmer = userAvatarShimmer;
    this.userName = userName;
    this.userNameShimmer = userNameShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's root, not the
    // parent; bind depends on receiving that root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is written before every lookup, so breaking out leaves id pointing at the first view
    // not found in this order. Later ids are not checked after that. For example, if both logout
    // and userName are absent, the error names logout.
    missingId: {
      id = R.id.appToolbar;
      BackButtonToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.contacts;
      // Looked up as a plain View because only the include's root is needed here; the typed
      // binding is built from it on the next step.
      View contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }
      // The include is wrapped as soon as its root is found. Its inner children are resolved by
      // LayoutSocialNetworksBinding.bind, not by the lookups in this method.
      LayoutSocialNetworksBinding binding_contacts = LayoutSocialNetworksBinding.bind(contacts);

      id = R.id.languageLayout;
      RelativeLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.languageShimmer;
      ShimmerView languageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (languageShimmer == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Same pattern as contacts: null-check the include's root first, then hand it to its own
      // binding class.
      LayoutLoadingFullscreenBinding binding_loading = LayoutLoadingFullscreenBinding.bind(loading);

      id = R.id.logout;
      RoundedCornersButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // No lookup and no id update: findChildViewById only searches below the given view, so the
      // root is taken directly. This step cannot break out. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.myLanguageTitle;
      TextView myLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (myLanguageTitle == null) {
        break missingId;
      }

      id = R.id.myLanguageTv;
      TextView myLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (myLanguageTv == null) {
        break missingId;
      }

      id = R.id.mySubscriptionTitle;
      TextView mySubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (mySubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.mySubscriptionTv;
      TextView mySubscriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (mySubscriptionTv == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.rulesLink;
      TextView rulesLink = ViewBindings.findChildViewById(rootView, id);
      if (rulesLink == null) {
        break missingId;
      }

      id = R.id.socials;
      TextView socials = ViewBindings.findChildViewById(rootView, id);
      if (socials == null) {
        break missingId;
      }

      id = R.id.subscriptionLayout;
      RelativeLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userAvatarShimmer;
      ShimmerView userAvatarShimmer = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarShimmer == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameShimmer;
      ShimmerView userNameShimmer = ViewBindings.findChildViewById(rootView, id);
      if (userNameShimmer == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. rootView and main are passed as the same
      // cast object, so both fields share one instance.
      return new FragmentProfileBinding((ConstraintLayout) rootView, appToolbar, appVersion,
          binding_contacts, languageLayout, languageShimmer, binding_loading, logout, main,
          myLanguageTitle, myLanguageTv, mySubscriptionTitle, mySubscriptionTv, privacyPolicyLink,
          rulesLink, socials, subscriptionLayout, userAvatar, userAvatarShimmer, userName,
          userNameShimmer);
    }
    // The resource name mirrors this layout's camelCase ids. For example, a missing logout gives a
    // message ending in ":id/logout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
