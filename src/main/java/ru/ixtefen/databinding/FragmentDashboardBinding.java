/*
 * Binds every view of the fragment_dashboard layout, meaning its content widgets, buttons, texts,
 * a guideline and an included loading layout, to typed, final fields. inflate builds the tree and
 * passes its root to bind, which resolves each child by ID in a fixed order, wraps the loading
 * view in its own binding, and throws a NullPointerException naming the first ID it cannot find.
 * The root layout is exposed twice, through getRoot and through the field main, and both return
 * the same object.
 */
package ru.ixtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixtefen.R;
import ru.ixtefen.ui.core.widget.ShimmerView;
import ru.ixtefen.ui.core.widget.button.SocialNetworkButtonMiddle;
import ru.ixtefen.ui.dashboard.widget.ArticlesWidget;
import ru.ixtefen.ui.dashboard.widget.Atlas3dWidget;
import ru.ixtefen.ui.dashboard.widget.AtlasWidget;
import ru.ixtefen.ui.dashboard.widget.TextTestsWidget;
import ru.ixtefen.ui.dashboard.widget.VideosWidget;

/**
 * Instances come only from bind through the private constructor, so callers never see a binding
 * with some views unset.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anatomySystem;

  @NonNull
  public final TextView anatomySystemHeader;

  @NonNull
  public final ShimmerView anatomySystemShimmer;

  @NonNull
  public final ArticlesWidget articles;

  @NonNull
  public final AtlasWidget atlas;

  @NonNull
  public final Atlas3dWidget atlas3d;

  @NonNull
  public final Button integrityTestButton;

  /**
   * Holds a nested binding for the included loading layout rather than a plain view, so that
   * layout's inner views are reached through it.
   */
  @NonNull
  public final LayoutLoadingFullscreenBinding loading;

  /**
   * Same object as rootView: bind casts the root once and passes it for both, so main is the root
   * layout, not a child of it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SocialNetworkButtonMiddle searchButton;

  @NonNull
  public final SocialNetworkButtonMiddle settingsButton;

  @NonNull
  public final TextTestsWidget textTests;

  @NonNull
  public final ImageView userAvatar;

  /**
   * A Guideline is a layout helper that still sits in the view tree, so bind requires it like any
   * other child.
   */
  @NonNull
  public final Guideline verticalMiddle;

  @NonNull
  public final VideosWidget videos;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView anatomySystem, @NonNull TextView anatomySystemHeader,
      @NonNull ShimmerView anatomySystemShimmer, @NonNull ArticlesWidget articles,
      @NonNull AtlasWidget atlas, @NonNull Atlas3dWidget atlas3d,
      @NonNull Button integrityTestButton, @NonNull LayoutLoadingFullscreenBinding loading,
      @NonNull ConstraintLayout main, @NonNull SocialNetworkButtonMiddle searchButton,
      @NonNull SocialNetworkButtonMiddle settingsButton, @NonNull TextTestsWidget textTests,
      @NonNull ImageView userAvatar, @NonNull Guideline verticalMiddle,
      @NonNull VideosWidget videos) {
    this.rootView = rootView;
    this.anatomySystem = anatomySystem;
    this.anatomySystemHeader = anatomySystemHeader;
    this.anatomySystemShimmer = anatomySystemShimmer;
    this.articles = articles;
    this.atlas = atlas;
    this.atlas3d = atlas3d;
    this.integrityTestButton = integrityTestButton;
    this.loading = loading;
    this.main = main;
    this.searchButton = searchButton;
    this.settingsButton = settingsButton;
    this.textTests = textTests;
    this.userAvatar = userAvatar;
    this.verticalMiddle = verticalMiddle;
    this.videos = videos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root; attachToRoot is false
    // because attaching, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view. For example,
    // if articles is absent, the three anatomySystem views are found first, then the block stops
    // and R.id.articles is reported.
    missingId: {
      id = R.id.anatomySystem;
      TextView anatomySystem = ViewBindings.findChildViewById(rootView, id);
      if (anatomySystem == null) {
        break missingId;
      }

      id = R.id.anatomySystemHeader;
      TextView anatomySystemHeader = ViewBindings.findChildViewById(rootView, id);
      if (anatomySystemHeader == null) {
        break missingId;
      }

      id = R.id.anatomySystemShimmer;
      ShimmerView anatomySystemShimmer = ViewBindings.findChildViewById(rootView, id);
      if (anatomySystemShimmer == null) {
        break missingId;
      }

      id = R.id.articles;
      ArticlesWidget articles = ViewBindings.findChildViewById(rootView, id);
      if (articles == null) {
        break missingId;
      }

      id = R.id.atlas;
      AtlasWidget atlas = ViewBindings.findChildViewById(rootView, id);
      if (atlas == null) {
        break missingId;
      }

      id = R.id.atlas3d;
      Atlas3dWidget atlas3d = ViewBindings.findChildViewById(rootView, id);
      if (atlas3d == null) {
        break missingId;
      }

      id = R.id.integrityTestButton;
      Button integrityTestButton = ViewBindings.findChildViewById(rootView, id);
      if (integrityTestButton == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading view is found as a plain View and then bound as its own layout; any exception
      // from that nested bind escapes here, before the remaining lookups run.
      LayoutLoadingFullscreenBinding binding_loading = LayoutLoadingFullscreenBinding.bind(loading);

      // main needs no lookup or null check because it is the root; a root of another type throws
      // ClassCastException here, before searchButton is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.searchButton;
      SocialNetworkButtonMiddle searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      SocialNetworkButtonMiddle settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.textTests;
      TextTestsWidget textTests = ViewBindings.findChildViewById(rootView, id);
      if (textTests == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.verticalMiddle;
      Guideline verticalMiddle = ViewBindings.findChildViewById(rootView, id);
      if (verticalMiddle == null) {
        break missingId;
      }

      id = R.id.videos;
      VideosWidget videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      // The cast root appears twice in this call, first as rootView and then as main.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, anatomySystem,
          anatomySystemHeader, anatomySystemShimmer, articles, atlas, atlas3d, integrityTestButton,
          binding_loading, main, searchButton, settingsButton, textTests, userAvatar, verticalMiddle,
          videos);
    }
    // getResourceName gives the package:type/entry form of the ID for the message, and throws
    // Resources.NotFoundException if no resource matches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
