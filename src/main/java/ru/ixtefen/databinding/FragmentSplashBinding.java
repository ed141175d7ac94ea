/*
 * Wraps the fragment_splash layout as typed fields: images and a VideoView, an overlay View, a
 * loading container, two MaterialButtons, button containers, link text views and a title, all
 * under a ConstraintLayout root. Both inflate overloads pass the inflated tree to bind, which
 * looks up each required view by id in the alphabetical order of the fields and throws
 * NullPointerException naming the first one absent. splashRoot is not looked up by id: it is the
 * root itself, so it and getRoot() return the same object.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.ixtefen.R;

/**
 * A view binding utility class that can inflate and/or bind a layout to an existing view hierarchy.
 */
public final class FragmentSplashBinding implements ViewBinding {
  /**
   * Filled from the cast in bind, so the layout's root must be a ConstraintLayout or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton authGoogle;

  @NonNull
  public final ConstraintLayout authorizationContainer;

  @NonNull
  public final ImageView bgImageView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View blackOverlayView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final MaterialButton emailButton;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView rulesLink;

  /**
   * Same object as rootView, taken from the cast rather than from an id lookup, so it needs no
   * null check.
   */
  @NonNull
  public final ConstraintLayout splashRoot;

  @NonNull
  public final TextView splashTitle;

  @NonNull
  public final VideoView videoView;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton authGoogle, @NonNull ConstraintLayout authorizationContainer,
      @NonNull ImageView bgImageView, @NonNull View blackOverlayView,
      @NonNull LinearLayout buttonsContainer, @NonNull MaterialButton emailButton,
      @NonNull LinearLayout loadingView, @NonNull TextView privacyPolicyLink,
      @NonNull TextView rulesLink, @NonNull ConstraintLayout splashRoot,
      @NonNull TextView splashTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.authGoogle = authGoogle;
    this.authorizationContainer = authorizationContainer;
    this.bgImageView = bgImageView;
    this.blackOverlayView = blackOverlayView;
    this.buttonsContainer = buttonsContainer;
    this.emailButton = emailButton;
    this.loadingView = loadingView;
    this.privacyPolicyLink = privacyPolicyLink;
    this.rulesLink = rulesLink;
    this.splashRoot = splashRoot;
    this.splashTitle = splashTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against a
    // container; choose the other overload when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException; false
    // leaves attaching the returned root to the caller.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.authGoogle;
      MaterialButton authGoogle = ViewBindings.findChildViewById(rootView, id);
      if (authGoogle == null) {
        break missingId;
      }

      id = R.id.authorizationContainer;
      ConstraintLayout authorizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorizationContainer == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.blackOverlayView;
      View blackOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (blackOverlayView == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.emailButton;
      MaterialButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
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

      // Cannot be missing, as it is the root passed in; it sits between rulesLink and splashTitle
      // in the same alphabetical order as the fields.
      ConstraintLayout splashRoot = (ConstraintLayout) rootView;

      id = R.id.splashTitle;
      TextView splashTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all eleven id lookups returned a view; rootView and splashRoot receive
      // the same cast root object.
      return new FragmentSplashBinding((ConstraintLayout) rootView, authGoogle,
          authorizationContainer, bgImageView, blackOverlayView, buttonsContainer, emailButton,
          loadingView, privacyPolicyLink, rulesLink, splashRoot, splashTitle, videoView);
    }
    // The name has the "package:type/entry" form, e.g. "ru.ixtefen:id/videoView" when the
    // video view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are absent only the first in lookup order is named, so authGoogle would
    // be reported before videoView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
