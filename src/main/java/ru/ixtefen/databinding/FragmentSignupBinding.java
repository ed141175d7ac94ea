/*
 * Wraps the fragment_signup layout so callers reach its toolbar, two RoundedTextInput fields,
 * titles, buttons and the included loading layout through typed fields instead of repeated id
 * lookups. Both inflate overloads end in bind, which finds each required view by id, throws
 * NullPointerException for the first absent one and otherwise passes all views to the private
 * constructor. Because that constructor is private and every field final, an instance can only
 * come from bind and holds the full set of views.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.BackButtonToolbar;
import ru.ixtefen.ui.core.widget.RoundedTextInput;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

/**
 * A view binding utility class that can inflate and/or bind a layout to an existing view hierarchy.
 */
public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as FrameLayout because bind casts the root to that
   * class, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackButtonToolbar appToolbar;

  @NonNull
  public final TextView dataTitle;

  @NonNull
  public final RoundedTextInput email;

  @NonNull
  public final TextView enterTitle;

  @NonNull
  public final Button forgotPasswordButton;

  /**
   * A nested binding for the included loading layout rather than a plain View, so that layout's
   * views are reached through it.
   */
  @NonNull
  public final LayoutLoadingFullscreenBinding loading;

  @NonNull
  public final RoundedCornersButton nextButton;

  @NonNull
  public final RoundedTextInput password;

  private FragmentSignupBinding(@NonNull FrameLayout rootView, @NonNull BackButtonToolbar appToolbar,
      @NonNull TextView dataTitle, @NonNull RoundedTextInput email, @NonNull TextView enterTitle,
      @NonNull Button forgotPasswordButton, @NonNull LayoutLoadingFullscreenBinding loading,
      @NonNull RoundedCornersButton nextButton, @NonNull RoundedTextInput password) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.dataTitle = dataTitle;
    this.email = email;
    this.enterTitle = enterTitle;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loading = loading;
    this.nextButton = nextButton;
    this.password = password;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout parameters are not resolved against any container;
    // use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets it supply layout parameters while attaching is left to the
    // explicit addView below; attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appToolbar;
      BackButtonToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.dataTitle;
      TextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.email;
      RoundedTextInput email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enterTitle;
      TextView enterTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterTitle == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The include is located by the id it has in this layout, then handed to its own binding
      // class, whose result the loading field stores.
      LayoutLoadingFullscreenBinding binding_loading = LayoutLoadingFullscreenBinding.bind(loading);

      id = R.id.nextButton;
      RoundedCornersButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.password;
      RoundedTextInput password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the root cast here is why getRoot can
      // return a FrameLayout.
      return new FragmentSignupBinding((FrameLayout) rootView, appToolbar, dataTitle, email,
          enterTitle, forgotPasswordButton, binding_loading, nextButton, password);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "ru.ixtefen:id/email" when the
    // email field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // If email and password were both absent, the message names email, since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
