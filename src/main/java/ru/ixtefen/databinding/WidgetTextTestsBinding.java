/*
 * Wraps the widget_text_tests layout's container, header, loading shimmer and progress bar in one
 * object with the root view they sit under. inflate attaches the layout to a required parent and
 * then binds that parent; bind checks the four IDs in order and throws on the first missing one.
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
import ru.ixtefen.ui.core.widget.ShimmerView;
import ru.ixtefen.ui.core.widget.TestProgressBar;

public final class WidgetTextTestsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view bind received.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView header;

  @NonNull
  public final ShimmerView loadingShimmer;

  @NonNull
  public final TestProgressBar progressBar;

  private WidgetTextTestsBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull TextView header, @NonNull ShimmerView loadingShimmer,
      @NonNull TestProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.loadingShimmer = loadingShimmer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTextTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is added directly to parent, and parent rather than any inflated child becomes
    // the root passed to bind.
    inflater.inflate(R.layout.widget_text_tests, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTextTestsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw below with id still set to that lookup's ID; e.g. a
    // layout lacking loadingShimmer yields the name of R.id.loadingShimmer in the message.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loadingShimmer;
      ShimmerView loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      TestProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new WidgetTextTestsBinding(rootView, container, header, loadingShimmer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
