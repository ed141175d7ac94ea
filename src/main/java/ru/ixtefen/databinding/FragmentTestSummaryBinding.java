/*
 * Holds typed references to the views of the fragment_test_summary layout so callers can reach the
 * summary widget, the three progress rows and the next button without repeated id lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind resolves all fourteen
 * children and only then calls the private constructor. An instance therefore exists only when
 * every child was found, so none of its fields is null. The root must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.TestProgressBar;
import ru.ixtefen.ui.core.widget.TestSummaryWidget;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

/**
 * Instances do not change after construction: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class FragmentTestSummaryBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornersButton nextButton;

  @NonNull
  public final CardView progressCard;

  /**
   * The section, subsection and system rows each consist of a TestProgressBar, a percent TextView
   * and a title TextView, and each of the nine views is looked up on its own.
   */
  @NonNull
  public final TestProgressBar sectionProgressBar;

  @NonNull
  public final TextView sectionProgressPercent;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TestProgressBar subsectionProgressBar;

  @NonNull
  public final TextView subsectionProgressPercent;

  @NonNull
  public final TextView subsectionTitle;

  @NonNull
  public final TestProgressBar systemProgressBar;

  @NonNull
  public final TextView systemProgressPercent;

  @NonNull
  public final TextView systemTitle;

  @NonNull
  public final TestSummaryWidget testSummary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleProgress;

  /**
   * The constructor is private, so the only way to get an instance is bind, which checks every
   * argument for null first.
   */
  private FragmentTestSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornersButton nextButton, @NonNull CardView progressCard,
      @NonNull TestProgressBar sectionProgressBar, @NonNull TextView sectionProgressPercent,
      @NonNull TextView sectionTitle, @NonNull TestProgressBar subsectionProgressBar,
      @NonNull TextView subsectionProgressPercent, @NonNull TextView subsectionTitle,
      @NonNull TestProgressBar systemProgressBar, @NonNull TextView systemProgressPercent,
      @NonNull TextView systemTitle, @NonNull TestSummaryWidget testSummary,
      @NonNull TextView title, @NonNull TextView titleProgress) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.progressCard = progressCard;
    this.sectionProgressBar = sectionProgressBar;
    this.sectionProgressPercent = sectionProgressPercent;
    this.sectionTitle = sectionTitle;
    this.subsectionProgressBar = subsectionProgressBar;
    this.subsectionProgressPercent = subsectionProgressPercent;
    this.subsectionTitle = subsectionTitle;
    this.systemProgressBar = systemProgressBar;
    this.systemProgressPercent = systemProgressPercent;
    this.systemTitle = systemTitle;
    this.testSummary = testSummary;
    this.title = title;
    this.titleProgress = titleProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container and
    // nothing is attached, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. A given parent only supplies the LayoutParams type, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_test_summary, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestSummaryBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.nextButton;
      // The cast is decided by the assignment target, so a view under this id that is not a
      // RoundedCornersButton fails with ClassCastException rather than returning null.
      RoundedCornersButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress_card;
      CardView progressCard = ViewBindings.findChildViewById(rootView, id);
      if (progressCard == null) {
        break missingId;
      }

      id = R.id.section_progress_bar;
      TestProgressBar sectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionProgressBar == null) {
        break missingId;
      }

      id = R.id.section_progress_percent;
      TextView sectionProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (sectionProgressPercent == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.subsection_progress_bar;
      TestProgressBar subsectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (subsectionProgressBar == null) {
        break missingId;
      }

      id = R.id.subsection_progress_percent;
      TextView subsectionProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (subsectionProgressPercent == null) {
        break missingId;
      }

      id = R.id.subsection_title;
      TextView subsectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subsectionTitle == null) {
        break missingId;
      }

      id = R.id.system_progress_bar;
      TestProgressBar systemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (systemProgressBar == null) {
        break missingId;
      }

      id = R.id.system_progress_percent;
      TextView systemProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (systemProgressPercent == null) {
        break missingId;
      }

      id = R.id.system_title;
      TextView systemTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemTitle == null) {
        break missingId;
      }

      id = R.id.test_summary;
      TestSummaryWidget testSummary = ViewBindings.findChildViewById(rootView, id);
      if (testSummary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_progress;
      TextView titleProgress = ViewBindings.findChildViewById(rootView, id);
      if (titleProgress == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout. It runs only after all fourteen
      // children were found, so any other root type throws ClassCastException here.
      return new FragmentTestSummaryBinding((ConstraintLayout) rootView, nextButton, progressCard,
          sectionProgressBar, sectionProgressPercent, sectionTitle, subsectionProgressBar,
          subsectionProgressPercent, subsectionTitle, systemProgressBar, systemProgressPercent,
          systemTitle, testSummary, title, titleProgress);
    }
    // This line is reached only through a break, so id holds the lookup that failed. For example,
    // if progress_card is absent, id was set to R.id.progress_card just before the null check, and
    // getResourceName returns its full package:id/progress_card name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown instead of returning null, so a caller gets
    // either a binding with every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
