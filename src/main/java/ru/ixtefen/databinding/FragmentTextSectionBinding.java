/*
 * Gives typed access to the fragment_text_section layout: a back-button toolbar, a loadingShade
 * view and an Epoxy sections recycler. inflate creates the tree and delegates to bind. bind finds
 * the three children in order, throws on the first one that is absent and casts the root to
 * ConstraintLayout.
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

public final class FragmentTextSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonToolbar appToolbar;

  /**
   * loadingShade is typed as a plain View, so bind accepts any view class under that id and no
   * cast can fail for it.
   */
  @NonNull
  public final View loadingShade;

  @NonNull
  public final EpoxyRecyclerView sectionsRecycler;

  private FragmentTextSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonToolbar appToolbar, @NonNull View loadingShade,
      @NonNull EpoxyRecyclerView sectionsRecycler) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.loadingShade = loadingShade;
    this.sectionsRecycler = sectionsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached with unresolved layout_ attributes, so the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout root is returned. Attaching is done below
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_text_section, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true fails here, because addView is
      // called on the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextSectionBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported.
    int id;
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

      id = R.id.sectionsRecycler;
      EpoxyRecyclerView sectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecycler == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout.
      return new FragmentTextSectionBinding((ConstraintLayout) rootView, appToolbar, loadingShade,
          sectionsRecycler);
    }
    // id holds the lookup that returned null. For example, if the toolbar and the recycler are
    // both missing, the toolbar is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
