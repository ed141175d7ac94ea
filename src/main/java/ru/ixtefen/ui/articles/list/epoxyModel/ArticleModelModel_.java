/*
 * Epoxy model that builds an ArticleModel view in code and copies a loading flag, a completion
 * flag, an article ID, a title, a subtitle and a click listener onto it. Callers set values
 * through the fluent setters, each of which calls onMutation, and then add the model to an
 * EpoxyController, where addTo requires that articleId, title and subtitle were set. On binding,
 * bind copies every value, or only the changed ones when the previous model is of this class.
 * handlePostBind then runs the bound listener and checks that the model did not change. equals and
 * hashCode decide whether a rebind is needed and treat listeners only by whether they are set.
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

/**
 * Implements ArticleModelModelBuilder, and every setter returns this same instance, so calls can
 * be chained through either the interface or this class.
 */
public class ArticleModelModel_ extends EpoxyModel<ArticleModel> implements GeneratedModel<ArticleModel>, ArticleModelModelBuilder {
  /**
   * Optional lifecycle and visibility callbacks; each stays null until its setter is called, and
   * each call site skips it while it is null.
   */
  private OnModelBoundListener<ArticleModelModel_, ArticleModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ArticleModelModel_, ArticleModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ArticleModelModel_, ArticleModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ArticleModelModel_, ArticleModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required attributes have been set: bit 2 for articleId, bit 3 for title and bit
   * 4 for subtitle. Only these three bits are set and checked in this class, and reset clears all
   * of them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  private boolean isLoading_Boolean = false;
  private boolean isCompleted_Boolean = false;
  private String articleId_String = null;
  /**
   * Holds either a CharSequence or a string or plural resource with format arguments; the text is
   * resolved against a Context only when bound or read through getTitle or getSubtitle.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();
  private StringAttributeData subtitle_StringAttributeData = new StringAttributeData();
  /**
   * Stored as a plain View.OnClickListener; the OnModelClickListener overload wraps its argument
   * before storing it here.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class registers the model first and the debug validation runs next; the
    // required-attribute checks only run after both.
    super.addTo(controller);
    addWithDebugValidation(controller);

    // For example, a model given only articleId and title passes the first two checks and fails
    // here at the subtitle check with an IllegalStateException.
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) throw new IllegalStateException("A value is required for articleId");
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) throw new IllegalStateException("A value is required for setTitle");
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) throw new IllegalStateException("A value is required for setSubtitle");
  }

  @Override
  public ArticleModel buildView(ViewGroup parent) {
    // The view is created in code from the parent's context, with full width and a height that
    // wraps its content, so no layout resource is involved.
    ArticleModel v = new ArticleModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ArticleModel object, int position) {
    // Runs before each bind and fails if the model's state now differs from the state recorded
    // when it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ArticleModel object) {
    // A full bind pushes every stored value onto the view; the title and subtitle are resolved to
    // text with the view's own context.
    super.bind(object);
    object.isLoading(isLoading_Boolean);
    object.setClickListener(clickListener_OnClickListener);
    object.articleId = articleId_String;
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setSubtitle(subtitle_StringAttributeData.toString(object.getContext()));
    object.isCompleted(isCompleted_Boolean);
  }

  @Override
  public void bind(ArticleModel object, EpoxyModel previousModel) {
    // A null or different kind of previous model gives no values to compare against, so this falls
    // back to the full bind.
    if (!(previousModel instanceof ArticleModelModel_)) {
      bind(object);
      return;
    }
    ArticleModelModel_ that = (ArticleModelModel_) previousModel;
    super.bind(object);

    if (isLoading_Boolean != that.isLoading_Boolean) {
      object.isLoading(isLoading_Boolean);
    }
    // Listeners are compared only by whether they are null, so replacing one non-null listener
    // with another does not call setClickListener here.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Null-safe comparison: the view field is only written when exactly one side is null or the
    // two strings differ.
    if ((articleId_String != null ? !articleId_String.equals(that.articleId_String) : that.articleId_String != null)) {
      object.articleId = articleId_String;
    }
    // StringAttributeData equality decides whether the title must be resolved and set again, so an
    // unchanged resource or text skips the resource lookup.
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

  @Override
  public void handlePostBind(ArticleModel object, int position) {
    // The bound listener runs before the validation, so a listener that changes this model
    // triggers the "changed during the bind call" failure.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // Called last, after all setters and the bound listener have run on the view.
      object.useProps();
  }

  @Override
  public ArticleModelModel_ onBind(
      OnModelBoundListener<ArticleModelModel_, ArticleModel> onModelBoundListener) {
    // Each setter calls onMutation so the base class can detect changes made to a model that has
    // already been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ArticleModel object) {
    super.unbind(object);
    // The unbound listener is called before the view's click listener is cleared, so it still sees
    // the view as it was bound.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
      // Clearing the listener stops a recycled view from keeping a reference to the listener of
      // the model it was last bound to.
      object.setClickListener(null);
  }

  @Override
  public ArticleModelModel_ onUnbind(
      OnModelUnboundListener<ArticleModelModel_, ArticleModel> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ArticleModel object) {
    // The model's own listener is called before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ArticleModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ArticleModelModel_, ArticleModel> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ArticleModel object) {
    // Forwards the visible percentages and pixel sizes unchanged to the registered listener, if
    // any, before the base class handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ArticleModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ArticleModelModel_, ArticleModel> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ArticleModelModel_ isLoading(boolean isLoading) {
    onMutation();
    this.isLoading_Boolean = isLoading;
    return this;
  }

  public boolean isLoading() {
    return isLoading_Boolean;
  }

  @Override
  public ArticleModelModel_ isCompleted(boolean isCompleted) {
    onMutation();
    this.isCompleted_Boolean = isCompleted;
    return this;
  }

  public boolean isCompleted() {
    return isCompleted_Boolean;
  }

  @Override
  public ArticleModelModel_ articleId(String articleId) {
    // A null ID is rejected with IllegalArgumentException before the required bit is set, so a
    // failed call leaves articleId unassigned.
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

  @Override
  public ArticleModelModel_ title(CharSequence title) {
    onMutation();
    // The title bit is set before the null check, so a null title throws but still leaves bit 3
    // set.
    assignedAttributes_epoxyGeneratedModel.set(3);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public ArticleModelModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    // The resource overloads accept any int without checking it; the resource is only looked up
    // when the title is resolved against a Context.
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ArticleModelModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ArticleModelModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    // Stores the plural resource, the quantity that selects the plural form and the format
    // arguments; all three are used when the text is resolved.
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getSubtitle(Context context) {
    return subtitle_StringAttributeData.toString(context);
  }

  @Override
  public ArticleModelModel_ subtitle(CharSequence subtitle) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    if (subtitle == null) {
      throw new IllegalArgumentException("subtitle cannot be null");
    }
    this.subtitle_StringAttributeData.setValue(subtitle);
    return this;
  }

  @Override
  public ArticleModelModel_ subtitle(int stringRes) {
    onMutation();
    // The subtitle overloads mirror the title ones and mark bit 4 in the same way.
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.subtitle_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ArticleModelModel_ subtitle(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.subtitle_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ArticleModelModel_ subtitleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.subtitle_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ArticleModelModel_ clickListener(
      OnModelClickListener<ArticleModelModel_, ArticleModel> clickListener) {
    onMutation();
    // Null clears the listener; otherwise the model-aware listener is wrapped in
    // WrappedEpoxyModelClickListener so it can be stored as a View.OnClickListener.
    if (clickListener == null) {
      clickListener_OnClickListener = null;
    } else {
              clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);

    }
    return this;
  }

  @Override
  public ArticleModelModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public ArticleModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ArticleModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ArticleModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ArticleModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ArticleModelModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ArticleModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ArticleModelModel_ layout(int layoutRes) {
    // Views here are built in code, so setting a layout resource always throws
    // UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ArticleModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ArticleModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ArticleModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ArticleModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ArticleModelModel_ reset() {
    // Restores every field to its declared default; title and subtitle get fresh
    // StringAttributeData instances, and the base class is reset last.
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

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ArticleModelModel_)) {
      return false;
    }
    // Base-class state such as the ID must match before any field of this class is compared.
    if (!super.equals(o)) {
      return false;
    }
    ArticleModelModel_ that = (ArticleModelModel_) o;
    // Listeners count only by being set or not, so two models that differ only in listener
    // instances are equal and do not force a rebind.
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

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term multiplies the running result by 31 and adds the next field's value; for example,
    // a base hash of 1 with only the bound listener set gives 31 * 1 + 1 = 32 after this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isLoading_Boolean ? 1 : 0);
    result = 31 * result + (isCompleted_Boolean ? 1 : 0);
    result = 31 * result + (articleId_String != null ? articleId_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (subtitle_StringAttributeData != null ? subtitle_StringAttributeData.hashCode() : 0);
    // As in equals, the click listener adds 1 when set and 0 when null, so the hash stays
    // consistent with equals.
    result = 31 * result + (clickListener_OnClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "ArticleModelModel_{" +
        "isLoading_Boolean=" + isLoading_Boolean +
        ", isCompleted_Boolean=" + isCompleted_Boolean +
        ", articleId_String=" + articleId_String +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", subtitle_StringAttributeData=" + subtitle_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns the constant 0 as the view type for every instance of this model.
    return 0;
  }
}
