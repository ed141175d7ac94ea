/*
 * Wraps the loading overlay layout, whose only bound view is its FrameLayout root. bind does no
 * child lookups, so it cannot fail on a missing id; it throws only for a null root or a root that
 * is not a FrameLayout.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.ixtefen.R;

/**
 * The full-screen loading overlay. Its root is loadingLayout; an include tag may give the root
 * another id.
 */
public final class LayoutLoadingFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingLayout;

  private LayoutLoadingFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the overlay's root; a true attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.layout_loading_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingFullscreenBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the loadingLayout, so both fields reference the same view.
    FrameLayout loadingLayout = (FrameLayout) rootView;

    return new LayoutLoadingFullscreenBinding((FrameLayout) rootView, loadingLayout);
  }
}
