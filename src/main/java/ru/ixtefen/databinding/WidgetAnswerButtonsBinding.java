/*
 * Binds the answer-button layout to fifteen typed RoundedCornersButton references, so callers
 * reach each button without doing their own lookups. inflate attaches the layout's views directly
 * to the given parent and then calls bind on that same parent, so the parent becomes the binding's
 * root. bind can also be called on a view that already contains these buttons. bind resolves every
 * button before it builds anything, so an instance exists only when all fifteen were found; the
 * first missing ID stops the lookups with a NullPointerException that names it.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * which only bind calls.
 */
public final class WidgetAnswerButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Fields are in alphabetical order of their ID names, so answer10 to answer14 sit between
   * answer1 and answer2; the constructor and bind follow the same order.
   */
  @NonNull
  public final RoundedCornersButton answer0;

  @NonNull
  public final RoundedCornersButton answer1;

  @NonNull
  public final RoundedCornersButton answer10;

  @NonNull
  public final RoundedCornersButton answer11;

  @NonNull
  public final RoundedCornersButton answer12;

  @NonNull
  public final RoundedCornersButton answer13;

  @NonNull
  public final RoundedCornersButton answer14;

  @NonNull
  public final RoundedCornersButton answer2;

  @NonNull
  public final RoundedCornersButton answer3;

  @NonNull
  public final RoundedCornersButton answer4;

  @NonNull
  public final RoundedCornersButton answer5;

  @NonNull
  public final RoundedCornersButton answer6;

  @NonNull
  public final RoundedCornersButton answer7;

  @NonNull
  public final RoundedCornersButton answer8;

  @NonNull
  public final RoundedCornersButton answer9;

  /**
   * All fifteen button parameters share one type and are positional, so swapping two still
   * compiles but wires a button to the wrong field; keep this order in step with the call in bind.
   */
  private WidgetAnswerButtonsBinding(@NonNull View rootView, @NonNull RoundedCornersButton answer0,
      @NonNull RoundedCornersButton answer1, @NonNull RoundedCornersButton answer10,
      @NonNull RoundedCornersButton answer11, @NonNull RoundedCornersButton answer12,
      @NonNull RoundedCornersButton answer13, @NonNull RoundedCornersButton answer14,
      @NonNull RoundedCornersButton answer2, @NonNull RoundedCornersButton answer3,
      @NonNull RoundedCornersButton answer4, @NonNull RoundedCornersButton answer5,
      @NonNull RoundedCornersButton answer6, @NonNull RoundedCornersButton answer7,
      @NonNull RoundedCornersButton answer8, @NonNull RoundedCornersButton answer9) {
    this.rootView = rootView;
    this.answer0 = answer0;
    this.answer1 = answer1;
    this.answer10 = answer10;
    this.answer11 = answer11;
    this.answer12 = answer12;
    this.answer13 = answer13;
    this.answer14 = answer14;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.answer5 = answer5;
    this.answer6 = answer6;
    this.answer7 = answer7;
    this.answer8 = answer8;
    this.answer9 = answer9;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a binding made by inflate, this is the parent that was passed in, not a view from the
    // layout, because the layout was attached to that parent.
    return rootView;
  }

  @NonNull
  public static WidgetAnswerButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here; otherwise the
    // two-argument inflate would return the layout unattached and bind would then run on null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // because bind searches parent itself.
    inflater.inflate(R.layout.widget_answer_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAnswerButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so after a break id holds exactly the ID
    // that failed. If answer0 and answer1 are found but answer10 is absent, the break happens at
    // answer10 and the message names it even when answer2 is missing too; only the first gap is
    // reported.
    missingId: {
      id = R.id.answer0;
      // The result type is inferred from the local variable, so a view with this ID that is not a
      // RoundedCornersButton fails here with ClassCastException and never reaches the null check.
      RoundedCornersButton answer0 = ViewBindings.findChildViewById(rootView, id);
      if (answer0 == null) {
        break missingId;
      }

      id = R.id.answer1;
      RoundedCornersButton answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer10;
      RoundedCornersButton answer10 = ViewBindings.findChildViewById(rootView, id);
      if (answer10 == null) {
        break missingId;
      }

      id = R.id.answer11;
      RoundedCornersButton answer11 = ViewBindings.findChildViewById(rootView, id);
      if (answer11 == null) {
        break missingId;
      }

      id = R.id.answer12;
      RoundedCornersButton answer12 = ViewBindings.findChildViewById(rootView, id);
      if (answer12 == null) {
        break missingId;
      }

      id = R.id.answer13;
      RoundedCornersButton answer13 = ViewBindings.findChildViewById(rootView, id);
      if (answer13 == null) {
        break missingId;
      }

      id = R.id.answer14;
      RoundedCornersButton answer14 = ViewBindings.findChildViewById(rootView, id);
      if (answer14 == null) {
        break missingId;
      }

      id = R.id.answer2;
      RoundedCornersButton answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer3;
      RoundedCornersButton answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer4;
      RoundedCornersButton answer4 = ViewBindings.findChildViewById(rootView, id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.answer5;
      RoundedCornersButton answer5 = ViewBindings.findChildViewById(rootView, id);
      if (answer5 == null) {
        break missingId;
      }

      id = R.id.answer6;
      RoundedCornersButton answer6 = ViewBindings.findChildViewById(rootView, id);
      if (answer6 == null) {
        break missingId;
      }

      id = R.id.answer7;
      RoundedCornersButton answer7 = ViewBindings.findChildViewById(rootView, id);
      if (answer7 == null) {
        break missingId;
      }

      id = R.id.answer8;
      RoundedCornersButton answer8 = ViewBindings.findChildViewById(rootView, id);
      if (answer8 == null) {
        break missingId;
      }

      id = R.id.answer9;
      RoundedCornersButton answer9 = ViewBindings.findChildViewById(rootView, id);
      if (answer9 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new WidgetAnswerButtonsBinding(rootView, answer0, answer1, answer10, answer11, answer12,
          answer13, answer14, answer2, answer3, answer4, answer5, answer6, answer7, answer8,
          answer9);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message. The
    // local variable shares its name with the block label, which Java keeps in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
