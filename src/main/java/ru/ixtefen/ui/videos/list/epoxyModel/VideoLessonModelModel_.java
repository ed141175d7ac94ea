/*
 * Describes one video-lesson row in an Epoxy RecyclerView list. It holds the row's ids, texts,
 * loading and watched flags, preview URL and card-click callback, builds a VideoLessonModel view
 * in code, and pushes its values onto that view when bound. Its fluent setters report each change
 * through onMutation and record required attributes in a bit set, and addTo rejects the model
 * until lessonId, title, videoId, subtitle and time are set. equals and hashCode cover the same
 * values, so Epoxy can diff models, and bind(object, previousModel) updates only the view
 * properties that differ. handlePreBind and handlePostBind check that the model did not change
 * between being added and being bound.
 */
package ru.ixtefen.ui.videos.list.epoxyModel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public class VideoLessonModelModel_ extends EpoxyModel<VideoLessonModel> implements GeneratedModel<VideoLessonModel>, VideoLessonModelModelBuilder {
  private OnModelBoundListener<VideoLessonModelModel_, VideoLessonModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoLessonModelModel_, VideoLessonModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VideoLessonModelModel_, VideoLessonModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VideoLessonModelModel_, VideoLessonModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required attributes have been given a value: bit 2 videoId, 3 lessonId, 4 title,
   * 5 subtitle, 6 time. Setters set their bit, addTo reads them, and reset clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);
  private boolean isLoading_Boolean = false;
  private boolean isWatched_Boolean = false;
  private String videoId_String;
  private String lessonId_String;
  /**
   * Each text attribute can hold a literal CharSequence, a string resource with optional format
   * arguments, or a plurals resource with a quantity. It is turned into text only when bound,
   * using the view's Context, so resources resolve against the view's configuration.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();
  private StringAttributeData subtitle_StringAttributeData = new StringAttributeData();
  private StringAttributeData time_StringAttributeData = new StringAttributeData();
  /**
   * Starts with a null default. No bit in the required set belongs to the preview URL, so addTo
   * never demands it.
   */
  private StringAttributeData previewUrl_StringAttributeData = new StringAttributeData((CharSequence) null);
  /**
   * Callback that takes two strings. Only whether it is null takes part in equals, hashCode and
   * incremental bind, so swapping one non-null callback for another does not count as a change.
   */
  private Function2<? super String, ? super String, Unit> cardClickListener_Function2 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class registers the model with the controller first, and the required-value checks
    // then run. A model missing a value therefore fails while the controller is building its
    // models, not later at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checks run in this order: lessonId, title, videoId, subtitle, time, and the first missing
    // one is reported. For example, if videoId and time are both unset, the message names videoId.
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for lessonId");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for videoId");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setSubtitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setTime");
    }
  }

  @NonNull
  @Override
  public VideoLessonModel buildView(@NonNull ViewGroup parent) {
    // The view is created in code from the parent's Context, which is why both layout-resource
    // hooks below throw.
    VideoLessonModel v = new VideoLessonModel(parent.getContext());
    // Fills the parent's width and wraps its content's height. MarginLayoutParams lets a parent
    // apply margins to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VideoLessonModel object,
      final int position) {
    // Compares the model's current state against the state recorded when it was added. Any setter
    // called on this model after addTo makes this throw with the given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(VideoLessonModel object) {
    // Pushes every attribute onto the view, whatever the view held before. Text attributes are
    // resolved to strings here with the view's Context, and the two id strings are written
    // straight to public fields of the view.
    super.bind(object);
    object.isLoading(isLoading_Boolean);
    object.setPreviewUrl(previewUrl_StringAttributeData.toString(object.getContext()));
    object.setCardClickListener(cardClickListener_Function2);
    object.lessonId = lessonId_String;
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.isWatched(isWatched_Boolean);
    object.videoId = videoId_String;
    object.setSubtitle(subtitle_StringAttributeData.toString(object.getContext()));
    object.setTime(time_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(VideoLessonModel object, EpoxyModel previousModel) {
    // Without an earlier model of this class there is nothing to compare, so a full bind pushes
    // every attribute.
    if (!(previousModel instanceof VideoLessonModelModel_)) {
      bind(object);
      return;
    }
    VideoLessonModelModel_ that = (VideoLessonModelModel_) previousModel;
    // Calls the base bind directly, not this class's full bind, so only the attributes checked
    // below reach the view. For example, if the previous model differs only in isWatched going
    // from true to false, the only call made is isWatched(false).
    super.bind(object);
    if (isLoading_Boolean != that.isLoading_Boolean) {
      object.isLoading(isLoading_Boolean);
    }
    if (previewUrl_StringAttributeData != null ? !previewUrl_StringAttributeData.equals(that.previewUrl_StringAttributeData) : that.previewUrl_StringAttributeData != null) {
      object.setPreviewUrl(previewUrl_StringAttributeData.toString(object.getContext()));
    }
    // Because only null versus non-null is compared, the view keeps its old callback when both
    // models hold different non-null callbacks.
    if ((cardClickListener_Function2 == null) != (that.cardClickListener_Function2 == null)) {
      object.setCardClickListener(cardClickListener_Function2);
    }
    if (lessonId_String != null ? !lessonId_String.equals(that.lessonId_String) : that.lessonId_String != null) {
      object.lessonId = lessonId_String;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (isWatched_Boolean != that.isWatched_Boolean) {
      object.isWatched(isWatched_Boolean);
    }
    if (videoId_String != null ? !videoId_String.equals(that.videoId_String) : that.videoId_String != null) {
      object.videoId = videoId_String;
    }
    if (subtitle_StringAttributeData != null ? !subtitle_StringAttributeData.equals(that.subtitle_StringAttributeData) : that.subtitle_StringAttributeData != null) {
      object.setSubtitle(subtitle_StringAttributeData.toString(object.getContext()));
    }
    if (time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null) {
      object.setTime(time_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final VideoLessonModel object, int position) {
    // The bound listener runs after all attributes are on the view, then the state check runs
    // again. A listener that mutates this model causes the "during the bind call" failure.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after every setter in bind and after the bound listener, so the view already
    // holds the complete set of props.
    object.useProps();
  }

  @Override
  public VideoLessonModelModel_ onBind(
      OnModelBoundListener<VideoLessonModelModel_, VideoLessonModel> listener) {
    // Each listener setter goes through onMutation like the attribute setters do. Only the
    // listener's presence takes part in equals and hashCode, so that presence is also part of the
    // state checked before and after binding.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VideoLessonModel object) {
    // The unbound listener sees the view before its callback is removed. Clearing the callback
    // keeps a recycled view from holding on to this model's click handler.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setCardClickListener(null);
  }

  @Override
  public VideoLessonModelModel_ onUnbind(
      OnModelUnboundListener<VideoLessonModelModel_, VideoLessonModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      VideoLessonModel object) {
    // The user listener is notified before the base class handles the new visibility state. The
    // same order applies in onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VideoLessonModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoLessonModelModel_, VideoLessonModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VideoLessonModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public VideoLessonModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoLessonModelModel_, VideoLessonModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoLessonModelModel_ isLoading(boolean isLoading) {
    // Neither boolean flag has a bit in the required set, so both fall back to false when never
    // set.
    onMutation();
    this.isLoading_Boolean = isLoading;
    return this;
  }

  public boolean isLoading() {
    return isLoading_Boolean;
  }

  @Override
  public VideoLessonModelModel_ isWatched(boolean isWatched) {
    onMutation();
    this.isWatched_Boolean = isWatched;
    return this;
  }

  public boolean isWatched() {
    return isWatched_Boolean;
  }

  @Override
  public VideoLessonModelModel_ videoId(@NotNull String videoId) {
    // A null videoId is rejected before its bit is set, so a failed call leaves the attribute
    // marked unassigned.
    if (videoId == null) {
      throw new IllegalArgumentException("videoId cannot be null");
    }
    // Marks videoId as supplied for the check in addTo. onMutation then lets the base class react
    // to the change before the field is written.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.videoId_String = videoId;
    return this;
  }

  @NotNull
  public String videoId() {
    return videoId_String;
  }

  @Override
  public VideoLessonModelModel_ lessonId(@NotNull String lessonId) {
    if (lessonId == null) {
      throw new IllegalArgumentException("lessonId cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.lessonId_String = lessonId;
    return this;
  }

  @NotNull
  public String lessonId() {
    return lessonId_String;
  }

  public CharSequence getTitle(Context context) {
    // Resolves whatever form the title holds into text with the given Context. A resource-backed
    // title therefore needs a Context to read.
    return title_StringAttributeData.toString(context);
  }

  @Override
  public VideoLessonModelModel_ title(@NotNull CharSequence title) {
    // In the CharSequence setters for title, subtitle and time, onMutation and the required bit
    // come before the null check.
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public VideoLessonModelModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // A resource id is a primitive, so no null check applies. The resource is looked up only when
    // the text is resolved with a Context.
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public VideoLessonModelModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public VideoLessonModelModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // Stores a plurals resource with a quantity and format arguments. The quantity selects the
    // plural form when the title is resolved.
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getSubtitle(Context context) {
    return subtitle_StringAttributeData.toString(context);
  }

  @Override
  public VideoLessonModelModel_ subtitle(@NotNull CharSequence subtitle) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    if (subtitle == null) {
      throw new IllegalArgumentException("subtitle cannot be null");
    }
    this.subtitle_StringAttributeData.setValue(subtitle);
    return this;
  }

  @Override
  public VideoLessonModelModel_ subtitle(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.subtitle_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public VideoLessonModelModel_ subtitle(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.subtitle_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public VideoLessonModelModel_ subtitleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.subtitle_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getTime(Context context) {
    return time_StringAttributeData.toString(context);
  }

  @Override
  public VideoLessonModelModel_ time(@NotNull CharSequence time) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    if (time == null) {
      throw new IllegalArgumentException("time cannot be null");
    }
    this.time_StringAttributeData.setValue(time);
    return this;
  }

  @Override
  public VideoLessonModelModel_ time(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.time_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public VideoLessonModelModel_ time(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.time_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public VideoLessonModelModel_ timeQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.time_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getPreviewUrl(Context context) {
    return previewUrl_StringAttributeData.toString(context);
  }

  @Override
  public VideoLessonModelModel_ previewUrl(@Nullable CharSequence previewUrl) {
    // Accepts null, matching the field's null default. Unlike the required text setters, no bit is
    // set here.
    onMutation();
    this.previewUrl_StringAttributeData.setValue(previewUrl);
    return this;
  }

  @Override
  public VideoLessonModelModel_ previewUrl(@StringRes int stringRes) {
    onMutation();
    this.previewUrl_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public VideoLessonModelModel_ previewUrl(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.previewUrl_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public VideoLessonModelModel_ previewUrlQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.previewUrl_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public VideoLessonModelModel_ cardClickListener(
      Function2<? super String, ? super String, Unit> cardClickListener) {
    onMutation();
    this.cardClickListener_Function2 = cardClickListener;
    return this;
  }

  public Function2<? super String, ? super String, Unit> cardClickListener() {
    return cardClickListener_Function2;
  }

  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public VideoLessonModelModel_ id(long id) {
    // Each id overload passes its values to the base class, which derives the model's id from
    // them. It then returns this class's type, so calls keep chaining with the setters above.
    super.id(id);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public VideoLessonModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public VideoLessonModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public VideoLessonModelModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public VideoLessonModelModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "varargs"})
  public VideoLessonModelModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VideoLessonModelModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be applied to it. Calling this
    // always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Set an override to customize how many items this model will take up when used in a grid. The
   * callback is given a total span count.
   *
   * <p>This is an optional method, but it is encouraged because models by default take up a single
   * item which might not be desired.
   *
   * <p>See {@link GridLayoutManager.SpanSizeLookup}
   */
  @Override
  public VideoLessonModelModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Delegates to the base class and returns this type so the fluent chain continues.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public VideoLessonModelModel_ show() {
    // show, show(boolean) and hide each delegate to the base class and return this type for
    // chaining.
    super.show();
    return this;
  }

  @Override
  public VideoLessonModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoLessonModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists for a view built in code, so this always throws as well.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public VideoLessonModelModel_ reset() {
    // Restores every field to its initial value: listeners and callback to null, flags to false,
    // ids to null, and fresh text holders with the same defaults as the field declarations.
    // Clearing the bit set makes addTo demand all five required values again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    isLoading_Boolean = false;
    isWatched_Boolean = false;
    videoId_String = null;
    lessonId_String = null;
    this.title_StringAttributeData = new StringAttributeData();
    this.subtitle_StringAttributeData = new StringAttributeData();
    this.time_StringAttributeData = new StringAttributeData();
    this.previewUrl_StringAttributeData = new StringAttributeData((CharSequence) null);
    cardClickListener_Function2 = null;
    // The base reset runs after this class's fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoLessonModelModel_)) {
      return false;
    }
    // The base class comparison runs before any field of this class is compared. Two models that
    // differ at the base level are unequal, whatever their lesson data.
    if (!super.equals(o)) {
      return false;
    }
    VideoLessonModelModel_ that = (VideoLessonModelModel_) o;
    // For all four listeners and the click callback, only presence is compared. Two models holding
    // different non-null listeners compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (isLoading_Boolean != that.isLoading_Boolean) {
      return false;
    }
    if (isWatched_Boolean != that.isWatched_Boolean) {
      return false;
    }
    // videoId, lessonId and the four text holders use null-tolerant comparison. Two nulls count as
    // equal, and one null against a value counts as different.
    if (videoId_String != null ? !videoId_String.equals(that.videoId_String) : that.videoId_String != null) {
      return false;
    }
    if (lessonId_String != null ? !lessonId_String.equals(that.lessonId_String) : that.lessonId_String != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (subtitle_StringAttributeData != null ? !subtitle_StringAttributeData.equals(that.subtitle_StringAttributeData) : that.subtitle_StringAttributeData != null) {
      return false;
    }
    if (time_StringAttributeData != null ? !time_StringAttributeData.equals(that.time_StringAttributeData) : that.time_StringAttributeData != null) {
      return false;
    }
    if (previewUrl_StringAttributeData != null ? !previewUrl_StringAttributeData.equals(that.previewUrl_StringAttributeData) : that.previewUrl_StringAttributeData != null) {
      return false;
    }
    if ((cardClickListener_Function2 == null) != (that.cardClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each field by multiplying by 31 and adding. A
    // listener or the callback adds 1 when present and 0 when absent. For example, if only the
    // bound listener is set and the base hash is h, the first step gives 31*h + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isLoading_Boolean ? 1 : 0);
    result = 31 * result + (isWatched_Boolean ? 1 : 0);
    // Null ids and text holders add 0, which matches the null handling in equals.
    result = 31 * result + (videoId_String != null ? videoId_String.hashCode() : 0);
    result = 31 * result + (lessonId_String != null ? lessonId_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (subtitle_StringAttributeData != null ? subtitle_StringAttributeData.hashCode() : 0);
    result = 31 * result + (time_StringAttributeData != null ? time_StringAttributeData.hashCode() : 0);
    result = 31 * result + (previewUrl_StringAttributeData != null ? previewUrl_StringAttributeData.hashCode() : 0);
    result = 31 * result + (cardClickListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the flags, ids and text holders. Listeners and the callback are left out, and the base
    // class's description is appended last.
    return "VideoLessonModelModel_{"
        + "isLoading_Boolean=" + isLoading_Boolean
        + ", isWatched_Boolean=" + isWatched_Boolean
        + ", videoId_String=" + videoId_String
        + ", lessonId_String=" + lessonId_String
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", subtitle_StringAttributeData=" + subtitle_StringAttributeData
        + ", time_StringAttributeData=" + time_StringAttributeData
        + ", previewUrl_StringAttributeData=" + previewUrl_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returning 0 leaves it to Epoxy to pick a view type for this model class.
    return 0;
  }
}
