/*
 * Gives typed access to the fragment_videos layout: a toolbar, a nested binding for a loading
 * layout, a loadingShade view, the noVideos and warning texts, and a videos recycler. inflate
 * creates the tree and passes its root to bind. bind checks each child in order and resolves
 * loading in two steps: it first finds the loading view, then binds it with
 * LayoutLoadingFullscreenBinding. An instance is built only after every step succeeds.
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

public final class FragmentVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonToolbar appToolbar;

  /**
   * loading holds a LayoutLoadingFullscreenBinding rather than a view, so the loading layout's
   * root and children are reached through that binding.
   */
  @NonNull
  public final LayoutLoadingFullscreenBinding loading;

  @NonNull
  public final View loadingShade;

  @NonNull
  public final TextView noVideos;

  @NonNull
  public final EpoxyRecyclerView videosRecycler;

  @NonNull
  public final TextView warning;

  private FragmentVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonToolbar appToolbar, @NonNull LayoutLoadingFullscreenBinding loading,
      @NonNull View loadingShade, @NonNull TextView noVideos,
      @NonNull EpoxyRecyclerView videosRecycler, @NonNull TextView warning) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.loading = loading;
    this.loadingShade = loadingShade;
    this.noVideos = noVideos;
    this.videosRecycler = videosRecycler;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the layout root is returned. The parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.appToolbar;
      BackButtonToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.loading;
      // The loading view is looked up as a plain View, so any root class passes this step. Its
      // contents are checked by the nested bind below.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs at once, before loadingShade, noVideos, videosRecycler and warning
      // are checked. Any exception it throws leaves this method before those later lookups run.
      LayoutLoadingFullscreenBinding binding_loading = LayoutLoadingFullscreenBinding.bind(loading);

      id = R.id.loadingShade;
      View loadingShade = ViewBindings.findChildViewById(rootView, id);
      if (loadingShade == null) {
        break missingId;
      }

      id = R.id.noVideos;
      TextView noVideos = ViewBindings.findChildViewById(rootView, id);
      if (noVideos == null) {
        break missingId;
      }

      id = R.id.videosRecycler;
      EpoxyRecyclerView videosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videosRecycler == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The nested binding, not the raw loading view, is what the constructor stores.
      return new FragmentVideosBinding((ConstraintLayout) rootView, appToolbar, binding_loading,
          loadingShade, noVideos, videosRecycler, warning);
    }
    // Only lookups in this method reach here. A failure inside the nested bind never sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
