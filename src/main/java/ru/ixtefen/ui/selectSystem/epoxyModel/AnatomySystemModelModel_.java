/*
 * Epoxy model for one AnatomySystemModel view, built in code at full width. Setters record the
 * system id, selection flag, title and click listener, and bind copies them onto the view. addTo
 * requires systemId and a title, tracked as bits in assignedAttributes. Every setter calls
 * onMutation, and the pre- and post-bind checks compare state against what was recorded when the
 * model was added. equals and hashCode cover stored values but only whether each listener is
 * present, and bind(object, previousModel) uses the same comparisons to skip unchanged setters.
 */
package ru.ixtefen.ui.selectSystem.epoxyModel;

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
 * Generated file. Do not modify!
 */
public class AnatomySystemModelModel_ extends EpoxyModel<AnatomySystemModel> implements GeneratedModel<AnatomySystemModel>, AnatomySystemModelModelBuilder {
  private OnModelBoundListener<AnatomySystemModelModel_, AnatomySystemModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AnatomySystemModelModel_, AnatomySystemModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AnatomySystemModelModel_, AnatomySystemModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AnatomySystemModelModel_, AnatomySystemModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 1 records that systemId was set and bit 2 that a title was set. addTo reads both bits and
   * reset clears them.
   */
  private final BitSet assignedAttributes = new BitSet(4);
  /**
   * Defaults to false, so a row is unselected unless isSelected(true) is called; it is not
   * required by addTo.
   */
  private boolean isSelected_Boolean = false;
  private String systemId_String;
  /**
   * Keeps the last title form given, unresolved, and turns it into text against a Context only
   * when read, so resources are looked up at bind time.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();
  /**
   * Either the plain listener given or a wrapper around a model-aware one; null means the view
   * gets no click listener.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  /**
   * onMutation runs before the change so that a set after the model was added can be detected by
   * the bind checks.
   */
  public AnatomySystemModelModel_ isSelected(boolean isSelected) {
    onMutation();
    this.isSelected_Boolean = isSelected;
    return this;
  }

  public boolean isSelected() {
    return isSelected_Boolean;
  }

