/*
 * Wraps the fragment_test_config layout as typed fields: a BackButtonToolbar, a plain View named
 * loadingShade, an EpoxyRecyclerView and a RoundedCornersButton, all under a ConstraintLayout
 * root. Both inflate overloads pass the inflated tree to bind, which resolves four ids in order
 * and either throws NullPointerException for the first missing one or builds the binding through
 * the private constructor.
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

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.BackButtonToolbar;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

/**
 * A view binding utility class that can inflate and/or bind a layout to an existing view hierarchy.
 */
public final class FragmentTestConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonToolbar appToolbar;

  /**
   * A plain View, not a nested binding, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View loadingShade;

  @NonNull
  public final EpoxyRecyclerView recycler;

  @NonNull
  public final RoundedCornersButton startButton;

  private FragmentTestConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonToolbar appToolbar, @NonNull View loadingShade,
      @NonNull EpoxyRecyclerView recycler, @NonNull RoundedCornersButton startButton) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.loadingShade = loadingShade;
    this.recycler = recycler;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters while attaching depends on
    // attachToParent; true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_test_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appToolbar;
      BackButtonToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.loadingShade;
      View loadingShade = ViewBindings.findChildViewById(rootView, id);
      if (loadingShade == null) {
        break missingId;
      }

      id = R.id.recycler;
      EpoxyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.startButton;
      RoundedCornersButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Runs only after all four lookups found a view; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentTestConfigBinding((ConstraintLayout) rootView, appToolbar, loadingShade,
          recycler, startButton);
    }
    // Only the first absent id in check order is named, e.g. "ru.ixtefen:id/startButton".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the kept id back into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
