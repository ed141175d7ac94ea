/*
 * Binds the widget_test_summary layout's eleven views: a container, correct and wrong circles with
 * their headers, a header, a Guideline named middle, a TestProgressBar, and three
 * RoundedCornersButton fields (errors, start and a single start). inflate attaches the layout to a
 * required parent and binds that parent, while bind works on an existing tree. bind resolves every
 * id in a fixed order and builds the binding only when all are found, otherwise it throws a
 * NullPointerException naming the first missing one. Compared with WidgetTestResultBinding in this
 * package, it has no loadingShimmer but adds middle and startButtonSingle.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.TestProgressBar;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

/**
 * All fields are final and non-null; they are assigned once by the private constructor after bind
 * has found every view.
 */
public final class WidgetTestSummaryBinding implements ViewBinding {
  /**
   * getRoot returns this; after inflate it is the parent that received the layout's views.
   */
  private final View rootView;

  /**
   * The Container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The Correct circle.
   */
  @NonNull
  public final ImageView correctCircle;

  /**
   * The Correct header.
   */
  @NonNull
  public final TextView correctHeader;

  /**
   * The Errors button.
   */
  @NonNull
  public final RoundedCornersButton errorsButton;

  /**
   * The Header.
   */
  @NonNull
  public final TextView header;

  /**
   * The Middle.
   */
  @NonNull
  public final Guideline middle;

  /**
   * The Progress bar.
   */
  @NonNull
  public final TestProgressBar progressBar;

  /**
   * The Start button.
   */
  @NonNull
  public final RoundedCornersButton startButton;

  /**
   * The Start button single.
   */
  @NonNull
  public final RoundedCornersButton startButtonSingle;

  /**
   * The Wrong circle.
   */
  @NonNull
  public final ImageView wrongCircle;

  /**
   * The Wrong header.
   */
  @NonNull
  public final TextView wrongHeader;

  /**
   * Private, called only from bind once all eleven lookups have succeeded, so no field can be
   * null.
   */
  private WidgetTestSummaryBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView correctCircle, @NonNull TextView correctHeader,
      @NonNull RoundedCornersButton errorsButton, @NonNull TextView header,
      @NonNull Guideline middle, @NonNull TestProgressBar progressBar,
      @NonNull RoundedCornersButton startButton,
      @NonNull RoundedCornersButton startButtonSingle, @NonNull ImageView wrongCircle,
      @NonNull TextView wrongHeader) {
    this.rootView = rootView;
    this.container = container;
    this.correctCircle = correctCircle;
    this.correctHeader = correctHeader;
    this.errorsButton = errorsButton;
    this.header = header;
    this.middle = middle;
    this.progressBar = progressBar;
    this.startButton = startButton;
    this.startButtonSingle = startButtonSingle;
    this.wrongCircle = wrongCircle;
    this.wrongHeader = wrongHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate widget test summary binding.
   *
   * @param inflater the inflater
   * @param parent   the parent
   * @return the widget test summary binding
   */
  @NonNull
  public static WidgetTestSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Rejected up front because inflate attaches the views to parent and then binds parent; a null
    // parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null root is passed, the layout's views are added to parent and the returned
    // view is ignored.
    inflater.inflate(R.layout.widget_test_summary, parent);
    return bind(parent);
  }

  /**
   * Bind widget test summary binding.
   *
   * @param rootView the root view
   * @return the widget test summary binding
   */
  @NonNull
  public static WidgetTestSummaryBinding bind(@NonNull View rootView) {
    // id is updated before each of the eleven lookups, so a break leaves it on the failing view.
    // For example, if everything through header resolves but middle is missing, id is R.id.middle
    // and progressBar, both start buttons and the wrong views are never looked up.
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

      // A Guideline must also be present; a layout that drops it fails to bind even if every
      // visible view exists.
      id = R.id.middle;
      Guideline middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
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

      // startButtonSingle is looked up separately from startButton, and both must exist in the
      // layout for bind to succeed.
      id = R.id.startButtonSingle;
      RoundedCornersButton startButtonSingle = ViewBindings.findChildViewById(rootView, id);
      if (startButtonSingle == null) {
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

      return new WidgetTestSummaryBinding(rootView, container, correctCircle, correctHeader,
          errorsButton, header, middle, progressBar, startButton, startButtonSingle,
          wrongCircle, wrongHeader);
    }
    // getResourceName turns the id left by the break into its resource name, which is added to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
