/*
 * Binds fragment_articles, a ConstraintLayout screen with a toolbar, an EpoxyRecyclerView for the
 * article list, a nested loading binding, a shade view and two TextViews, noArticles and warning.
 * inflate() builds the tree and hands it to bind(). bind() checks six child ids in a fixed order
 * and throws on the first one that is absent.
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

public final class FragmentArticlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonToolbar appToolbar;

  @NonNull
  public final EpoxyRecyclerView articlesRecycler;

  @NonNull
  public final LayoutLoadingFullscreenBinding loading;

  @NonNull
  public final View loadingShade;

  @NonNull
  public final TextView noArticles;

  @NonNull
  public final TextView warning;

  private FragmentArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonToolbar appToolbar, @NonNull EpoxyRecyclerView articlesRecycler,
      @NonNull LayoutLoadingFullscreenBinding loading, @NonNull View loadingShade,
      @NonNull TextView noArticles, @NonNull TextView warning) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.articlesRecycler = articlesRecycler;
    this.loading = loading;
    this.loadingShade = loadingShade;
    this.noArticles = noArticles;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays unattached, and the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; the manual addView needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlesBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is named in the exception.
    int id;
    // Order matters: the six ids are checked in sequence, so if both loadingShade and warning are
    // missing, only loadingShade is reported.
    missingId: {
      id = R.id.appToolbar;
      BackButtonToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.articlesRecycler;
      EpoxyRecyclerView articlesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (articlesRecycler == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View and wrapped on the next step, since the nested binding does its
      // own lookups.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding is built before loadingShade, noArticles and warning are looked up, so
      // anything its bind() throws surfaces before those checks.
      LayoutLoadingFullscreenBinding binding_loading = LayoutLoadingFullscreenBinding.bind(loading);

      id = R.id.loadingShade;
      View loadingShade = ViewBindings.findChildViewById(rootView, id);
      if (loadingShade == null) {
        break missingId;
      }

      id = R.id.noArticles;
      TextView noArticles = ViewBindings.findChildViewById(rootView, id);
      if (noArticles == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups pass; another root type
      // throws ClassCastException.
      return new FragmentArticlesBinding((ConstraintLayout) rootView, appToolbar, articlesRecycler,
          binding_loading, loadingShade, noArticles, warning);
    }
    // Builds the message from the full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
