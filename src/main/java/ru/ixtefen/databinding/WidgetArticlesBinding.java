/*
 * Binds the articles widget layout to typed references for its image, container, header text,
 * loading shimmer and TestProgressBar. inflate attaches the layout's views to the given parent and
 * then binds on that parent, so the parent acts as the root. bind finds the five views in
 * alphabetical ID order, and a binding is created only after every one was found.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.ShimmerView;
import ru.ixtefen.ui.core.widget.TestProgressBar;

public final class WidgetArticlesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView articlesImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView header;

  @NonNull
  public final ShimmerView loadingShimmer;

  @NonNull
  public final TestProgressBar progressBar;

  /**
   * The order of the parameters must match the argument list in bind; ImageView, TextView and the
   * custom views are distinct types here, so most swaps would fail to compile.
   */
  private WidgetArticlesBinding(@NonNull View rootView, @NonNull ImageView articlesImage,
      @NonNull ConstraintLayout container, @NonNull TextView header,
      @NonNull ShimmerView loadingShimmer, @NonNull TestProgressBar progressBar) {
    this.rootView = rootView;
    this.articlesImage = articlesImage;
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
  public static WidgetArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit runtime check, because @NonNull does not reject null on its own.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached rather than returned, so the root is parent, which may hold
    // other children besides this layout.
    inflater.inflate(R.layout.widget_articles, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetArticlesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out of this block with id still set to its ID.
    // Code after the block runs only on that path.
    missingId: {
      id = R.id.articlesImage;
      ImageView articlesImage = ViewBindings.findChildViewById(rootView, id);
      if (articlesImage == null) {
        break missingId;
      }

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
      // A view with this ID that is not a TestProgressBar throws ClassCastException at this
      // assignment.
      TestProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new WidgetArticlesBinding(rootView, articlesImage, container, header, loadingShimmer,
          progressBar);
    }
    // The exception text names the failing ID, for example the progressBar ID when the first four
    // views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
