/*
 * Binds the widget_test_result layout's ten views: a container, correct and wrong circles with
 * their headers, a header, a loading ShimmerView, a TestProgressBar, and an errors button and a
 * start button that are RoundedCornersButton. inflate attaches the layout to a required parent and
 * binds that parent, and bind also works on any existing tree. bind resolves the ids one by one
 * and constructs the binding only when all ten are present. The first missing view is named in a
 * NullPointerException.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.ShimmerView;
import ru.ixtefen.ui.core.widget.TestProgressBar;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

/**
 * Each public field is set once and is non-null, because the only constructor call sits at the end
 * of bind's successful path.
 */
public final class WidgetTestResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; with inflate this is the caller's parent, not a view created here.
   */
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView correctCircle;

  @NonNull
  public final TextView correctHeader;

  /**
   * One of two RoundedCornersButton fields; errorsButton and startButton come from separate ids
   * and are looked up separately.
   */
  @NonNull
  public final RoundedCornersButton errorsButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final ShimmerView loadingShimmer;

  @NonNull
  public final TestProgressBar progressBar;

  @NonNull
  public final RoundedCornersButton startButton;

  @NonNull
  public final ImageView wrongCircle;

  @NonNull
  public final TextView wrongHeader;

  /**
   * Eleven arguments arrive in bind's lookup order after the root; reordering ids in bind does not
   * affect this, but the argument order must match these parameters.
   */
  private WidgetTestResultBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView correctCircle, @NonNull TextView correctHeader,
      @NonNull RoundedCornersButton errorsButton, @NonNull TextView header,
      @NonNull ShimmerView loadingShimmer, @NonNull TestProgressBar progressBar,
      @NonNull RoundedCornersButton startButton, @NonNull ImageView wrongCircle,
      @NonNull TextView wrongHeader) {
    this.rootView = rootView;
    this.container = container;
    this.correctCircle = correctCircle;
    this.correctHeader = correctHeader;
    this.errorsButton = errorsButton;
    this.header = header;
    this.loadingShimmer = loadingShimmer;
    this.progressBar = progressBar;
    this.startButton = startButton;
    this.wrongCircle = wrongCircle;
    this.wrongHeader = wrongHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent is required since the inflated views are attached to it and bind then searches parent
    // for them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_test_result, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTestResultBinding bind(@NonNull View rootView) {
    // Ten sequential lookups share id. For example, if container, correctCircle, correctHeader and
    // errorsButton resolve but header does not, id is R.id.header and the last five lookups are
    // skipped.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.correctCircle;
      ImageView correctCircle = ViewBindings.findChildViewById(rootView, id);
      if (correctCircle == null) {
        break missingId;
      }

      id = R.id.correctHeader;
      TextView correctHeader = ViewBindings.findChildViewById(rootView, id);
      if (correctHeader == null) {
        break missingId;
      }

      id = R.id.errorsButton;
      RoundedCornersButton errorsButton = ViewBindings.findChildViewById(rootView, id);
      if (errorsButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The shimmer view is required like the others; a layout without loadingShimmer cannot be
      // bound even if every other view exists.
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

      id = R.id.startButton;
      RoundedCornersButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.wrongCircle;
      ImageView wrongCircle = ViewBindings.findChildViewById(rootView, id);
      if (wrongCircle == null) {
        break missingId;
      }

      id = R.id.wrongHeader;
      TextView wrongHeader = ViewBindings.findChildViewById(rootView, id);
      if (wrongHeader == null) {
        break missingId;
      }

      return new WidgetTestResultBinding(rootView, container, correctCircle, correctHeader,
          errorsButton, header, loadingShimmer, progressBar, startButton, wrongCircle, wrongHeader);
    }
    // Only reachable by a break, so id names the first view the tree lacked; its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
