/*
 * Binds a LinearLayout holding three RoundedCornersButton views: goFacebook, goInstagram and
 * goTelegram. inflate builds the layout and passes it to bind, which looks the buttons up in that
 * order and throws a NullPointerException naming the first one that is missing.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

/**
 * The three social network buttons.
 */
public final class LayoutSocialNetworksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button is typed as RoundedCornersButton, so a view of another class under its id throws a
   * ClassCastException in bind.
   */
  @NonNull
  public final RoundedCornersButton goFacebook;

  @NonNull
  public final RoundedCornersButton goInstagram;

  @NonNull
  public final RoundedCornersButton goTelegram;

  private LayoutSocialNetworksBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedCornersButton goFacebook, @NonNull RoundedCornersButton goInstagram,
      @NonNull RoundedCornersButton goTelegram) {
    this.rootView = rootView;
    this.goFacebook = goFacebook;
    this.goInstagram = goInstagram;
    this.goTelegram = goTelegram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root. Attaching is done
    // afterwards only when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_social_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialNetworksBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which the exception names.
    int id;
    missingId: {
      // For example, if only goTelegram is missing, the first two lookups succeed and the block is
      // left with id set to R.id.goTelegram.
      id = R.id.goFacebook;
      RoundedCornersButton goFacebook = ViewBindings.findChildViewById(rootView, id);
      if (goFacebook == null) {
        break missingId;
      }

      id = R.id.goInstagram;
      RoundedCornersButton goInstagram = ViewBindings.findChildViewById(rootView, id);
      if (goInstagram == null) {
        break missingId;
      }

      id = R.id.goTelegram;
      RoundedCornersButton goTelegram = ViewBindings.findChildViewById(rootView, id);
      if (goTelegram == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout.
      return new LayoutSocialNetworksBinding((LinearLayout) rootView, goFacebook, goInstagram,
          goTelegram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
