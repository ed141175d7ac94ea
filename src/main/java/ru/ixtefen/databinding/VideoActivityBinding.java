/*
 * Inflates or wraps the video screen layout, checks that its three required children exist and
 * exposes them as typed final fields. Both inflate overloads end in bind, which looks up each id
 * in turn. It either builds the binding or throws, naming the first absent id. The loading overlay
 * view it finds gets a nested binding of its own.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;

/**
 * The video player screen: the WebView player, its close button and the loading overlay.
 */
public final class VideoActivityBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to FrameLayout, so a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LayoutLoadingFullscreenBinding loading;

  @NonNull
  public final WebView webview;

  private VideoActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull LayoutLoadingFullscreenBinding loading, @NonNull WebView webview) {
    this.rootView = rootView;
    this.close = close;
    this.loading = loading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params, and
    // the add then happens only on request; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which the exception names.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This nested bind runs before webview is looked up, so it happens even when webview later
      // turns out to be missing.
      LayoutLoadingFullscreenBinding binding_loading = LayoutLoadingFullscreenBinding.bind(loading);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new VideoActivityBinding((FrameLayout) rootView, close, binding_loading, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
