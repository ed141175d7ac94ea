/*
 * Declares the chained setters for building a video lesson list item in an Epoxy controller. Every
 * method returns the builder so calls can chain, and @EpoxyBuildScope limits which builder's
 * methods are visible inside nested build lambdas. Each text property can be set four ways: a
 * plain CharSequence, a string resource, a string resource with format arguments, or a plural
 * resource chosen by quantity.
 */
package ru.ixtefen.ui.videos.list.epoxyModel;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * @see VideoLessonModelModel_
 */
@EpoxyBuildScope
public interface VideoLessonModelModelBuilder {

  /**
   * The id overloads give the item a stable identity, which Epoxy uses to diff list changes. Ids
   * should therefore be unique among the models of one controller.
   */
  VideoLessonModelModelBuilder id(long id);

  VideoLessonModelModelBuilder id(long id1, long id2);

  VideoLessonModelModelBuilder id(CharSequence key);

  VideoLessonModelModelBuilder id(CharSequence key, long id);

  VideoLessonModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

  VideoLessonModelModelBuilder id(Number... ids);

  VideoLessonModelModelBuilder lessonId(String lessonId);

  VideoLessonModelModelBuilder videoId(String videoId);

  VideoLessonModelModelBuilder title(CharSequence title);

  /**
   * Selects the plural form of pluralRes for quantity, then formats it with args. For example,
   * quantity 1 and quantity 5 can pick different forms in languages with several plural
   * categories.
   */
  VideoLessonModelModelBuilder titleQuantityRes(int pluralRes,
      int quantity, Object... args);

  VideoLessonModelModelBuilder title(int stringRes, Object... args);

  VideoLessonModelModelBuilder title(int stringRes);

  VideoLessonModelModelBuilder subtitle(CharSequence subtitle);

  VideoLessonModelModelBuilder subtitleQuantityRes(int pluralRes,
      int quantity, Object... args);

  VideoLessonModelModelBuilder subtitle(int stringRes, Object... args);

  VideoLessonModelModelBuilder subtitle(int stringRes);

  VideoLessonModelModelBuilder isWatched(boolean isWatched);

  VideoLessonModelModelBuilder previewUrl(CharSequence previewUrl);

  VideoLessonModelModelBuilder previewUrlQuantityRes(
      int pluralRes, int quantity, Object... args);

  VideoLessonModelModelBuilder previewUrl(int stringRes, Object... args);

  VideoLessonModelModelBuilder previewUrl(int stringRes);

  VideoLessonModelModelBuilder time(CharSequence time);

  VideoLessonModelModelBuilder timeQuantityRes(int pluralRes,
      int quantity, Object... args);

  VideoLessonModelModelBuilder time(int stringRes, Object... args);

  VideoLessonModelModelBuilder time(int stringRes);

  VideoLessonModelModelBuilder isLoading(boolean isLoading);

  /**
   * The listener takes two String arguments and returns Unit, which matches a Kotlin lambda of
   * type (String, String) -> Unit.
   */
  VideoLessonModelModelBuilder cardClickListener(
      Function2<? super String, ? super String, Unit> listener);

  /**
   * Bind, unbind and visibility callbacks receive both the model and the bound VideoLessonModel
   * view.
   */
  VideoLessonModelModelBuilder onBind(
      OnModelBoundListener<VideoLessonModelModel_, VideoLessonModel> listener);

  VideoLessonModelModelBuilder onUnbind(
      OnModelUnboundListener<VideoLessonModelModel_, VideoLessonModel> listener);

  VideoLessonModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoLessonModelModel_, VideoLessonModel> listener);

  VideoLessonModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoLessonModelModel_, VideoLessonModel> listener);

  /**
   * Lets the item span a custom number of grid columns instead of the default span.
   */
  VideoLessonModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
