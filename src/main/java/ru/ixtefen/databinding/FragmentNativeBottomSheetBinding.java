/*
 * Binds the fragment_native_bottom_sheet layout, a LinearLayout root with a categories
 * RecyclerView and an items RecyclerView, to typed, final fields. inflate builds the tree and
 * calls bind, which finds both lists by ID and throws naming whichever one is absent first.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;

public final class FragmentNativeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  private FragmentNativeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull RecyclerView itemsRecyclerView) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.itemsRecyclerView = itemsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it; attaching is left to the following
    // step.
    View root = inflater.inflate(R.layout.fragment_native_bottom_sheet, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // categoriesRecyclerView is checked first, so when both lists are absent only its ID appears
    // in the message.
    missingId: {
      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentNativeBottomSheetBinding((LinearLayout) rootView, categoriesRecyclerView,
          itemsRecyclerView);
    }
    // The ID held when the block broke is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
