/*
 * Holds typed references to the eight views of the widget_text_question layout, among them the
 * AnswerButtonsWidget, the card and the scroll view, together with the root they were found under.
 * Callers either call inflate, which attaches the layout to a required parent and binds that
 * parent, or call bind on a view that already contains the layout. bind resolves every field by ID
 * in declaration order and stops at the first one it cannot find, so an instance exists only when
 * all eight views are present.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.AnswerButtonsWidget;

public final class WidgetTextQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot; for instances made through inflate it is the parent ViewGroup, not a view
   * of the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnswerButtonsWidget answers;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView correctAnswer;

  @NonNull
  public final TextView question;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView toggleAnswer;

  private WidgetTextQuestionBinding(@NonNull View rootView, @NonNull AnswerButtonsWidget answers,
      @NonNull CardView card, @NonNull ConstraintLayout container,
      @NonNull ImageView correctAnswer, @NonNull TextView question, @NonNull ScrollView scrollView,
      @NonNull View spacer, @NonNull ImageView toggleAnswer) {
    this.rootView = rootView;
    this.answers = answers;
    this.card = card;
    this.container = container;
    this.correctAnswer = correctAnswer;
    this.question = question;
    this.scrollView = scrollView;
    this.spacer = spacer;
    this.toggleAnswer = toggleAnswer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so the result is ignored and
    // parent is then searched as the root.
    inflater.inflate(R.layout.widget_text_question, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTextQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id still names the
    // view that was not found; e.g. if answers and card are found but container is not, id is
    // R.id.container.
    missingId: {
      id = R.id.answers;
      // The lookup result is cast to the declared type, so a view with this ID but another class
      // throws ClassCastException instead of the missing-view error.
      AnswerButtonsWidget answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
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

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.toggleAnswer;
      ImageView toggleAnswer = ViewBindings.findChildViewById(rootView, id);
      if (toggleAnswer == null) {
        break missingId;
      }

      return new WidgetTextQuestionBinding(rootView, answers, card, container, correctAnswer,
          question, scrollView, spacer, toggleAnswer);
    }
    // Example message: "Missing required view with ID: ru.ixtefen:id/answers".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
