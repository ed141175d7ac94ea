/*
 * An Epoxy model that builds a TextHeaderModel view in code and shows one header text on it.
 * Callers set the header and the optional bind, unbind and visibility listeners through chained
 * setters. The controller then calls addTo, buildView, handlePreBind, bind and handlePostBind in
 * that order. The header is held in a StringAttributeData that can carry plain text, a string
 * resource with format arguments or a plurals resource, and it becomes text only when a Context is
 * available. equals and hashCode feed Epoxy's diffing and its check that a model was not changed
 * after being added.
 */
package ru.ixtefen.ui.core.epoxyModel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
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

public class TextHeaderModelModel_ extends EpoxyModel<TextHeaderModel> implements GeneratedModel<TextHeaderModel>, TextHeaderModelModelBuilder {
  /**
   * Each listener is optional, and a null field means the matching callback is skipped.
   */
  private OnModelBoundListener<TextHeaderModelModel_, TextHeaderModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TextHeaderModelModel_, TextHeaderModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TextHeaderModelModel_, TextHeaderModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TextHeaderModelModel_, TextHeaderModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Kept as unresolved data rather than text so that a resource id can be resolved against the
   * view's Context at bind time; reset replaces it with a fresh instance rather than clearing this
   * one.
   */
  private StringAttributeData header_StringAttributeData = new StringAttributeData(null);

  @Override
  @CallSuper
  public void addTo(EpoxyController controller) {
    // super.addTo runs first so the model is attached before addWithDebugValidation records its
    // state for the later checks in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public TextHeaderModel buildView(ViewGroup parent) {
    TextHeaderModel v = new TextHeaderModel(parent.getContext());
    // Full width and content height make the header span the list and grow with its text;
    // MarginLayoutParams keeps margins settable by the parent.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TextHeaderModel object,
      final int position) {
    // Throws when the model's current hashCode differs from the one recorded in addTo, so a setter
    // called after adding is caught before the view shows stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TextHeaderModel object) {
    super.bind(object);
    // The header is resolved with the view's own Context, so string and plurals resources follow
    // that view's configuration.
    object.header(header_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(TextHeaderModel object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof TextHeaderModelModel_)) {
      bind(object);
      return;
    }
    TextHeaderModelModel_ that = (TextHeaderModelModel_) previousModel;
    super.bind(object);
    // Pushes the header to the view only when it differs from the previous model's, so rebinding
    // with an unchanged header leaves the view untouched; two null holders count as equal.
    if ((this.header_StringAttributeData != null ? !this.header_StringAttributeData.equals(that.header_StringAttributeData) : that.header_StringAttributeData != null)) {
      object.header(header_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  @CallSuper
  public void handlePostBind(TextHeaderModel object, int position) {
    // The listener runs after binding and before the check below, so that check also fails if the
    // listener changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TextHeaderModelModel_ onBind(OnModelBoundListener<TextHeaderModelModel_, TextHeaderModel> listener) {
    // onMutation comes before the assignment, as in every setter here, so a model already locked
    // to a controller is rejected before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @CallSuper
  public void unbind(TextHeaderModel object) {
    // Unlike handlePostBind, this method notifies its listener after the superclass call.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TextHeaderModelModel_ onUnbind(OnModelUnboundListener<TextHeaderModelModel_, TextHeaderModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextHeaderModel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener sees the new visibility state before the superclass handles it;
    // onVisibilityChanged below follows the same order.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TextHeaderModelModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TextHeaderModelModel_, TextHeaderModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TextHeaderModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TextHeaderModelModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TextHeaderModelModel_, TextHeaderModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Needs a Context because a header set by resource id only becomes text when it is resolved
   * here.
   */
  public CharSequence getHeader(Context context) {
    return header_StringAttributeData.toString(context);
  }

  @Override
  public TextHeaderModelModel_ header(CharSequence header) {
    onMutation();
    this.header_StringAttributeData.setValue(header);
    return this;
  }

  @Override
  public TextHeaderModelModel_ header(@StringRes int stringRes) {
    onMutation();
    this.header_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public TextHeaderModelModel_ header(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.header_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TextHeaderModelModel_ headerQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.header_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public TextHeaderModelModel_ id(long id) {
    // The id overloads only pass their arguments through and narrow the return type, so calls can
    // keep chaining on this class.
    super.id(id);
    return this;
  }

  @Override
  public TextHeaderModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextHeaderModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TextHeaderModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextHeaderModelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TextHeaderModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TextHeaderModelModel_ layout(@LayoutRes int arg0) {
    // Always throws because the view is built in buildView, so no layout resource can be used;
    // getDefaultLayout throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TextHeaderModelModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public TextHeaderModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TextHeaderModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TextHeaderModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the header fill a whole row in a grid; for example, with
    // 3 spans it takes all 3.
    return totalSpanCount;
  }

  @Override
  public TextHeaderModelModel_ reset() {
    // Clears every listener and replaces the header with a new empty holder, so the model can be
    // reused as if newly made; super.reset then handles the base model's own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.header_StringAttributeData = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TextHeaderModelModel_)) return false;
    // super.equals covers the fields the base model compares before this class's own fields are
    // checked.
    if (!super.equals(o)) return false;
    TextHeaderModelModel_ that = (TextHeaderModelModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so swapping one
    // listener for another does not make two models unequal.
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
    if (this.header_StringAttributeData != null ? !this.header_StringAttributeData.equals(that.header_StringAttributeData) : that.header_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. For example, if only the bound listener is set,
    // its 1 is multiplied by 31 four more times and adds 31^4 = 923521; int overflow simply wraps.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (header_StringAttributeData != null ? header_StringAttributeData.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "TextHeaderModelModel_{" +
        "header_StringAttributeData=" + header_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id because this model has no layout resource.
    return 0;
  }
}
