/*
 * Describes one atlas section row for an Epoxy list and binds it to a programmatically built
 * AtlasSectionModel view. Fluent setters store values in private fields, and each setter calls
 * onMutation first so the base model can see changes. addTo checks that sectionId, systemId and a
 * title were supplied before the model enters a controller. bind copies every field onto the view;
 * the diffing bind only touches fields that differ from the previous model. handlePostBind then
 * calls useProps on the view, and unbind detaches both click listeners and calls cleanUp. equals
 * and hashCode cover every field so the controller can tell whether a row changed.
 */
package ru.ixtefen.ui.atlas.section.epoxyModel;

import android.content.Context;
import android.view.View.OnClickListener;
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
 * Uses AtlasSectionModel as the view type, and every chainable setter returns this concrete class
 * so calls can be chained without casts.
 */
public class AtlasSectionModelModel_ extends EpoxyModel<AtlasSectionModel>
    implements GeneratedModel<AtlasSectionModel>, AtlasSectionModelModelBuilder {
  private OnModelBoundListener<AtlasSectionModelModel_, AtlasSectionModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AtlasSectionModelModel_, AtlasSectionModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AtlasSectionModelModel_, AtlasSectionModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AtlasSectionModelModel_, AtlasSectionModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required attributes were set: bit 5 for sectionId, bit 6 for systemId and bit 7
   * for any title setter; addTo reads only these three bits and reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(11);
  /**
   * Primitive attributes start at false or 0, so a model that never sets them binds those
   * defaults; reset restores the same values.
   */
  private boolean hasArticle_Boolean = false;
  private boolean isLoading_Boolean = false;
  private int totalQuestionsCount_Int = 0;
  private int correctAnswersCount_Int = 0;
  private int wrongAnswersCount_Int = 0;
  private String sectionId_String;
  private String systemId_String;
  /**
   * Title and image URL are held as StringAttributeData so they can come from a literal
   * CharSequence, a string resource, a formatted resource or a plural resource; they are turned
   * into text only at bind time with the view's Context.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();
  private StringAttributeData imageUrl_StringAttributeData = new StringAttributeData(null);
  /**
   * Listeners are plain OnClickListener values; the model-aware overloads wrap their argument
   * before storing it here.
   */
  private OnClickListener clickListener_OnClickListener = null;
  private OnClickListener articleClickListener_OnClickListener = null;

  /**
   * Runs the base add logic and debug validation first, then throws IllegalStateException naming
   * the first missing required attribute, checked in the order systemId, title, sectionId; a model
   * missing all three reports systemId.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for systemId");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(7)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for sectionId");
    }
  }

  /**
   * Creates the row view in code with the parent's Context, filling the parent's width and
   * wrapping its content in height; no layout resource is involved.
   */
  @Override
  public AtlasSectionModel buildView(ViewGroup parent) {
    AtlasSectionModel view = new AtlasSectionModel(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Runs before binding and fails if the model's state differs from its state when it was added,
   * so a setter called between addTo and bind is reported here.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AtlasSectionModel object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: pushes every stored value onto the view, resolving title and image URL to text
   * through the view's own Context; sectionId and systemId are written straight into view fields
   * rather than through setters.
   */
  @Override
  public void bind(AtlasSectionModel object) {
    super.bind(object);
    object.hasArticle(hasArticle_Boolean);
    object.isLoading(isLoading_Boolean);
    object.setTotalQuestionsCount(totalQuestionsCount_Int);
    object.setImageUrl(imageUrl_StringAttributeData.toString(object.getContext()));
    object.setCorrectAnswersCount(correctAnswersCount_Int);
    object.systemId = systemId_String;
    object.setClickListener(clickListener_OnClickListener);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.sectionId = sectionId_String;
    object.setArticleClickListener(articleClickListener_OnClickListener);
    object.setWrongAnswersCount(wrongAnswersCount_Int);
  }

  /**
   * Partial bind used when the view held a different model before; if that model is of another
   * class, there is nothing to compare, so it falls back to the full bind.
   */
  @Override
  public void bind(AtlasSectionModel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AtlasSectionModelModel_)) {
      bind(object);
      return;
    }
    AtlasSectionModelModel_ that = (AtlasSectionModelModel_) previousModel;
    // Only the base bind runs unconditionally here; each attribute below is pushed to the view
    // only when it differs from the previous model's value.
    super.bind(object);
    if (hasArticle_Boolean != that.hasArticle_Boolean) {
      object.hasArticle(hasArticle_Boolean);
    }
    if (isLoading_Boolean != that.isLoading_Boolean) {
      object.isLoading(isLoading_Boolean);
    }
    if (totalQuestionsCount_Int != that.totalQuestionsCount_Int) {
      object.setTotalQuestionsCount(totalQuestionsCount_Int);
    }
    // StringAttributeData values are compared with equals, so a title moving from a resource id to
    // a literal with the same text still counts as changed and is re-sent.
    if (imageUrl_StringAttributeData != null ? !imageUrl_StringAttributeData.equals(that.imageUrl_StringAttributeData) : that.imageUrl_StringAttributeData != null) {
      object.setImageUrl(imageUrl_StringAttributeData.toString(object.getContext()));
    }
    if (correctAnswersCount_Int != that.correctAnswersCount_Int) {
      object.setCorrectAnswersCount(correctAnswersCount_Int);
    }
    if (systemId_String != null ? !systemId_String.equals(that.systemId_String) : that.systemId_String != null) {
      object.systemId = systemId_String;
    }
    // Listeners are compared only by whether each one is set: going from null to non-null or back
    // re-sends the listener, while two different non-null listeners leave the view's current
    // listener in place.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (sectionId_String != null ? !sectionId_String.equals(that.sectionId_String) : that.sectionId_String != null) {
      object.sectionId = sectionId_String;
    }
    if ((articleClickListener_OnClickListener == null) != (that.articleClickListener_OnClickListener == null)) {
      object.setArticleClickListener(articleClickListener_OnClickListener);
    }
    if (wrongAnswersCount_Int != that.wrongAnswersCount_Int) {
      object.setWrongAnswersCount(wrongAnswersCount_Int);
    }
  }

  /**
   * Runs after bind: notifies the bound listener if set, checks the listener did not mutate the
   * model during binding, and finally calls useProps so the view applies all the values it
   * received in one step.
   */
  @Override
  public void handlePostBind(AtlasSectionModel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  @Override
  public AtlasSectionModelModel_ onBind(
      OnModelBoundListener<AtlasSectionModelModel_, AtlasSectionModel> listener) {
    // onMutation lets the base class detect a setter called after the model was added to a
    // controller; it precedes the assignment in each setter.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Notifies the unbound listener first, then clears both click listeners on the view so a
   * recycled view does not keep calling this model's handlers, then calls cleanUp.
   */
  @Override
  public void unbind(AtlasSectionModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
    object.setArticleClickListener(null);
    object.cleanUp();
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  @Override
  public AtlasSectionModelModel_ onUnbind(
      OnModelUnboundListener<AtlasSectionModelModel_, AtlasSectionModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The registered listener, if any, sees the visibility state before the base class handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AtlasSectionModel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when this model's visibility state is changed.
   */
  @Override
  public AtlasSectionModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AtlasSectionModelModel_, AtlasSectionModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Passes the visible fractions and pixel sizes to the registered listener before the base class
   * handler runs.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AtlasSectionModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when this model's visibility changes.
   */
  @Override
  public AtlasSectionModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AtlasSectionModelModel_, AtlasSectionModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AtlasSectionModelModel_ hasArticle(boolean hasArticle) {
    onMutation();
    this.hasArticle_Boolean = hasArticle;
    return this;
  }

  /**
   * Getters with the same name as the setters return the stored value without calling onMutation,
   * so reading never counts as a change.
   */
  public boolean hasArticle() {
    return hasArticle_Boolean;
  }

  @Override
  public AtlasSectionModelModel_ isLoading(boolean isLoading) {
    onMutation();
    this.isLoading_Boolean = isLoading;
    return this;
  }

  public boolean isLoading() {
    return isLoading_Boolean;
  }

  @Override
  public AtlasSectionModelModel_ totalQuestionsCount(int totalQuestionsCount) {
    onMutation();
    this.totalQuestionsCount_Int = totalQuestionsCount;
    return this;
  }

  public int totalQuestionsCount() {
    return totalQuestionsCount_Int;
  }

  @Override
  public AtlasSectionModelModel_ correctAnswersCount(int correctAnswersCount) {
    onMutation();
    this.correctAnswersCount_Int = correctAnswersCount;
    return this;
  }

  public int correctAnswersCount() {
    return correctAnswersCount_Int;
  }

  @Override
  public AtlasSectionModelModel_ wrongAnswersCount(int wrongAnswersCount) {
    onMutation();
    this.wrongAnswersCount_Int = wrongAnswersCount;
    return this;
  }

  public int wrongAnswersCount() {
    return wrongAnswersCount_Int;
  }

  /**
   * Rejects null with IllegalArgumentException before marking bit 5 or mutating, so a failed call
   * leaves the model unchanged and still missing sectionId.
   */
  @Override
  public AtlasSectionModelModel_ sectionId(String sectionId) {
    if (sectionId == null) {
      throw new IllegalArgumentException("sectionId cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.sectionId_String = sectionId;
    return this;
  }

  public String sectionId() {
    return sectionId_String;
  }

  /**
   * Same pattern as sectionId: a null value throws before bit 6 is set, and only a non-null value
   * satisfies the addTo check.
   */
  @Override
  public AtlasSectionModelModel_ systemId(String systemId) {
    if (systemId == null) {
      throw new IllegalArgumentException("systemId cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.systemId_String = systemId;
    return this;
  }

  public String systemId() {
    return systemId_String;
  }

  /**
   * Resolves the stored title with the caller's Context, so resource-based titles need a Context
   * to read.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  /**
   * Marks bit 7 and calls onMutation before the null check, then stores the CharSequence inside
   * the existing StringAttributeData instead of replacing the object.
   */
  @Override
  public AtlasSectionModelModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  /**
   * Each title overload marks bit 7, so a string id, a formatted string id or a plural id all
   * satisfy the required title check in addTo.
   */
  @Override
  public AtlasSectionModelModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public AtlasSectionModelModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Keeps the plural resource id, the quantity used to pick the plural form, and the format
   * arguments; the text is resolved at bind time.
   */
  @Override
  public AtlasSectionModelModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(7);
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getImageUrl(Context context) {
    return imageUrl_StringAttributeData.toString(context);
  }

  /**
   * The image URL has no required bit, so leaving it unset passes addTo and binds whatever the
   * initial StringAttributeData(null) resolves to.
   */
  @Override
  public AtlasSectionModelModel_ imageUrl(CharSequence imageUrl) {
    onMutation();
    this.imageUrl_StringAttributeData.setValue(imageUrl);
    return this;
  }

  @Override
  public AtlasSectionModelModel_ imageUrl(int stringRes) {
    onMutation();
    this.imageUrl_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public AtlasSectionModelModel_ imageUrl(int stringRes, Object... formatArgs) {
    onMutation();
    this.imageUrl_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public AtlasSectionModelModel_ imageUrlQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.imageUrl_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Wraps a model-aware listener in WrappedEpoxyModelClickListener so the view receives a plain
   * OnClickListener; null clears the stored listener instead of wrapping it.
   */
  @Override
  public AtlasSectionModelModel_ clickListener(
      OnModelClickListener<AtlasSectionModelModel_, AtlasSectionModel> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Stores a plain listener as is; passing null removes it.
   */
  @Override
  public AtlasSectionModelModel_ clickListener(OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  /**
   * Same wrapping as clickListener, stored separately for the article action so the two clicks are
   * handled independently.
   */
  @Override
  public AtlasSectionModelModel_ articleClickListener(
      OnModelClickListener<AtlasSectionModelModel_, AtlasSectionModel> articleClickListener) {
    onMutation();
    if (articleClickListener == null) {
      this.articleClickListener_OnClickListener = null;
    } else {
      this.articleClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(articleClickListener);
    }
    return this;
  }

  @Override
  public AtlasSectionModelModel_ articleClickListener(
      OnClickListener articleClickListener) {
    onMutation();
    this.articleClickListener_OnClickListener = articleClickListener;
    return this;
  }

  public OnClickListener articleClickListener() {
    return articleClickListener_OnClickListener;
  }

  /**
   * The id overloads forward to the base class and only narrow the return type so chaining keeps
   * this class.
   */
  @Override
  public AtlasSectionModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AtlasSectionModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AtlasSectionModelModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AtlasSectionModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AtlasSectionModelModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AtlasSectionModelModel_ id(CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  /**
   * Views are built in code by buildView, so setting a layout resource always throws
   * UnsupportedOperationException.
   */
  @Override
  public AtlasSectionModelModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AtlasSectionModelModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AtlasSectionModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AtlasSectionModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AtlasSectionModelModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Also throws, because no layout resource backs this model.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns every field to its declared starting value, including fresh StringAttributeData
   * objects and a cleared required-attribute set, then lets the base class reset its own state.
   */
  @Override
  public AtlasSectionModelModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    hasArticle_Boolean = false;
    isLoading_Boolean = false;
    totalQuestionsCount_Int = 0;
    correctAnswersCount_Int = 0;
    wrongAnswersCount_Int = 0;
    sectionId_String = null;
    systemId_String = null;
    title_StringAttributeData = new StringAttributeData();
    imageUrl_StringAttributeData = new StringAttributeData(null);
    clickListener_OnClickListener = null;
    articleClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Equality first requires the same class and equal base state, then compares values field by
   * field; listeners are matched only by whether each is set, consistent with the partial bind and
   * hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AtlasSectionModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AtlasSectionModelModel_ that = (AtlasSectionModelModel_) o;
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
    if (hasArticle_Boolean != that.hasArticle_Boolean) {
      return false;
    }
    if (isLoading_Boolean != that.isLoading_Boolean) {
      return false;
    }
    if (totalQuestionsCount_Int != that.totalQuestionsCount_Int) {
      return false;
    }
    if (correctAnswersCount_Int != that.correctAnswersCount_Int) {
      return false;
    }
    if (wrongAnswersCount_Int != that.wrongAnswersCount_Int) {
      return false;
    }
    if (sectionId_String != null ? !sectionId_String.equals(that.sectionId_String) : that.sectionId_String != null) {
      return false;
    }
    if (systemId_String != null ? !systemId_String.equals(that.systemId_String) : that.systemId_String != null) {
      return false;
    }
    // Title and image URL are compared as StringAttributeData, which means source and arguments
    // rather than resolved text.
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (imageUrl_StringAttributeData != null ? !imageUrl_StringAttributeData.equals(that.imageUrl_StringAttributeData) : that.imageUrl_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    if ((articleClickListener_OnClickListener == null) != (that.articleClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Folds each field into the base hash with the usual multiply by 31 pattern, letting int
   * arithmetic wrap on overflow; each listener contributes only 1 or 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: setting only a bound listener adds 1 at this step, and that 1 is then multiplied by
    // 31 at each of the 14 later steps, so the final hash changes by 31 to the 14th power, wrapped
    // to int.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hasArticle_Boolean ? 1 : 0);
    result = 31 * result + (isLoading_Boolean ? 1 : 0);
    // Counts are added directly, so models whose only difference is a count of 2 versus 3 differ
    // in their final hashes by 31 to the 8th power, wrapped to int.
    result = 31 * result + totalQuestionsCount_Int;
    result = 31 * result + correctAnswersCount_Int;
    result = 31 * result + wrongAnswersCount_Int;
    result = 31 * result + (sectionId_String != null ? sectionId_String.hashCode() : 0);
    result = 31 * result + (systemId_String != null ? systemId_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (imageUrl_StringAttributeData != null ? imageUrl_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (articleClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the attribute fields, but not the four lifecycle listeners, followed by the base class
   * description.
   */
  @Override
  public String toString() {
    return "AtlasSectionModelModel_{"
        + "hasArticle_Boolean=" + hasArticle_Boolean
        + ", isLoading_Boolean=" + isLoading_Boolean
        + ", totalQuestionsCount_Int=" + totalQuestionsCount_Int
        + ", correctAnswersCount_Int=" + correctAnswersCount_Int
        + ", wrongAnswersCount_Int=" + wrongAnswersCount_Int
        + ", sectionId_String=" + sectionId_String
        + ", systemId_String=" + systemId_String
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", imageUrl_StringAttributeData=" + imageUrl_StringAttributeData
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + ", articleClickListener_OnClickListener=" + articleClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  /**
   * Returns a fixed 0 instead of deriving a type from a layout resource, which getDefaultLayout
   * and layout both refuse to supply.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
