/*
 * Gives typed access to the item_atlas_article layout: two TextViews named answer and answerLatin,
 * an audio Button and an ImageView. inflate creates the tree and passes its root to bind. bind
 * finds the four children in order, throws naming the first one that is absent and wraps the
 * ConstraintLayout root.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;

public final class ItemAtlasArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView answerLatin;

  /**
   * Here audioButton is a Button, while ItemBottomSheetBinding types a view with the same
   * R.id.audioButton as an ImageButton. Each binding casts only within its own layout, so the
   * shared id name causes no conflict.
   */
  @NonNull
  public final Button audioButton;

  @NonNull
  public final ImageView image;

  private ItemAtlasArticleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
      @NonNull TextView answerLatin, @NonNull Button audioButton, @NonNull ImageView image) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerLatin = answerLatin;
    this.audioButton = audioButton;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtlasArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach getRoot() itself, and the root's layout_ attributes
    // stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtlasArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout root is returned. The parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_atlas_article, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtlasArticleBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answerLatin;
      TextView answerLatin = ViewBindings.findChildViewById(rootView, id);
      if (answerLatin == null) {
        break missingId;
      }

      id = R.id.audioButton;
      Button audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast throws otherwise.
      return new ItemAtlasArticleBinding((ConstraintLayout) rootView, answer, answerLatin,
          audioButton, image);
    }
    // id holds the lookup that failed. For example, if only image is missing, id is R.id.image and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
