/*
 * Gives typed access to the fragment_text_questions layout: a back-button toolbar, the noErrors
 * text, an EpoxyRecyclerView for questions and a start button. inflate builds the tree and
 * delegates to bind. bind looks up the four children in a fixed order, throws on the first one
 * that is absent and wraps the ConstraintLayout root.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.BackButtonToolbar;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

public final class FragmentTextQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonToolbar appToolbar;

  @NonNull
  public final TextView noErrors;

  @NonNull
  public final EpoxyRecyclerView questionsRecycler;

  @NonNull
  public final RoundedCornersButton startTestButton;

  private FragmentTextQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonToolbar appToolbar, @NonNull TextView noErrors,
      @NonNull EpoxyRecyclerView questionsRecycler,
      @NonNull RoundedCornersButton startTestButton) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.noErrors = noErrors;
    this.questionsRecycler = questionsRecycler;
    this.startTestButton = startTestButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not resolved, so
    // the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. The parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_text_questions, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextQuestionsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.appToolbar;
      // The toolbar is checked first, so it is the id reported when it is missing, even if later
      // views are missing as well.
      BackButtonToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.noErrors;
      TextView noErrors = ViewBindings.findChildViewById(rootView, id);
      if (noErrors == null) {
        break missingId;
      }

      id = R.id.questionsRecycler;
      EpoxyRecyclerView questionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecycler == null) {
        break missingId;
      }

      id = R.id.startTestButton;
      RoundedCornersButton startTestButton = ViewBindings.findChildViewById(rootView, id);
      if (startTestButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast throws ClassCastException if it is not.
      return new FragmentTextQuestionsBinding((ConstraintLayout) rootView, appToolbar, noErrors,
          questionsRecycler, startTestButton);
    }
    // Reached only through a break. For example, if only startTestButton is missing, the three
    // earlier lookups succeed, id ends as R.id.startTestButton, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
