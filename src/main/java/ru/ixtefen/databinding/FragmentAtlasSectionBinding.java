/*
 * Binds fragment_atlas_section, whose root is a LinearLayout rather than a ConstraintLayout. It
 * holds a back-button toolbar, a dataTitle TextView, a LanguagesWidget, a loadingShade view and an
 * EpoxyRecyclerView of sections. inflate() creates the tree and hands it to bind(). bind()
 * resolves the five children by id in a fixed order and builds the binding only if all are
 * present.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.BackButtonToolbar;
import ru.ixtefen.ui.core.widget.LanguagesWidget;

public final class FragmentAtlasSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButtonToolbar appToolbar;

  @NonNull
  public final TextView dataTitle;

  @NonNull
  public final LanguagesWidget languages;

  @NonNull
  public final View loadingShade;

  @NonNull
  public final EpoxyRecyclerView sectionsRecycler;

  private FragmentAtlasSectionBinding(@NonNull LinearLayout rootView,
      @NonNull BackButtonToolbar appToolbar, @NonNull TextView dataTitle,
      @NonNull LanguagesWidget languages, @NonNull View loadingShade,
      @NonNull EpoxyRecyclerView sectionsRecycler) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.dataTitle = dataTitle;
    this.languages = languages;
    this.loadingShade = loadingShade;
    this.sectionsRecycler = sectionsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtlasSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is not attached, and the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtlasSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the manual addView needs a non-null parent whenever attachToParent is
    // true, otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_atlas_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtlasSectionBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is named in the exception.
    int id;
    // Checks run top to bottom, so only the earliest missing id is reported: if languages and
    // sectionsRecycler are both absent, id is R.id.languages at the break.
    missingId: {
      id = R.id.appToolbar;
      BackButtonToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.dataTitle;
      TextView dataTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataTitle == null) {
        break missingId;
      }

      id = R.id.languages;
      LanguagesWidget languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.loadingShade;
      View loadingShade = ViewBindings.findChildViewById(rootView, id);
      if (loadingShade == null) {
        break missingId;
      }

      id = R.id.sectionsRecycler;
      EpoxyRecyclerView sectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed; a different root
      // type throws ClassCastException.
      return new FragmentAtlasSectionBinding((LinearLayout) rootView, appToolbar, dataTitle,
          languages, loadingShade, sectionsRecycler);
    }
    // The full package:type/entry name of the missing view is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
