/*
 * Binds the fragment_pdf_article layout to typed, final fields: a back-button toolbar, an included
 * loading layout held as its own binding, a progress bar, a PDF view and a warning text. inflate
 * builds the tree and passes the root to bind, which resolves each child by ID in order and throws
 * naming the first one missing. The private constructor is reached only once every lookup has
 * succeeded.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.infomaniak.lib.pdfview.PDFView;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.BackButtonToolbar;

public final class FragmentPdfArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButtonToolbar appToolbar;

  /**
   * A nested binding over the included loading layout, separate from loadingBar, which is a direct
   * ProgressBar child of this layout.
   */
  @NonNull
  public final LayoutLoadingFullscreenBinding loading;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView warning;

  private FragmentPdfArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackButtonToolbar appToolbar, @NonNull LayoutLoadingFullscreenBinding loading,
      @NonNull ProgressBar loadingBar, @NonNull PDFView pdfView, @NonNull TextView warning) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.loading = loading;
    this.loadingBar = loadingBar;
    this.pdfView = pdfView;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params for the root without attaching it;
    // attaching is decided just below.
    View root = inflater.inflate(R.layout.fragment_pdf_article, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfArticleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the break leaves it on the first absent child. For
    // example, with loadingBar missing, appToolbar and loading succeed and R.id.loadingBar is
    // reported.
    missingId: {
      id = R.id.appToolbar;
      BackButtonToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs before loadingBar, pdfView and warning are looked up, so an exception
      // from it escapes before those checks happen.
      LayoutLoadingFullscreenBinding binding_loading = LayoutLoadingFullscreenBinding.bind(loading);

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five children are found, so a
      // wrong root type shows up as ClassCastException.
      return new FragmentPdfArticleBinding((ConstraintLayout) rootView, appToolbar,
          binding_loading, loadingBar, pdfView, warning);
    }
    // getResourceName gives the package:type/entry name for the message and throws
    // Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
