/*
 * Describes a full-width header row to the Epoxy RecyclerView framework: it builds a
 * TestConfigHeaderModel view in code, stores header text, and pushes that text into the view when
 * bound. Setters keep literal text or string resources in one StringAttributeData and call
 * onMutation before changing anything. Four optional listener fields receive bind, unbind and
 * visibility callbacks. The caller configures the model and then adds it to an EpoxyController,
 * after which pre-bind and post-bind checks reject later changes. equals and hashCode supply the
 * comparison Epoxy's diffing uses to decide between a full bind and the bind that takes a previous
 * model.
 */
package ru.ixtefen.ui.core.epoxyModel;

import android.content.Context;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

/**
 * Every setter returns this typed model, so chained calls keep access to the methods of this class
 * rather than the base class.
 */
public class TestConfigHeaderModelModel_ extends EpoxyModel<TestConfigHeaderModel> implements GeneratedModel<TestConfigHeaderModel>, TestConfigHeaderModelModelBuilder {
  private OnModelBoundListener<TestConfigHeaderModelModel_, TestConfigHeaderModel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TestConfigHeaderModelModel_, TestConfigHeaderModel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TestConfigHeaderModelModel_, TestConfigHeaderModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TestConfigHeaderModelModel_, TestConfigHeaderModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Starts with no value, so binding before any header call passes whatever toString resolves for
   * an empty attribute.
   */
  private StringAttributeData header_StringAttributeData = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, so the later
    // validateStateHasNotChangedSinceAdded calls can detect edits made afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  public TestConfigHeaderModel buildView(ViewGroup parent) {
    TestConfigHeaderModel view = new TestConfigHeaderModel(parent.getContext());
    // The view is not inflated from XML, so it gets no layout params from a parent layout; these
    // make it span the parent's width and wrap its height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TestConfigHeaderModel object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TestConfigHeaderModel object) {
    super.bind(object);
    object.header(header_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(TestConfigHeaderModel object, EpoxyModel previousModel) {
    // A previous model of another class shares no fields to compare with, so the whole header is
    // applied as on a first bind.
    if (!(previousModel instanceof TestConfigHeaderModelModel_)) {
      bind(object);
      return;
    }
    TestConfigHeaderModelModel_ that = (TestConfigHeaderModelModel_) previousModel;
    super.bind(object);
    // Only rewrites the view's header when the text or resource differs from the previous model's,
    // so an unchanged row skips resolving and setting text again.
    if (header_StringAttributeData != null ? !header_StringAttributeData.equals(that.header_StringAttributeData) : that.header_StringAttributeData != null) {
      object.header(header_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(TestConfigHeaderModel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that edits this model during the callback makes
    // the check fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TestConfigHeaderModelModel_ onBind(
      OnModelBoundListener<TestConfigHeaderModelModel_, TestConfigHeaderModel> listener) {
    // Lets the base class reject the change if the model is already in a controller; the same call
    // guards every other setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TestConfigHeaderModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TestConfigHeaderModelModel_ onUnbind(
      OnModelUnboundListener<TestConfigHeaderModelModel_, TestConfigHeaderModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TestConfigHeaderModel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener sees the new state before the base class handles it.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TestConfigHeaderModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TestConfigHeaderModelModel_, TestConfigHeaderModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeightPx, int visibleWidthPx, TestConfigHeaderModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, object);
  }

  @Override
  public TestConfigHeaderModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TestConfigHeaderModelModel_, TestConfigHeaderModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Resolves the stored value with the given context, which resource ids and plural resources need
   * to become text.
   */
  public CharSequence getHeader(Context context) {
    return header_StringAttributeData.toString(context);
  }

  public TestConfigHeaderModelModel_ header(CharSequence header) {
    onMutation();
    this.header_StringAttributeData.setValue(header);
    return this;
  }

  public TestConfigHeaderModelModel_ header(int stringRes) {
    onMutation();
    this.header_StringAttributeData.setValue(stringRes);
    return this;
  }

  /**
   * Stores the resource id with its arguments; formatting happens only when the text is resolved
   * with a context.
   */
  public TestConfigHeaderModelModel_ header(int stringRes, Object... formatArgs) {
    onMutation();
    this.header_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * For example, a plural resource with quantity 3 picks the form that the current locale's rules
   * give for 3.
   */
  public TestConfigHeaderModelModel_ headerQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.header_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public TestConfigHeaderModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TestConfigHeaderModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TestConfigHeaderModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TestConfigHeaderModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TestConfigHeaderModelModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TestConfigHeaderModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TestConfigHeaderModelModel_ layout(int arg0) {
    // The view is created in buildView, so no layout resource can be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TestConfigHeaderModelModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  public TestConfigHeaderModelModel_ show() {
    super.show();
    return this;
  }

  public TestConfigHeaderModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public TestConfigHeaderModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TestConfigHeaderModelModel_ reset() {
    // Clears every listener and the header before the base reset, leaving the model as if newly
    // constructed.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    header_StringAttributeData = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if(!(o instanceof TestConfigHeaderModelModel_)) return false;
    if (!super.equals(o)) return false;
    TestConfigHeaderModelModel_ that = (TestConfigHeaderModelModel_) o;
    // Listeners are compared only by whether they are set, so replacing one non-null listener with
    // another does not make two models differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) { return false;}
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) { return false;}
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) { return false;}
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) { return false;}
    if (header_StringAttributeData != null ? !header_StringAttributeData.equals(that.header_StringAttributeData) : that.header_StringAttributeData != null) { return false;}
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. For example, if only the bound listener is set,
    // the first listener step gives 31·h + 1 from the base hash h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (header_StringAttributeData != null ? header_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TestConfigHeaderModelModel_{"
        + "header_StringAttributeData=" + header_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full span count, so in a grid this header fills a whole row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, because this model has no layout and both layout methods
    // throw.
    return 0;
  }
}
