/*
 * Gives typed access to the fragment_text_questions_cards layout: a toolbar, a preview card with
 * number and question texts, an Epoxy Carousel, a Material Slider with its hint text, and a title.
 * inflate builds the tree and passes its root to bind. bind resolves the eight children in the
 * order they are declared and returns a binding only if all of them exist; otherwise it throws,
 * naming the first missing id. The root is cast to ConstraintLayout, so the layout's top-level
 * view must be of that type.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;
import com.google.android.material.slider.Slider;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.BackButtonToolbar;

public final class FragmentTextQuestionsCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonToolbar appToolbar;

  /**
   * The preview card and its two TextViews are separate fields. Each one is found by searching the
   * whole tree under the root rather than under cardPreview, so bind does not depend on how they
   * are nested.
   */
  @NonNull
  public final CardView cardPreview;

  @NonNull
  public final TextView cardPreviewNumber;

  @NonNull
  public final TextView cardPreviewQuestion;

  @NonNull
  public final Carousel questionsCarousel;

  /**
   * slider is the Material Components Slider, so the view under R.id.slider must be that class or
   * a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView sliderHint;

  @NonNull
  public final TextView title;

  /**
   * The parameter order must match the call in bind. cardPreviewNumber, cardPreviewQuestion,
   * sliderHint and title share the TextView type, so swapping two of them would still compile but
   * would bind the wrong views.
   */
  private FragmentTextQuestionsCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonToolbar appToolbar, @NonNull CardView cardPreview,
      @NonNull TextView cardPreviewNumber, @NonNull TextView cardPreviewQuestion,
      @NonNull Carousel questionsCarousel, @NonNull Slider slider, @NonNull TextView sliderHint,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.cardPreview = cardPreview;
    this.cardPreviewNumber = cardPreviewNumber;
    this.cardPreviewQuestion = cardPreviewQuestion;
    this.questionsCarousel = questionsCarousel;
    this.slider = slider;
    this.sliderHint = sliderHint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextQuestionsCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved and nothing is attached, so
    // the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextQuestionsCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the layout root is returned. The parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_text_questions_cards, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextQuestionsCardsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.appToolbar;
      BackButtonToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.cardPreview;
      CardView cardPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      id = R.id.cardPreviewNumber;
      TextView cardPreviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardPreviewNumber == null) {
        break missingId;
      }

      id = R.id.cardPreviewQuestion;
      TextView cardPreviewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cardPreviewQuestion == null) {
        break missingId;
      }

      id = R.id.questionsCarousel;
      // The lookup result is cast to Carousel through its assignment, so a view of another class
      // under this id throws ClassCastException.
      Carousel questionsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (questionsCarousel == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The resource name is slider_hint while the field is sliderHint. An error message shows the
      // resource name, not the field name.
      id = R.id.slider_hint;
      TextView sliderHint = ViewBindings.findChildViewById(rootView, id);
      if (sliderHint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after all eight children were
      // found.
      return new FragmentTextQuestionsCardsBinding((ConstraintLayout) rootView, appToolbar,
          cardPreview, cardPreviewNumber, cardPreviewQuestion, questionsCarousel, slider,
          sliderHint, title);
    }
    // id still holds the failed lookup. For example, a missing title reaches here with id equal to
    // R.id.title after the seven earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
