/*
 * Binds the fragment_select_system layout, rooted in a ConstraintLayout, to a nested loading
 * binding, a start button, an EpoxyRecyclerView and a title text. The inflate overloads inflate
 * the layout and always pass its root to bind. bind resolves the children, wraps the included
 * loading layout in its own binding, and uses the root itself for main. A missing id ends in an
 * exception that names it.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton;

public final class FragmentSelectSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, built in bind from the include's root via
   * LayoutLoadingFullscreenBinding.bind.
   */
  @NonNull
  public final LayoutLoadingFullscreenBinding loading;

  /**
   * The same object as rootView; bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RoundedCornersButton startButton;

  @NonNull
  public final EpoxyRecyclerView systemsRecycler;

  @NonNull
  public final TextView title;

  private FragmentSelectSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadingFullscreenBinding loading, @NonNull ConstraintLayout main,
      @NonNull RoundedCornersButton startButton,
      @NonNull EpoxyRecyclerView systemsRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.loading = loading;
    this.main = main;
    this.startButton = startButton;
    this.systemsRecycler = systemsRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root; attaching to a non-null parent
    // happens on the next lines when requested.
    View root = inflater.inflate(R.layout.fragment_select_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSystemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the first missing
    // view.
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner children are resolved by
      // LayoutLoadingFullscreenBinding.bind.
      LayoutLoadingFullscreenBinding binding_loading = LayoutLoadingFullscreenBinding.bind(loading);

      // No lookup, so this step cannot break out. findChildViewById searches only below the root,
      // so the root is cast directly and throws ClassCastException if it is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.startButton;
      RoundedCornersButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.systemsRecycler;
      EpoxyRecyclerView systemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (systemsRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSelectSystemBinding((ConstraintLayout) rootView, binding_loading, main,
          startButton, systemsRecycler, title);
    }
    // If startButton is missing, for example, the message ends in ":id/startButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
