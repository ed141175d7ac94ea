/*
 * Binds fragment_atlas_full_screen: a ConstraintLayout root with a TextView articleNumber, a close
 * ImageView, an Epoxy Carousel named imagesCarousel and an included loading layout exposed as a
 * nested binding. inflate() builds the tree and passes it to bind(). bind() looks up the four
 * children in a fixed order and throws on the first one that is absent.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;

import ru.ixtefen.R;

public final class FragmentAtlasFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleNumber;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Carousel imagesCarousel;

  @NonNull
  public final LayoutLoadingFullscreenBinding loading;

  private FragmentAtlasFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleNumber, @NonNull ImageView close, @NonNull Carousel imagesCarousel,
      @NonNull LayoutLoadingFullscreenBinding loading) {
    this.rootView = rootView;
    this.articleNumber = articleNumber;
    this.close = close;
    this.imagesCarousel = imagesCarousel;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtlasFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the view is not attached and the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtlasFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses detached inflation plus a manual addView; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_atlas_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtlasFullScreenBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is named in the exception.
    int id;
    // The loading lookup comes last, so its nested bind() runs only after articleNumber, close and
    // imagesCarousel have all been found.
    missingId: {
      id = R.id.articleNumber;
      TextView articleNumber = ViewBindings.findChildViewById(rootView, id);
      if (articleNumber == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imagesCarousel;
      Carousel imagesCarousel = ViewBindings.findChildViewById(rootView, id);
      if (imagesCarousel == null) {
        break missingId;
      }

      id = R.id.loading;
      // Taken as a plain View; the typed nested binding wraps it on the next step.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayoutLoadingFullscreenBinding binding_loading = LayoutLoadingFullscreenBinding.bind(loading);

      // The ConstraintLayout cast is reached only when all children exist; a root of another type
      // throws ClassCastException.
      return new FragmentAtlasFullScreenBinding((ConstraintLayout) rootView, articleNumber, close,
          imagesCarousel, binding_loading);
    }
    // Example: a missing close view leaves id at R.id.close, so the message carries that name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
