/*
 * Holds the display state of one PDF article row for an Epoxy list and applies it to a
 * PdfArticleModel view. Callers chain setters that each call onMutation, and the setters for
 * articleId, title and subtitle also mark a bit so that addTo can reject a model missing any of
 * them. Epoxy then builds the view in code, runs handlePreBind, one of the bind overloads and
 * handlePostBind in that order, and calls unbind when the view is released. equals and hashCode
 * compare attribute values but only the presence of listeners, and the diff-based bind overload
 * relies on the same comparison.
 */
package ru.ixtefen.ui.articles.list.epoxyModel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

public class PdfArticleModelModel_ extends EpoxyModel<PdfArticleModel>
    implements GeneratedModel<PdfArticleModel>, PdfArticleModelModelBuilder {
  private OnModelBoundListener<PdfArticleModelModel_, PdfArticleModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PdfArticleModelModel_, PdfArticleModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PdfArticleModelModel_, PdfArticleModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PdfArticleModelModel_, PdfArticleModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required attributes were set: articleId sets index 2, every title setter sets
   * index 3 and every subtitle setter sets index 4; addTo checks exactly these three, and reset
   * clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
  /**
   * The loading and completed flags default to false, are optional and are restored to false by
   * reset.
   */
  private boolean isLoading_Boolean = false;
  private boolean isCompleted_Boolean = false;
  private String articleId_String;
  /**
   * Holds either a literal CharSequence or a string or plural resource with format arguments,
   * resolved to text only at bind time against the view's Context.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();
  private StringAttributeData subtitle_StringAttributeData = new StringAttributeData();
  /**
   * Stays null unless a clickListener overload is called; unbind clears it from the view whatever
   * its value.
   */
  private android.view.View.OnClickListener clickListener_OnClickListener = null;

  /**
   * The required-attribute checks run after the model has been handed to the controller. For
   * example, a model given articleId and a title but no subtitle fails with "A value is required
   * for setSubtitle".
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for articleId");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setSubtitle");
    }
  }

  @Override
  public PdfArticleModel buildView(ViewGroup parent) {
    // Creates the view from the parent's Context and makes it span the full width with
    // wrap-content height, since no layout resource is involved.
    PdfArticleModel v = new PdfArticleModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PdfArticleModel object,
      final int position) {
    // Throws if the model's state changed between addTo and this bind, catching setters called on
    // a model after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Pushes every attribute onto the view; title and subtitle are resolved here with the view's
   * Context, so a resource id becomes localized text at this point, and articleId is written
   * straight to the view's field.
   */
  @Override
  public void bind(PdfArticleModel object) {
    super.bind(object);
    object.isLoading(isLoading_Boolean);
    object.setClickListener(clickListener_OnClickListener);
    object.articleId = articleId_String;
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setSubtitle(subtitle_StringAttributeData.toString(object.getContext()));
    object.isCompleted(isCompleted_Boolean);
  }

  /**
   * previousModel is the model last bound to this same view. When it is of this type, only
   * attributes that differ are re-applied; any other type falls back to the full bind.
   */
  @Override
  public void bind(PdfArticleModel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PdfArticleModelModel_)) {
      bind(object);
      return;
    }
    PdfArticleModelModel_ that = (PdfArticleModelModel_) previousModel;
    super.bind(object);
    if (isLoading_Boolean != that.isLoading_Boolean) {
      object.isLoading(isLoading_Boolean);
    }
    // Listeners are compared only by whether they are null, so replacing one non-null listener
    // with another leaves the view's current listener in place.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Null-safe comparison: a null articleId on both sides counts as equal, and a null on either
    // side alone counts as a change.
    if ((articleId_String != null ? !articleId_String.equals(that.articleId_String) : that.articleId_String != null)) {
      object.articleId = articleId_String;
    }
    // StringAttributeData.equals compares what was stored, literal or resource plus arguments, not
    // the resolved text.
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((subtitle_StringAttributeData != null ? !subtitle_StringAttributeData.equals(that.subtitle_StringAttributeData) : that.subtitle_StringAttributeData != null)) {
      object.setSubtitle(subtitle_StringAttributeData.toString(object.getContext()));
    }
    if (isCompleted_Boolean != that.isCompleted_Boolean) {
      object.isCompleted(isCompleted_Boolean);
    }
  }

  /**
   * Runs after bind: the bound listener fires first, the second validation catches a listener or
   * bind that mutated the model, and useProps is called last, once every property is on the view.
   */
  @Override
  public void handlePostBind(final PdfArticleModel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  /**
   * Setting a listener calls onMutation like any attribute, because equals and hashCode depend on
   * whether a listener is present.
   */
  @Override
  public PdfArticleModelModel_ onBind(
      OnModelBoundListener<PdfArticleModelModel_, PdfArticleModel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The click listener is cleared after the unbound listener runs, so a recycled view does not
   * keep invoking this model's handler.
   */
  @Override
  public void unbind(PdfArticleModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public PdfArticleModelModel_ onUnbind(
      OnModelUnboundListener<PdfArticleModelModel_, PdfArticleModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The caller's listener is notified before the base class handles the same visibility change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, PdfArticleModel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PdfArticleModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PdfArticleModelModel_, PdfArticleModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PdfArticleModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PdfArticleModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PdfArticleModelModel_, PdfArticleModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Optional flag: no required bit is set, so leaving it unset keeps the default false.
   */
  @Override
  public PdfArticleModelModel_ isLoading(boolean isLoading) {
    onMutation();
    this.isLoading_Boolean = isLoading;
    return this;
  }

  public boolean isLoading() {
    return isLoading_Boolean;
  }

  @Override
  public PdfArticleModelModel_ isCompleted(boolean isCompleted) {
    onMutation();
    this.isCompleted_Boolean = isCompleted;
    return this;
  }

  public boolean isCompleted() {
    return isCompleted_Boolean;
  }

  /**
   * Null is rejected before the required bit is set, so a failed call leaves articleId unassigned.
   */
  @Override
  public PdfArticleModelModel_ articleId(String articleId) {
    if (articleId == null) {
      throw new IllegalArgumentException("articleId cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.articleId_String = articleId;
    return this;
  }

  public String articleId() {
    return articleId_String;
  }

  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  /**
   * onMutation and the required bit run before the null check, so a null title throws after index
   * 3 is already marked.
   */
  @Override
  public PdfArticleModelModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  /**
   * Stores only the resource id; the text is looked up during bind with the view's Context.
   */
  @Override
  public PdfArticleModelModel_ title(
      int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PdfArticleModelModel_ title(int stringRes,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * quantity selects the plural form of pluralRes, and formatArgs fill its placeholders when the
   * text is resolved at bind time.
   */
  @Override
  public PdfArticleModelModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getSubtitle(Context context) {
    return subtitle_StringAttributeData.toString(context);
  }

  /**
   * Same ordering as title: a null subtitle throws after index 4 has been marked.
   */
  @Override
  public PdfArticleModelModel_ subtitle(CharSequence subtitle) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    if (subtitle == null) {
      throw new IllegalArgumentException("subtitle cannot be null");
    }
    this.subtitle_StringAttributeData.setValue(subtitle);
    return this;
  }

  @Override
  public PdfArticleModelModel_ subtitle(
      int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.subtitle_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public PdfArticleModelModel_ subtitle(int stringRes,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.subtitle_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PdfArticleModelModel_ subtitleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.subtitle_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Wraps the model-aware listener in a WrappedEpoxyModelClickListener so the handler receives
   * this model and its view along with the click; passing null removes any listener.
   */
  @Override
  public PdfArticleModelModel_ clickListener(
      OnModelClickListener<PdfArticleModelModel_, PdfArticleModel> listener) {
    onMutation();
    if (listener == null) {
      clickListener_OnClickListener = null;
    } else {
      clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stores the plain view listener as given, replacing any wrapped one set through the other
   * overload.
   */
  @Override
  public PdfArticleModelModel_ clickListener(android.view.View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public android.view.View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  /**
   * Each id overload delegates to the base class and returns this type so calls stay chainable.
   */
  @Override
  public PdfArticleModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PdfArticleModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PdfArticleModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PdfArticleModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PdfArticleModelModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PdfArticleModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because the view is built in code by buildView rather than inflated from a
   * layout resource.
   */
  @Override
  public PdfArticleModelModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PdfArticleModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public PdfArticleModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PdfArticleModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PdfArticleModelModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Throws for the same reason as layout, so no default layout id exists for this model.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Fresh StringAttributeData instances replace the old ones rather than clearing them, and the
   * bit set is cleared so the next addTo requires articleId, title and subtitle again.
   */
  @Override
  public PdfArticleModelModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    isLoading_Boolean = false;
    isCompleted_Boolean = false;
    articleId_String = null;
    title_StringAttributeData = new StringAttributeData();
    subtitle_StringAttributeData = new StringAttributeData();
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Listeners count only as present or absent, so two models differing only in which non-null
   * click listener they hold are equal and no rebind is triggered.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PdfArticleModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PdfArticleModelModel_ that = (PdfArticleModelModel_) o;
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
    if (isCompleted_Boolean != that.isCompleted_Boolean) {
      return false;
    }
    if ((articleId_String != null ? !articleId_String.equals(that.articleId_String) : that.articleId_String != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    if ((subtitle_StringAttributeData != null ? !subtitle_StringAttributeData.equals(that.subtitle_StringAttributeData) : that.subtitle_StringAttributeData != null)) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 when present and 0 when absent. For example, two models
   * identical except for two different non-null click listeners both add 1 at that step and hash
   * the same.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isLoading_Boolean ? 1 : 0);
    result = 31 * result + (isCompleted_Boolean ? 1 : 0);
    result = 31 * result + (articleId_String != null ? articleId_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (subtitle_StringAttributeData != null ? subtitle_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the attribute values and the click listener but none of the bound, unbound or visibility
   * listeners, then appends the base class description.
   */
  @Override
  public String toString() {
    return "PdfArticleModelModel_{" +
        "isLoading_Boolean=" + isLoading_Boolean +
        ", isCompleted_Boolean=" + isCompleted_Boolean +
        ", articleId_String=" + articleId_String +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", subtitle_StringAttributeData=" + subtitle_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  /**
   * Returns 0 for every instance of this model.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
