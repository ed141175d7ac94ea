/*
 * Binds fragment_article: a ConstraintLayout root holding a back-button toolbar, a TextView for
 * the article text and an included loading layout exposed as its own nested binding. inflate()
 * creates the views and delegates to bind(). bind() resolves the three children by id in order and
 * fails on the first one that is missing.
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

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.BackButtonToolbar;

public final class FragmentArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonToolbar appToolbar;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final LayoutLoadingFullscreenBinding loading;

  private FragmentArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonToolbar appToolbar, @NonNull TextView articleText,
      @NonNull LayoutLoadingFullscreenBinding loading) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.articleText = articleText;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true requires a non-null parent, otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.appToolbar;
      BackButtonToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.articleText;
      TextView articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      id = R.id.loading;
      // The loading child is fetched as a plain View because its typed wrapper is built on the
      // next step.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included view becomes a LayoutLoadingFullscreenBinding through its own bind(), which
      // runs only after the toolbar and text have been found.
      LayoutLoadingFullscreenBinding binding_loading = LayoutLoadingFullscreenBinding.bind(loading);

      // The ConstraintLayout cast waits until every child is found; a root of another type throws
      // ClassCastException.
      return new FragmentArticleBinding((ConstraintLayout) rootView, appToolbar, articleText,
          binding_loading);
    }
    // Example: if articleText is missing, id still holds R.id.articleText, so the message names
    // that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
