/*
 * Binds the single question TextView from the widget_test_text_question layout: inflate adds that
 * layout under a required parent and then binds the parent, while bind looks the view up by ID and
 * fails fast if it is absent.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;

public final class WidgetTestTextQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView question;

  private WidgetTestTextQuestionBinding(@NonNull View rootView, @NonNull TextView question) {
    this.rootView = rootView;
    this.question = question;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTestTextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parameter is marked nullable, yet a null parent fails at once, since the two-argument
    // inflate call attaches the layout to it and bind then uses it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_test_text_question, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTestTextQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      return new WidgetTestTextQuestionBinding(rootView, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
