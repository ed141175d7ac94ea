/*
 * Attaches the language chips and their loading shimmer to a host ViewGroup and exposes the three
 * views as typed fields. inflate adds the layout's children to parent and binds parent, so the
 * host is the root. bind resolves latin, loadingShimmer and userLanguage in order and throws on
 * the first one missing.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.ShimmerView;

/**
 * The two language chips.
 */
public final class WidgetLanguageBinding implements ViewBinding {
  /**
   * After inflate, this is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Chip latin;

  @NonNull
  public final ShimmerView loadingShimmer;

  @NonNull
  public final Chip userLanguage;

  private WidgetLanguageBinding(@NonNull View rootView, @NonNull Chip latin,
      @NonNull ShimmerView loadingShimmer, @NonNull Chip userLanguage) {
    this.rootView = rootView;
    this.latin = latin;
    this.loadingShimmer = loadingShimmer;
    this.userLanguage = userLanguage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a merge tag: its views are attached to parent, which serves as the root.
    if (parent == null) {
      // Guards at runtime, since @NonNull does not.
      throw new NullPointerException("parent");
    }
    // A non-null parent makes the inflater attach the children to it.
    inflater.inflate(R.layout.widget_language, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLanguageBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which the exception names.
    int id;
    missingId: {
      // The generic lookup is cast to Chip here; it returns null when no descendant has the id.
      id = R.id.latin;
      Chip latin = ViewBindings.findChildViewById(rootView, id);
      if (latin == null) {
        break missingId;
      }

      id = R.id.loadingShimmer;
      ShimmerView loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.userLanguage;
      Chip userLanguage = ViewBindings.findChildViewById(rootView, id);
      if (userLanguage == null) {
        break missingId;
      }

      return new WidgetLanguageBinding(rootView, latin, loadingShimmer, userLanguage);
    }
    // Names the id whose lookup failed; if latin and userLanguage were both missing, latin would
    // be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
