/*
 * Wraps the fragment_test layout as typed fields for its included loading layout, a
 * RoundedCornersButton and an EpoxyRecyclerView under a ConstraintLayout root. Both inflate
 * overloads end in bind, which checks the three ids in order, throws NullPointerException naming
 * the first absent one and otherwise builds the binding through the private constructor.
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
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

/**
 * A view binding utility class that can inflate and/or bind a layout to an existing view hierarchy.
 */
public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included loading layout rather than a bare View.
   */
  @NonNull
  public final LayoutLoadingFullscreenBinding loading;

  @NonNull
  public final RoundedCornersButton nextButton;

  @NonNull
  public final EpoxyRecyclerView recycler;

  private FragmentTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadingFullscreenBinding loading, @NonNull RoundedCornersButton nextButton,
      @NonNull EpoxyRecyclerView recycler) {
    this.rootView = rootView;
    this.loading = loading;
    this.nextButton = nextButton;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching; attachToParent true with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The include is found by its id in this layout, then wrapped by its own binding class.
      LayoutLoadingFullscreenBinding binding_loading = LayoutLoadingFullscreenBinding.bind(loading);

      id = R.id.nextButton;
      RoundedCornersButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      EpoxyRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other view class throws ClassCastException
      // here.
      return new FragmentTestBinding((ConstraintLayout) rootView, binding_loading, nextButton,
          recycler);
    }
    // The name has the "package:type/entry" form, e.g. "ru.ixtefen:id/recycler" when the list
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, so loading is reported even when recycler is also
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
