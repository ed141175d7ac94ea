/*
 * Binds a language row whose root FrameLayout also serves as languageItemContainer, with one text
 * view inside. Only languageTitle is looked up, so it is the only id the NullPointerException from
 * bind can name.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;

/**
 * One row of the language list; the root is the row container.
 */
public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, assigned in bind without any lookup.
   */
  @NonNull
  public final FrameLayout languageItemContainer;

  @NonNull
  public final TextView languageTitle;

  private LanguageItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout languageItemContainer, @NonNull TextView languageTitle) {
    this.rootView = rootView;
    this.languageItemContainer = languageItemContainer;
    this.languageTitle = languageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflated row itself is returned. It is added to parent
    // afterwards only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which the exception names.
    int id;
    missingId: {
      id = R.id.languageTitle;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root; the cast throws a
      // ClassCastException when the root is not a FrameLayout.
      FrameLayout languageItemContainer = (FrameLayout) rootView;

      return new LanguageItemBinding((FrameLayout) rootView, languageItemContainer, languageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
