/*
 * Binds the full-screen atlas article layout to its two answer texts and a zoomable
 * TouchImageView. inflate attaches the layout to the supplied parent and binds on that parent as
 * root. bind finds all three views or throws a NullPointerException naming the first missing ID.
 * R.id.answer, R.id.answerLatin and R.id.image are the same constants that
 * WidgetAtlasArticleBinding uses, so only the root view limits which layout the lookups search.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;

import ru.ixtefen.R;

public final class WidgetAtlasArticleFullScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView answerLatin;

  @NonNull
  public final TouchImageView image;

  private WidgetAtlasArticleFullScreenBinding(@NonNull View rootView, @NonNull TextView answer,
      @NonNull TextView answerLatin, @NonNull TouchImageView image) {
    // Set once by the private constructor; bind is the only caller.
    this.rootView = rootView;
    this.answer = answer;
    this.answerLatin = answerLatin;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAtlasArticleFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since the annotation alone does not stop null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent instead of returning a detached view, which is why bind receives parent.
    inflater.inflate(R.layout.widget_atlas_article_full_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetAtlasArticleFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answerLatin;
      TextView answerLatin = ViewBindings.findChildViewById(rootView, id);
      if (answerLatin == null) {
        break missingId;
      }

      id = R.id.image;
      // If the view with this ID is a plain ImageView and not a TouchImageView, this assignment
      // throws ClassCastException.
      TouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new WidgetAtlasArticleFullScreenBinding(rootView, answer, answerLatin, image);
    }
    // id holds the ID of the lookup that failed, for example R.id.image when both text views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
