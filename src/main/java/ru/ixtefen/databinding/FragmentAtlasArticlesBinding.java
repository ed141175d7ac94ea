/*
 * Binds fragment_atlas_articles, whose ConstraintLayout root holds a back-button toolbar, an
 * EpoxyRecyclerView, a TextView named noErrors and a startTestButton RoundedCornersButton.
 * inflate() creates the tree and passes it to bind(). bind() finds the four children by id in a
 * fixed order and builds the binding only when every one exists. Unlike the other article screens
 * here, it has no nested loading binding.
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

public final class FragmentAtlasArticlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonToolbar appToolbar;

  @NonNull
  public final EpoxyRecyclerView articlesRecycler;

  @NonNull
  public final TextView noErrors;

  @NonNull
  public final RoundedCornersButton startTestButton;

  private FragmentAtlasArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonToolbar appToolbar, @NonNull EpoxyRecyclerView articlesRecycler,
      @NonNull TextView noErrors, @NonNull RoundedCornersButton startTestButton) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.articlesRecycler = articlesRecycler;
    this.noErrors = noErrors;
    this.startTestButton = startTestButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtlasArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtlasArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view manually; attachToParent true with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_atlas_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtlasArticlesBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is named in the exception.
    int id;
    // The first missing id wins. With appToolbar present but articlesRecycler absent, id equals
    // R.id.articlesRecycler at the break, and noErrors and startTestButton are never checked.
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

      id = R.id.noErrors;
      TextView noErrors = ViewBindings.findChildViewById(rootView, id);
      if (noErrors == null) {
        break missingId;
      }

      id = R.id.startTestButton;
      RoundedCornersButton startTestButton = ViewBindings.findChildViewById(rootView, id);
      if (startTestButton == null) {
        break missingId;
      }

      // The cast happens after all four lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentAtlasArticlesBinding((ConstraintLayout) rootView, appToolbar,
          articlesRecycler, noErrors, startTestButton);
    }
    // getResourceName gives the package:type/entry name, so the message identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
