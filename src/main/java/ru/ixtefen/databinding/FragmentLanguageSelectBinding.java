/*
 * Binds the fragment_language_select layout to typed, final fields: a continue button, a header
 * and subtitle text, a RecyclerView for the language list, and an included loading layout held as
 * its own binding. inflate creates the tree and passes the root to bind, which looks up each child
 * by ID, wraps the loading view, and throws naming the first ID not found.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

public final class FragmentLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornersButton buttonContinue;

  @NonNull
  public final TextView chooseLanguageHeader;

  @NonNull
  public final TextView chooseLanguageSubtitle;

  @NonNull
  public final RecyclerView languagesRecycler;

  /**
   * A nested binding for the included loading layout, built in bind from the view with ID loading.
   */
  @NonNull
  public final LayoutLoadingFullscreenBinding loading;

  private FragmentLanguageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornersButton buttonContinue, @NonNull TextView chooseLanguageHeader,
      @NonNull TextView chooseLanguageSubtitle, @NonNull RecyclerView languagesRecycler,
      @NonNull LayoutLoadingFullscreenBinding loading) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.chooseLanguageHeader = chooseLanguageHeader;
    this.chooseLanguageSubtitle = chooseLanguageSubtitle;
    this.languagesRecycler = languagesRecycler;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false so the root is attached at
    // most once, by the code below.
    View root = inflater.inflate(R.layout.fragment_language_select, parent, false);
    // If attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSelectBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves it on the missing child, and the order here
    // decides which ID is reported first.
    missingId: {
      id = R.id.buttonContinue;
      RoundedCornersButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.chooseLanguageHeader;
      TextView chooseLanguageHeader = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageHeader == null) {
        break missingId;
      }

      id = R.id.chooseLanguageSubtitle;
      TextView chooseLanguageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageSubtitle == null) {
        break missingId;
      }

      id = R.id.languagesRecycler;
      RecyclerView languagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languagesRecycler == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading view is bound as its own layout, and any exception from that bind passes
      // straight to the caller, not through the missing-ID path.
      LayoutLoadingFullscreenBinding binding_loading = LayoutLoadingFullscreenBinding.bind(loading);

      // Reached only after all five children are found; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentLanguageSelectBinding((ConstraintLayout) rootView, buttonContinue,
          chooseLanguageHeader, chooseLanguageSubtitle, languagesRecycler, binding_loading);
    }
    // getResourceName yields the package:type/entry name for the message and throws
    // Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
