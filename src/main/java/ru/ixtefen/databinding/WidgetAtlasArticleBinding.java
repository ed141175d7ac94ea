/*
 * Binds the atlas article widget layout to typed references for its answer texts, audio button,
 * card, container, correct-answer mark, image, scroll view, spacer and answer toggle. inflate
 * attaches the layout to the given parent, then binds on that parent, which becomes the root. bind
 * checks all ten views in alphabetical ID order and builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

public final class WidgetAtlasArticleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView answerLatin;

  @NonNull
  public final RoundedCornersButton audioButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView correctAnswer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as plain View, so any view carrying this ID is accepted and no narrower cast can
   * fail.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView toggleAnswer;

  /**
   * Several parameters share a type (two TextViews and three ImageViews), so a swap compiles
   * silently; keep this order matched with the call in bind.
   */
  private WidgetAtlasArticleBinding(@NonNull View rootView, @NonNull TextView answer,
      @NonNull TextView answerLatin, @NonNull RoundedCornersButton audioButton,
      @NonNull CardView card, @NonNull ConstraintLayout container,
      @NonNull ImageView correctAnswer, @NonNull ImageView image, @NonNull ScrollView scrollView,
      @NonNull View spacer, @NonNull ImageView toggleAnswer) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerLatin = answerLatin;
    this.audioButton = audioButton;
    this.card = card;
    this.container = container;
    this.correctAnswer = correctAnswer;
    this.image = image;
    this.scrollView = scrollView;
    this.spacer = spacer;
    this.toggleAnswer = toggleAnswer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Either the view passed to bind or, via inflate, the parent the layout was attached to.
    return rootView;
  }

  @NonNull
  public static WidgetAtlasArticleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not reject null at run time, so the check is done here before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, so bind searches parent and the binding's root is that
    // parent.
    inflater.inflate(R.layout.widget_atlas_article, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAtlasArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it identifies the missing view. Lookups after
    // the first failure are skipped.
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
      RoundedCornersButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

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

      id = R.id.correctAnswer;
      ImageView correctAnswer = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spacer;
      // Only null is checked here, since the inferred type View gives no narrower cast that could
      // fail.
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.toggleAnswer;
      ImageView toggleAnswer = ViewBindings.findChildViewById(rootView, id);
      if (toggleAnswer == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new WidgetAtlasArticleBinding(rootView, answer, answerLatin, audioButton, card,
          container, correctAnswer, image, scrollView, spacer, toggleAnswer);
    }
    // Turns the failing ID into its resource name for the message. For example, it names
    // scrollView when the seven views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
