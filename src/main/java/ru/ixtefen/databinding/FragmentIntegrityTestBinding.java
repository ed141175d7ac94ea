/*
 * Binds the fragment_integrity_test layout, a LinearLayout root holding nine buttons and one
 * result TextView, to typed, final fields. inflate produces the tree and delegates to bind, which
 * requires all ten children by ID and throws a NullPointerException naming the first one missing.
 * The fields are set once in the private constructor, so a binding refers to the views of one
 * inflated tree for its whole life.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;

/**
 * Only bind creates instances, and it does so after every lookup has succeeded.
 */
public final class FragmentIntegrityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button edgeCasesButton;

  @NonNull
  public final Button mockTestButton;

  @NonNull
  public final Button networkEdgeCasesButton;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final Button retryTestButton;

  @NonNull
  public final Button simpleTestButton;

  @NonNull
  public final Button stressTestButton;

  @NonNull
  public final Button testButton;

  @NonNull
  public final Button tokenEdgeCasesButton;

  @NonNull
  public final Button unexpectedResponsesButton;

  private FragmentIntegrityTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button edgeCasesButton, @NonNull Button mockTestButton,
      @NonNull Button networkEdgeCasesButton, @NonNull TextView resultTextView,
      @NonNull Button retryTestButton, @NonNull Button simpleTestButton,
      @NonNull Button stressTestButton, @NonNull Button testButton,
      @NonNull Button tokenEdgeCasesButton, @NonNull Button unexpectedResponsesButton) {
    this.rootView = rootView;
    this.edgeCasesButton = edgeCasesButton;
    this.mockTestButton = mockTestButton;
    this.networkEdgeCasesButton = networkEdgeCasesButton;
    this.resultTextView = resultTextView;
    this.retryTestButton = retryTestButton;
    this.simpleTestButton = simpleTestButton;
    this.stressTestButton = stressTestButton;
    this.testButton = testButton;
    this.tokenEdgeCasesButton = tokenEdgeCasesButton;
    this.unexpectedResponsesButton = unexpectedResponsesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegrityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegrityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be made for the root; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.fragment_integrity_test, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegrityTestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical ID order. If both testButton and unexpectedResponsesButton are
    // absent, the block breaks at testButton and only that ID reaches the message.
    missingId: {
      id = R.id.edgeCasesButton;
      Button edgeCasesButton = ViewBindings.findChildViewById(rootView, id);
      if (edgeCasesButton == null) {
        break missingId;
      }

      id = R.id.mockTestButton;
      Button mockTestButton = ViewBindings.findChildViewById(rootView, id);
      if (mockTestButton == null) {
        break missingId;
      }

      id = R.id.networkEdgeCasesButton;
      Button networkEdgeCasesButton = ViewBindings.findChildViewById(rootView, id);
      if (networkEdgeCasesButton == null) {
        break missingId;
      }

      id = R.id.resultTextView;
      TextView resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView == null) {
        break missingId;
      }

      id = R.id.retryTestButton;
      Button retryTestButton = ViewBindings.findChildViewById(rootView, id);
      if (retryTestButton == null) {
        break missingId;
      }

      id = R.id.simpleTestButton;
      Button simpleTestButton = ViewBindings.findChildViewById(rootView, id);
      if (simpleTestButton == null) {
        break missingId;
      }

      id = R.id.stressTestButton;
      Button stressTestButton = ViewBindings.findChildViewById(rootView, id);
      if (stressTestButton == null) {
        break missingId;
      }

      id = R.id.testButton;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.tokenEdgeCasesButton;
      Button tokenEdgeCasesButton = ViewBindings.findChildViewById(rootView, id);
      if (tokenEdgeCasesButton == null) {
        break missingId;
      }

      id = R.id.unexpectedResponsesButton;
      Button unexpectedResponsesButton = ViewBindings.findChildViewById(rootView, id);
      if (unexpectedResponsesButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children are found, so a wrong root
      // type surfaces as ClassCastException, not as a missing ID.
      return new FragmentIntegrityTestBinding((LinearLayout) rootView, edgeCasesButton,
          mockTestButton, networkEdgeCasesButton, resultTextView, retryTestButton, simpleTestButton,
          stressTestButton, testButton, tokenEdgeCasesButton, unexpectedResponsesButton);
    }
    // The numeric ID that caused the break is turned into its resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
