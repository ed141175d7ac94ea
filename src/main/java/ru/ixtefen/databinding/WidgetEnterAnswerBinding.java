/*
 * Attaches the typed-answer views of a test question to a host ViewGroup and exposes five of them
 * as typed fields. inflate adds the layout's children to parent and binds that same parent, which
 * becomes the root. bind looks up answer, correctAnswer, dontKnow, iAnsweredCorrectly and
 * wrongAnswer in that order. It throws as soon as one of them is absent, naming that id.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

/**
 * The typed answer of a test question.
 */
public final class WidgetEnterAnswerBinding implements ViewBinding {
  /**
   * Holds parent when the binding comes from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText answer;

  @NonNull
  public final TextView correctAnswer;

  @NonNull
  public final RoundedCornersButton dontKnow;

  @NonNull
  public final RoundedCornersButton iAnsweredCorrectly;

  @NonNull
  public final TextView wrongAnswer;

  private WidgetEnterAnswerBinding(@NonNull View rootView, @NonNull EditText answer,
      @NonNull TextView correctAnswer, @NonNull RoundedCornersButton dontKnow,
      @NonNull RoundedCornersButton iAnsweredCorrectly, @NonNull TextView wrongAnswer) {
    this.rootView = rootView;
    this.answer = answer;
    this.correctAnswer = correctAnswer;
    this.dontKnow = dontKnow;
    this.iAnsweredCorrectly = iAnsweredCorrectly;
    this.wrongAnswer = wrongAnswer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEnterAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a merge tag: its views are attached to parent, which serves as the root.
    if (parent == null) {
      // Needed because the @NonNull annotation is not checked when the code runs.
      throw new NullPointerException("parent");
    }
    // With parent as a non-null root, the inflated children are attached to it directly.
    inflater.inflate(R.layout.widget_enter_answer, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetEnterAnswerBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which the exception names.
    int id;
    missingId: {
      id = R.id.answer;
      // The lookup is generic, so the cast to EditText happens here; a view of another class
      // carrying this id throws ClassCastException.
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.correctAnswer;
      TextView correctAnswer = ViewBindings.findChildViewById(rootView, id);
      if (correctAnswer == null) {
        break missingId;
      }

      id = R.id.dontKnow;
      // Both buttons share the RoundedCornersButton type but are found by separate ids; if both
      // are missing, dontKnow is reported because it comes first.
      RoundedCornersButton dontKnow = ViewBindings.findChildViewById(rootView, id);
      if (dontKnow == null) {
        break missingId;
      }

      id = R.id.iAnsweredCorrectly;
      RoundedCornersButton iAnsweredCorrectly = ViewBindings.findChildViewById(rootView, id);
      if (iAnsweredCorrectly == null) {
        break missingId;
      }

      id = R.id.wrongAnswer;
      TextView wrongAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wrongAnswer == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new WidgetEnterAnswerBinding(rootView, answer, correctAnswer, dontKnow,
          iAnsweredCorrectly, wrongAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
