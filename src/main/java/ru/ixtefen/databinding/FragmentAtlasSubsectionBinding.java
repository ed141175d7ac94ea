/*
 * Binds the views of the fragment_atlas_subsection layout to typed, final fields: a back-button
 * toolbar, a loading shade and an Epoxy recycler. inflate builds the view tree and hands its root
 * to bind, which finds each child by ID and throws if any is absent. Because only bind calls the
 * private constructor, every field of a built instance is non-null.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.BackButtonToolbar;

public final class FragmentAtlasSubsectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonToolbar appToolbar;

  @NonNull
  public final View loadingShade;

  @NonNull
  public final EpoxyRecyclerView subsectionsRecycler;

  private FragmentAtlasSubsectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonToolbar appToolbar, @NonNull View loadingShade,
      @NonNull EpoxyRecyclerView subsectionsRecycler) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.loadingShade = loadingShade;
    this.subsectionsRecycler = subsectionsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtlasSubsectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtlasSubsectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attachToRoot stays false and attaching is done below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_atlas_subsection, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtlasSubsectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first ID not found; the fixed
    // lookup order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.appToolbar;
      BackButtonToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.loadingShade;
      View loadingShade = ViewBindings.findChildViewById(rootView, id);
      if (loadingShade == null) {
        break missingId;
      }

      id = R.id.subsectionsRecycler;
      EpoxyRecyclerView subsectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subsectionsRecycler == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException after all three children were found.
      return new FragmentAtlasSubsectionBinding((ConstraintLayout) rootView, appToolbar,
          loadingShade, subsectionsRecycler);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
