/*
 * Binds the dialog_subscription_management layout, whose ConstraintLayout root holds a
 * bottom-sheet handle, two RoundedCornersButton views and a MaterialTextView title. Callers either
 * inflate() the layout, which then calls bind(), or bind() a view that already exists. bind()
 * looks up each child by id in a fixed order and builds the binding only when all four are
 * present.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

public final class DialogSubscriptionManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetHandle;

  @NonNull
  public final RoundedCornersButton buttonDecline;

  @NonNull
  public final RoundedCornersButton deleteSubscriptionButton;

  @NonNull
  public final MaterialTextView title;

  private DialogSubscriptionManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHandle, @NonNull RoundedCornersButton buttonDecline,
      @NonNull RoundedCornersButton deleteSubscriptionButton, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.buttonDecline = buttonDecline;
    this.deleteSubscriptionButton = deleteSubscriptionButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent skips attaching, and the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added afterwards,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_subscription_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionManagementBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is named in the exception.
    int id;
    // Lookups run in declaration order, so only the first absent view is reported. For example,
    // with the handle present but button_decline missing, id holds R.id.button_decline when the
    // break happens, and the later ids are never checked.
    missingId: {
      id = R.id.bottom_sheet_handle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.button_decline;
      RoundedCornersButton buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.deleteSubscriptionButton;
      RoundedCornersButton deleteSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new DialogSubscriptionManagementBinding((ConstraintLayout) rootView, bottomSheetHandle,
          buttonDecline, deleteSubscriptionButton, title);
    }
    // getResourceName returns the full package:type/entry name, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
