/*
 * Binds the widget_test_atlas_question layout's two views, an ImageView and a TextView. inflate
 * attaches the layout to a required parent and binds that parent, and bind resolves both ids,
 * throwing a NullPointerException that names the first one it does not find.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;

public final class WidgetTestAtlasQuestionBinding implements ViewBinding {
  private final View rootView;

  /**
   * Resolved from R.id.image; non-null in any built binding.
   */
  @NonNull
  public final ImageView image;

  /**
   * Resolved from R.id.subsectionName; looked up only after image has been found.
   */
  @NonNull
  public final TextView subsectionName;

  private WidgetTestAtlasQuestionBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull TextView subsectionName) {
    this.rootView = rootView;
    this.image = image;
    this.subsectionName = subsectionName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTestAtlasQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Refused because the inflated views go into parent and parent becomes the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_test_atlas_question, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTestAtlasQuestionBinding bind(@NonNull View rootView) {
    // If image is missing, the break happens with id still R.id.image, so the message names image
    // and subsectionName is never looked up.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subsectionName;
      TextView subsectionName = ViewBindings.findChildViewById(rootView, id);
      if (subsectionName == null) {
        break missingId;
      }

      return new WidgetTestAtlasQuestionBinding(rootView, image, subsectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