  /**
   * A null id throws before anything changes; otherwise bit 1 is set so addTo accepts the model.
   */
  public AnatomySystemModelModel_ systemId(String systemId) {
    if (systemId == null) {
      throw new IllegalArgumentException("systemId cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.systemId_String = systemId;
    return this;
  }

  public String systemId() {
    return systemId_String;
  }

  /**
   * Resolves the stored title, whichever form it was given in, with the supplied context.
   */
  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  /**
   * Stores literal text; a null argument throws IllegalArgumentException.
   */
  public AnatomySystemModelModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes.set(2);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  /**
   * Stores the resource id unresolved; it becomes text in bind using the view's context.
   */
  public AnatomySystemModelModel_ title(int stringRes) {
    onMutation();
    assignedAttributes.set(2);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  public AnatomySystemModelModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The quantity chooses the plural form when the title is resolved, with formatArgs filling it.
   */
  public AnatomySystemModelModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * A null argument clears the listener; otherwise it is wrapped in WrappedEpoxyModelClickListener
   * so the view only ever receives a View.OnClickListener.
   */
  public AnatomySystemModelModel_ clickListener(OnModelClickListener<AnatomySystemModelModel_, AnatomySystemModel> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public AnatomySystemModelModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  /**
   * The model is handed to the controller first, then the required bits are checked. A missing
   * systemId or title throws IllegalStateException.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for systemId");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  /**
   * The view is created with the parent's context at MATCH_PARENT width and WRAP_CONTENT height,
   * which is why the layout-resource methods below throw.
   */
  @Override
  public AnatomySystemModel buildView(ViewGroup parent) {
    Context ctx = parent.getContext();
    AnatomySystemModel v = new AnatomySystemModel(ctx);
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs before every bind and checks the model against the state recorded when it was added,
   * catching setter calls made after addTo.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AnatomySystemModel boundObject,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind: every property is written. The title is resolved with the view's own context.
   */
  @Override
  public void bind(AnatomySystemModel object) {
    super.bind(object);
    object.systemId = systemId_String;
    object.setClickListener(clickListener_OnClickListener);
    object.isSelected(isSelected_Boolean);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
  }

  /**
   * Partial bind: a previous model of another class falls back to the full bind. Otherwise each
   * property is written only when it differs. For example, changing only isSelected from false to
   * true calls just object.isSelected(true).
   */
  @Override
  public void bind(AnatomySystemModel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AnatomySystemModelModel_)) {
      bind(object);
      return;
    }
    AnatomySystemModelModel_ that = (AnatomySystemModelModel_) previousModel;
    super.bind(object);
    if ((systemId_String == null) != (that.systemId_String == null) || (systemId_String != null && !systemId_String.equals(that.systemId_String))) {
      object.systemId = systemId_String;
    }
    // Listeners are compared by presence only, so the view's listener is replaced here only when
    // one model has a listener and the other has none.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if (isSelected_Boolean != that.isSelected_Boolean) {
      object.isSelected(isSelected_Boolean);
    }
    // StringAttributeData.equals decides whether the title changed; a changed title is resolved
    // again with the view's context.
    if (title_StringAttributeData != null
        ? !title_StringAttributeData.equals(that.title_StringAttributeData)
        : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
  }

  /**
   * Runs after either bind: the bound listener is called first, then the state check, so a
   * listener that mutates the model is caught before useProps runs on the view.
   */
  @Override
  public void handlePostBind(final AnatomySystemModel boundObject, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, boundObject, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    boundObject.useProps();
  }

  @Override
  public AnatomySystemModelModel_ onBind(
      OnModelBoundListener<AnatomySystemModelModel_, AnatomySystemModel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clearing the click listener keeps a recycled view from holding this model's listener after the
   * unbound listener has run.
   */
  @Override
  public void unbind(AnatomySystemModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public AnatomySystemModelModel_ onUnbind(
      OnModelUnboundListener<AnatomySystemModelModel_, AnatomySystemModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The model's own listener is called before the base class handles the state change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AnatomySystemModel view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public AnatomySystemModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AnatomySystemModelModel_, AnatomySystemModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Passes the visible percentages and pixel sizes to the model's listener, then to the base
   * class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      AnatomySystemModel view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public AnatomySystemModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AnatomySystemModelModel_, AnatomySystemModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AnatomySystemModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AnatomySystemModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AnatomySystemModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AnatomySystemModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AnatomySystemModelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AnatomySystemModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because the view comes from buildView rather than a layout resource.
   */
  @Override
  public AnatomySystemModelModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AnatomySystemModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public AnatomySystemModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AnatomySystemModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AnatomySystemModelModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws for the same reason as layout.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The row always spans the whole grid; in a 3-span grid this returns 3 for every position.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns every field to its initial value and clears the assigned bits, so addTo again requires
   * a systemId and a title.
   */
  @Override
  public AnatomySystemModelModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    isSelected_Boolean = false;
    systemId_String = null;
    title_StringAttributeData = new StringAttributeData();
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Beyond the base class comparison, listeners count only by presence. Two models that differ
   * only in which non-null click listener they hold are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AnatomySystemModelModel_)) {
      return false;
    }
    // The base class comparison runs first, so a model that differs there is unequal regardless of
    // the fields below.
    if (!super.equals(o)) {
      return false;
    }
    AnatomySystemModelModel_ that = (AnatomySystemModelModel_) o;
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
    if (isSelected_Boolean != that.isSelected_Boolean) {
      return false;
    }
    // Handles null on either side: two null ids match, and a null and a non-null id do not.
    if ((systemId_String == null) != (that.systemId_String == null) || (systemId_String != null && !systemId_String.equals(that.systemId_String))) {
      return false;
    }
    if (title_StringAttributeData != null
        ? !title_StringAttributeData.equals(that.title_StringAttributeData)
        : that.title_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0 before the next multiply by 31. For example, with
   * all listeners absent and isSelected false, those steps only multiply result by 31. Replacing
   * one non-null listener with another leaves the hash unchanged.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isSelected_Boolean ? 1 : 0);
    result = 31 * result + (systemId_String != null ? systemId_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener == null ? 0 : 1);
    return result;
  }

  /**
   * Includes the click listener's own string, but omits the bound, unbound and visibility
   * listeners.
   */
  @Override
  public String toString() {
    return "AnatomySystemModelModel_{" +
        "isSelected_Boolean=" + isSelected_Boolean +
        ", systemId_String=" + systemId_String +
        ", title_StringAttributeData=" + title_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  /**
   * Returns a fixed 0 rather than a layout resource id, which this model does not have.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
