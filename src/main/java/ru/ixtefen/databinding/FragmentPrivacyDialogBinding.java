/*
 * Gives typed access to the views of the fragment_privacy_dialog layout, whose root is a
 * ScrollView. Either inflate overload inflates that layout and hands the root to bind. bind can
 * also be called directly on a view that is already inflated. It looks up each of the ten required
 * children by id and builds the instance through the private constructor, so each field is set
 * once and never reassigned. If any id is absent, bind throws instead of returning a partly filled
 * binding.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

public final class FragmentPrivacyDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so the ViewBinding contract hands back the same
   * ScrollView that bind received.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appActivityText;

  @NonNull
  public final TextView appConfidentialPolicy;

  @NonNull
  public final TextView appDeviceText;

  @NonNull
  public final TextView appProductivityText;

  /**
   * Both buttons are typed as RoundedCornersButton, so the views behind these ids must be of that
   * class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final RoundedCornersButton buttonAccept;

  @NonNull
  public final RoundedCornersButton buttonDecline;

  @NonNull
  public final TextView collectedDataTitle;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView personalDataText;

  @NonNull
  public final TextView sendingDataTitle;

  private FragmentPrivacyDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView appActivityText, @NonNull TextView appConfidentialPolicy,
      @NonNull TextView appDeviceText, @NonNull TextView appProductivityText,
      @NonNull RoundedCornersButton buttonAccept, @NonNull RoundedCornersButton buttonDecline,
      @NonNull TextView collectedDataTitle, @NonNull TextView mainTitle,
      @NonNull TextView personalDataText, @NonNull TextView sendingDataTitle) {
    this.rootView = rootView;
    this.appActivityText = appActivityText;
    this.appConfidentialPolicy = appConfidentialPolicy;
    this.appDeviceText = appDeviceText;
    this.appProductivityText = appProductivityText;
    this.buttonAccept = buttonAccept;
    this.buttonDecline = buttonDecline;
    this.collectedDataTitle = collectedDataTitle;
    this.mainTitle = mainTitle;
    this.personalDataText = personalDataText;
    this.sendingDataTitle = sendingDataTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root; the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach (third argument false), because with true it would
    // return the parent instead of the layout's root. Any attaching is done by hand below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_privacy_dialog, parent, false);
    // attachToParent may only be true with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup and breaks out on null, so after the block id
    // still names the view that was not found. Checks run in field order, so only the first
    // missing view is reported. For example, if both button_accept and main_title are absent, the
    // block stops at button_accept and the message names it.
    missingId: {
      id = R.id.app_activity_text;
      TextView appActivityText = ViewBindings.findChildViewById(rootView, id);
      if (appActivityText == null) {
        break missingId;
      }

      id = R.id.app_confidential_policy;
      TextView appConfidentialPolicy = ViewBindings.findChildViewById(rootView, id);
      if (appConfidentialPolicy == null) {
        break missingId;
      }

      id = R.id.app_device_text;
      TextView appDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (appDeviceText == null) {
        break missingId;
      }

      id = R.id.app_productivity_text;
      TextView appProductivityText = ViewBindings.findChildViewById(rootView, id);
      if (appProductivityText == null) {
        break missingId;
      }

      id = R.id.button_accept;
      RoundedCornersButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_decline;
      RoundedCornersButton buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.collected_data_title;
      TextView collectedDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectedDataTitle == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.personal_data_text;
      TextView personalDataText = ViewBindings.findChildViewById(rootView, id);
      if (personalDataText == null) {
        break missingId;
      }

      id = R.id.sending_data_title;
      TextView sendingDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendingDataTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the given
      // root is not a ScrollView.
      return new FragmentPrivacyDialogBinding((ScrollView) rootView, appActivityText,
          appConfidentialPolicy, appDeviceText, appProductivityText, buttonAccept, buttonDecline,
          collectedDataTitle, mainTitle, personalDataText, sendingDataTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing main_title
    // yields a message ending in ":id/main_title" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
