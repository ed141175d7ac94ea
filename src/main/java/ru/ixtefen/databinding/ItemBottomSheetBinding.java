/*
 * Gives typed access to the item_bottom_sheet layout: an audio ImageButton, an ImageView, and
 * subtitle and title texts. inflate builds the tree and passes its root to bind. bind resolves the
 * four children in order, throws on the first one that is missing and wraps the root, which must
 * be a ConstraintLayout.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;

public final class ItemBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * audioButton is an ImageButton here. A view under this id of an incompatible class makes the
   * typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton audioButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * subtitleText and titleText share the TextView type, so their order here must match the call in
   * bind, or the two fields would be swapped without any error.
   */
  private ItemBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton audioButton, @NonNull ImageView image, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root is returned. Attaching is done below only
    // when requested.
    View root = inflater.inflate(R.layout.item_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.audioButton;
      ImageButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout.
      return new ItemBottomSheetBinding((ConstraintLayout) rootView, audioButton, image,
          subtitleText, titleText);
    }
    // id names the failed lookup. For example, a missing titleText arrives here with id equal to
    // R.id.titleText after the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
