/*
 * Describes one two-option row in an Epoxy-driven list. Builder calls record the selected option,
 * two option labels and two click listeners, and each call first goes through onMutation. The bind
 * methods push these values onto a SingleCheckModel view that is built in code. The diffing bind
 * pushes only the properties that differ from the previous model, while equals and hashCode
 * compare listeners only by whether they are set. handlePreBind and handlePostBind check that the
 * model was not changed after being added or during binding, and handlePostBind calls useProps on
 * the view once every setter has run.
 */
package ru.ixtefen.ui.core.epoxyModel;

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

/**
 * Epoxy model for the programmatically created {@link SingleCheckModel} view.
 */
public class SingleCheckModelModel_ extends EpoxyModel<SingleCheckModel>
        implements GeneratedModel<SingleCheckModel>, SingleCheckModelModelBuilder {
  /**
   * Optional lifecycle callbacks, held only to be invoked from handlePostBind, unbind and the two
   * visibility hooks; equals and hashCode count each one only by whether it is null.
   */
  private OnModelBoundListener<SingleCheckModelModel_, SingleCheckModel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SingleCheckModelModel_, SingleCheckModel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SingleCheckModelModel_, SingleCheckModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SingleCheckModelModel_, SingleCheckModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Index of the checked option, passed unchanged to setSelectedOption; it is 0 by default and
   * after reset, and no range check is made here.
   */
  private int selectedOption_Int = 0;

  /**
   * Holds the label as plain text, a string resource, a formatted string or a plural resource
   * until bind resolves it with the view's Context; starts empty.
   */
  private StringAttributeData option0Text_StringAttributeData = new StringAttributeData(null);

  private StringAttributeData option1Text_StringAttributeData = new StringAttributeData(null);

  /**
   * Either a plain listener or a wrapper around an OnModelClickListener; null means none, and
   * unbind also clears it on the view.
   */
  private OnClickListener option0ClickListener_OnClickListener = null;

  private OnClickListener option1ClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation follows the base add so that the validateStateHasNotChangedSinceAdded
    // checks in handlePreBind and handlePostBind have the added state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public SingleCheckModel buildView(ViewGroup parent) {
    // The view is made in code rather than inflated, which is why layout and getDefaultLayout both
    // throw; the margin params fill the parent width and wrap the content height.
    SingleCheckModel view = new SingleCheckModel(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SingleCheckModel object,
      final int position) {
    // Runs before either bind method, comparing the model's current state with the state noted
    // when it was added and throwing with this message if they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(SingleCheckModel object) {
    super.bind(object);
    // Labels are resolved with the view's own Context, so resource ids become text only at bind
    // time; both labels are set before the selection, and the listeners come last.
    object.option1Text(option1Text_StringAttributeData.toString(object.getContext()));
    object.option0Text(option0Text_StringAttributeData.toString(object.getContext()));
    object.setSelectedOption(selectedOption_Int);
    object.setOption0ClickListener(option0ClickListener_OnClickListener);
    object.setOption1ClickListener(option1ClickListener_OnClickListener);
  }

  @Override
  public void bind(SingleCheckModel object, EpoxyModel previousModel) {
    // Without a previous SingleCheckModelModel_ there is nothing to diff against, so every
    // property is bound in full.
    if (!(previousModel instanceof SingleCheckModelModel_)) {
      bind(object);
      return;
    }
    SingleCheckModelModel_ that = (SingleCheckModelModel_) previousModel;
    super.bind(object);
    // Each property is pushed only if it differs from the previous model; for example, if only
    // selectedOption changed from 0 to 1, setSelectedOption(1) is the sole setter call. Labels
    // compare through StringAttributeData.equals, so the same resource id with the same args
    // counts as unchanged.
    if (option1Text_StringAttributeData != null ? !option1Text_StringAttributeData.equals(that.option1Text_StringAttributeData) : that.option1Text_StringAttributeData != null) {
      object.option1Text(option1Text_StringAttributeData.toString(object.getContext()));
    }
    if (option0Text_StringAttributeData != null ? !option0Text_StringAttributeData.equals(that.option0Text_StringAttributeData) : that.option0Text_StringAttributeData != null) {
      object.option0Text(option0Text_StringAttributeData.toString(object.getContext()));
    }
    if (selectedOption_Int != that.selectedOption_Int) {
      object.setSelectedOption(selectedOption_Int);
    }
    // Listeners are compared only by whether each side is set, matching equals and hashCode, so
    // the view's listener is replaced only when one side is null and the other is not.
    if ((option0ClickListener_OnClickListener == null) != (that.option0ClickListener_OnClickListener == null)) {
      object.setOption0ClickListener(option0ClickListener_OnClickListener);
    }
    if ((option1ClickListener_OnClickListener == null) != (that.option1ClickListener_OnClickListener == null)) {
      object.setOption1ClickListener(option1ClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final SingleCheckModel object, int position) {
    // The bound callback runs after the setters and before the second validation, so a callback
    // that changes this model is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProps is called only after all setters and the bound callback have run.
    object.useProps();
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   * <p>
   * The corresponding method to listen to unbinding is {@link #onUnbind(com.airbnb.epoxy.OnModelUnboundListener)}
   */
  @Override
  public SingleCheckModelModel_ onBind(
      OnModelBoundListener<SingleCheckModelModel_, SingleCheckModel> listener) {
    // onMutation comes before every change; with Epoxy's debug validation on, it rejects changes
    // to a model that has already been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SingleCheckModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing both listeners drops the view's references to this model's click handlers before
    // the view can be bound to another model.
    object.setOption0ClickListener(null);
    object.setOption1ClickListener(null);
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   * <p>
   * The corresponding method to listen to binding is {@link #onBind(com.airbnb.epoxy.OnModelBoundListener)}
   */
  @Override
  public SingleCheckModelModel_ onUnbind(
      OnModelUnboundListener<SingleCheckModelModel_, SingleCheckModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SingleCheckModel object) {
    // The registered callback sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when this model's visibility state changes.
   * <p>
   * The corresponding method to listen to partial visibility changes is
   * {@link #onVisibilityChanged(com.airbnb.epoxy.OnModelVisibilityChangedListener)}
   */
  @Override
  public SingleCheckModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleCheckModelModel_, SingleCheckModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SingleCheckModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visible part of this model's view changes.
   * <p>
   * The corresponding method to listen to full visibility changes is
   * {@link #onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener)}
   */
  @Override
  public SingleCheckModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleCheckModelModel_, SingleCheckModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SingleCheckModelModel_ selectedOption(int selectedOption) {
    onMutation();
    this.selectedOption_Int = selectedOption;
    return this;
  }

  public int selectedOption() {
    return selectedOption_Int;
  }

  /**
   * Resolves the stored label with the given Context, the same way bind does.
   */
  public CharSequence getOption0Text(Context context) {
    return option0Text_StringAttributeData.toString(context);
  }

  @Override
  public SingleCheckModelModel_ option0Text(CharSequence option0Text) {
    onMutation();
    // Each overload replaces whatever form of label was stored before, so only the last call
    // before bind takes effect.
    this.option0Text_StringAttributeData.setValue(option0Text);
    return this;
  }

  @Override
  public SingleCheckModelModel_ option0Text(int stringRes) {
    onMutation();
    this.option0Text_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public SingleCheckModelModel_ option0Text(int stringRes, Object... formatArgs) {
    onMutation();
    this.option0Text_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public SingleCheckModelModel_ option0TextQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    // The quantity picks the plural form, and formatArgs fill it in when the label is resolved.
    this.option0Text_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getOption1Text(Context context) {
    return option1Text_StringAttributeData.toString(context);
  }

  @Override
  public SingleCheckModelModel_ option1Text(CharSequence option1Text) {
    onMutation();
    this.option1Text_StringAttributeData.setValue(option1Text);
    return this;
  }

  @Override
  public SingleCheckModelModel_ option1Text(int stringRes) {
    onMutation();
    this.option1Text_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public SingleCheckModelModel_ option1Text(int stringRes, Object... formatArgs) {
    onMutation();
    this.option1Text_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public SingleCheckModelModel_ option1TextQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.option1Text_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public SingleCheckModelModel_ option0ClickListener(
      OnModelClickListener<SingleCheckModelModel_, SingleCheckModel> option0ClickListener) {
    onMutation();
    // A model-aware listener is wrapped in WrappedEpoxyModelClickListener so it fits the view's
    // plain OnClickListener setter; null clears the field instead of being wrapped.
    if (option0ClickListener == null) {
      this.option0ClickListener_OnClickListener = null;
    } else {
      this.option0ClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(option0ClickListener);
    }
    return this;
  }

  @Override
  public SingleCheckModelModel_ option0ClickListener(OnClickListener option0ClickListener) {
    onMutation();
    // A plain listener is stored as given, replacing any wrapped one.
    this.option0ClickListener_OnClickListener = option0ClickListener;
    return this;
  }

  public OnClickListener option0ClickListener() {
    return option0ClickListener_OnClickListener;
  }

  @Override
  public SingleCheckModelModel_ option1ClickListener(
      OnModelClickListener<SingleCheckModelModel_, SingleCheckModel> option1ClickListener) {
    onMutation();
    if (option1ClickListener == null) {
      this.option1ClickListener_OnClickListener = null;
    } else {
      this.option1ClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(option1ClickListener);
    }
    return this;
  }

  @Override
  public SingleCheckModelModel_ option1ClickListener(OnClickListener option1ClickListener) {
    onMutation();
    this.option1ClickListener_OnClickListener = option1ClickListener;
    return this;
  }

  public OnClickListener option1ClickListener() {
    return option1ClickListener_OnClickListener;
  }

  @Override
  public SingleCheckModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SingleCheckModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SingleCheckModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SingleCheckModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SingleCheckModelModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SingleCheckModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SingleCheckModelModel_ layout(int layoutRes) {
    // Views for this model come from buildView, so a layout resource cannot be used and this
    // always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SingleCheckModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SingleCheckModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SingleCheckModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SingleCheckModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SingleCheckModelModel_ reset() {
    // Every field returns to its declared default, and new StringAttributeData objects replace the
    // old ones rather than clearing them, before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    selectedOption_Int = 0;
    option0Text_StringAttributeData = new StringAttributeData(null);
    option1Text_StringAttributeData = new StringAttributeData(null);
    option0ClickListener_OnClickListener = null;
    option1ClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Equality covers the base state, the selected option and both labels, but listeners only by
    // whether each is set.
    if (o == this) return true;
    if (!(o instanceof SingleCheckModelModel_)) return false;
    if (!super.equals(o)) return false;
    SingleCheckModelModel_ that = (SingleCheckModelModel_) o;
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
    if (selectedOption_Int != that.selectedOption_Int) {
      return false;
    }
    if (option0Text_StringAttributeData != null ? !option0Text_StringAttributeData.equals(that.option0Text_StringAttributeData) : that.option0Text_StringAttributeData != null) {
      return false;
    }
    if (option1Text_StringAttributeData != null ? !option1Text_StringAttributeData.equals(that.option1Text_StringAttributeData) : that.option1Text_StringAttributeData != null) {
      return false;
    }
    if ((option0ClickListener_OnClickListener == null) != (that.option0ClickListener_OnClickListener == null)) {
      return false;
    }
    if ((option1ClickListener_OnClickListener == null) != (that.option1ClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so models with different non-null
    // listeners hash alike. For example, a set bound listener turns that step into 31 * result +
    // 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + selectedOption_Int;
    result = 31 * result + (option0Text_StringAttributeData != null ? option0Text_StringAttributeData.hashCode() : 0);
    result = 31 * result + (option1Text_StringAttributeData != null ? option1Text_StringAttributeData.hashCode() : 0);
    result = 31 * result + (option0ClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (option1ClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The two click listeners print with their own toString; the four lifecycle callbacks are left
    // out.
    return "SingleCheckModelModel_{" +
        "selectedOption_Int=" + selectedOption_Int +
        ", option0Text_StringAttributeData=" + option0Text_StringAttributeData +
        ", option1Text_StringAttributeData=" + option1Text_StringAttributeData +
        ", option0ClickListener_OnClickListener=" + option0ClickListener_OnClickListener +
        ", option1ClickListener_OnClickListener=" + option1ClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a constant 0 because this model has no layout resource from which to derive a view
    // type.
    return 0;
  }
}
