/*
 * Describes one header-with-link row for an Epoxy list. Setters record the header text, the link
 * text, a link click listener and optional lifecycle callbacks, and bind pushes these values onto
 * a HeaderLinkModel view built in code. A BitSet tracks which required text attributes were
 * assigned, and addTo rejects the model unless both header and link text are set. Every setter
 * calls onMutation before storing its value, so the framework's checks can detect changes made
 * after the model was added. equals and hashCode compare the text values but compare listeners
 * only by whether they are present, and the partial bind relies on the same comparison.
 */
package ru.ixtefen.ui.testConfig.epoxyModel;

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

public class HeaderLinkModelModel_ extends EpoxyModel<HeaderLinkModel> implements GeneratedModel<HeaderLinkModel>, HeaderLinkModelModelBuilder {
  /**
   * These optional callbacks are set through onBind, onUnbind and the two visibility setters; null
   * means no callback runs.
   */
  private OnModelBoundListener<HeaderLinkModelModel_, HeaderLinkModel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HeaderLinkModelModel_, HeaderLinkModel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HeaderLinkModelModel_, HeaderLinkModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HeaderLinkModelModel_, HeaderLinkModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that header text was assigned and bit 1 that link text was; reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * Holds the text as a literal, a resource id, a formatted resource or a plural until bind
   * resolves it against the view's Context.
   */
  private StringAttributeData headerText_StringAttributeData = new StringAttributeData();

  private StringAttributeData linkText_StringAttributeData = new StringAttributeData();

  /**
   * When this is null, bind passes null to the view's setLinkClickListener.
   */
  private View.OnClickListener linkClickListener_OnClickListener = null;

  public HeaderLinkModelModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Both text attributes are required. Link text is checked first, so a model missing both
    // reports the link text error.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setLinkText");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setHeaderText");
    }
  }

  @Override
  public HeaderLinkModel buildView(ViewGroup parent) {
    // The view is created in code rather than inflated, which is why the layout methods below
    // refuse resources. It fills the parent's width and wraps its content height.
    HeaderLinkModel view = new HeaderLinkModel(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HeaderLinkModel view, int position) {
    // The framework's check fails here if the model's state differs from what it was when addTo
    // ran.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HeaderLinkModel view) {
    super.bind(view);
    // Full bind applies every attribute unconditionally, in this order: listener, link text,
    // header text. Each string is resolved with the view's own Context.
    view.setLinkClickListener(linkClickListener_OnClickListener);
    view.setLinkText(linkText_StringAttributeData.toString(view.getContext()));
    view.setHeaderText(headerText_StringAttributeData.toString(view.getContext()));
  }

  @Override
  public void bind(HeaderLinkModel view, EpoxyModel previousModel) {
    // A previous model of another type offers nothing to diff against, so everything is bound
    // again.
    if (!(previousModel instanceof HeaderLinkModelModel_)) {
      bind(view);
      return;
    }
    HeaderLinkModelModel_ that = (HeaderLinkModelModel_) previousModel;
    super.bind(view);
    // The listener is reapplied only when it changes between null and non-null, which matches how
    // equals compares listeners.
    if ((this.linkClickListener_OnClickListener == null) != (that.linkClickListener_OnClickListener == null)) {
      view.setLinkClickListener(linkClickListener_OnClickListener);
    }
    // Text is re-resolved only when the stored data differs. For example, if the header is
    // unchanged but the link changed, only setLinkText runs.
    if (linkText_StringAttributeData != null ? !linkText_StringAttributeData.equals(that.linkText_StringAttributeData) : that.linkText_StringAttributeData != null) {
      view.setLinkText(linkText_StringAttributeData.toString(view.getContext()));
    }
    if (headerText_StringAttributeData != null ? !headerText_StringAttributeData.equals(that.headerText_StringAttributeData) : that.headerText_StringAttributeData != null) {
      view.setHeaderText(headerText_StringAttributeData.toString(view.getContext()));
    }
  }

  @Override
  public void handlePostBind(HeaderLinkModel view, int position) {
    // The bound callback runs before the validation below, so a callback that mutates this model
    // makes that check fail.
    if (this.onModelBoundListener_epoxyGeneratedModel != null) {
      this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // This is called after all attribute setters and the bound callback have run.
    view.useProps();
  }

  @Override
  public HeaderLinkModelModel_ onBind(
      OnModelBoundListener<HeaderLinkModelModel_, HeaderLinkModel> listener) {
    // onMutation runs before the assignment in every setter, so a change made after the model was
    // added can be detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HeaderLinkModel view) {
    super.unbind(view);
    if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
      this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // The link listener is cleared after the unbound callback, so a recycled view keeps no
    // listener from this model until it is bound again.
    view.setLinkClickListener(null);
  }

  @Override
  public HeaderLinkModelModel_ onUnbind(
      OnModelUnboundListener<HeaderLinkModelModel_, HeaderLinkModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HeaderLinkModel view) {
    // The model's own callback runs before the base class handling; the same order applies to
    // visibility changes below.
    if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public HeaderLinkModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderLinkModelModel_, HeaderLinkModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HeaderLinkModel view) {
    if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public HeaderLinkModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderLinkModelModel_, HeaderLinkModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Resource-based values need a Context to become text, so this getter takes one instead of
   * returning the stored data.
   */
  public CharSequence getHeaderText(Context context) {
    return headerText_StringAttributeData.toString(context);
  }

  public HeaderLinkModelModel_ headerText(CharSequence headerText) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // A literal header must be non-null. The resource-id forms take an int and have no such check.
    if (headerText == null) {
      throw new IllegalArgumentException("headerText cannot be null");
    }
    headerText_StringAttributeData.setValue(headerText);
    return this;
  }

  public HeaderLinkModelModel_ headerText(int headerTextStringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // A resource id replaces any earlier literal, formatted or plural value.
    this.headerText_StringAttributeData.setValue(headerTextStringRes);
    return this;
  }

  public HeaderLinkModelModel_ headerText(int headerTextStringRes,
      Object... headerTextFormatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.headerText_StringAttributeData.setValue(headerTextStringRes, headerTextFormatArgs);
    return this;
  }

  public HeaderLinkModelModel_ headerTextQuantityRes(int headerTextPluralRes,
      int quantity, Object... headerTextFormatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Quantity selects the plural form, and the format arguments fill it in when bind resolves the
    // text.
    this.headerText_StringAttributeData.setValue(headerTextPluralRes, quantity, headerTextFormatArgs);
    return this;
  }

  public CharSequence getLinkText(Context context) {
    return linkText_StringAttributeData.toString(context);
  }

  public HeaderLinkModelModel_ linkText(CharSequence linkText) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // The same rule as for headerText applies: literal link text may not be null.
    if (linkText == null) {
      throw new IllegalArgumentException("linkText cannot be null");
    }
    linkText_StringAttributeData.setValue(linkText);
    return this;
  }

  public HeaderLinkModelModel_ linkText(int linkTextStringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.linkText_StringAttributeData.setValue(linkTextStringRes);
    return this;
  }

  public HeaderLinkModelModel_ linkText(int linkTextStringRes,
      Object... linkTextFormatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.linkText_StringAttributeData.setValue(linkTextStringRes, linkTextFormatArgs);
    return this;
  }

  public HeaderLinkModelModel_ linkTextQuantityRes(int linkTextPluralRes, int quantity,
      Object... linkTextFormatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    // For example, linkTextQuantityRes(res, 3, 3) stores the resource, quantity 3 and one format
    // argument; resolution happens only at bind.
    this.linkText_StringAttributeData.setValue(linkTextPluralRes, quantity, linkTextFormatArgs);
    return this;
  }

  public HeaderLinkModelModel_ linkClickListener(
      OnModelClickListener<HeaderLinkModelModel_, HeaderLinkModel> linkClickListener) {
    onMutation();
    if (linkClickListener == null) {
      this.linkClickListener_OnClickListener = null;
    } else {
      // The model-aware listener is wrapped so it can be stored as a plain View.OnClickListener.
      // Null clears the listener instead of being wrapped.
      this.linkClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(linkClickListener);
    }
    return this;
  }

  @Override
  public HeaderLinkModelModel_ linkClickListener(View.OnClickListener linkClickListener) {
    onMutation();
    // The listener is stored as given, replacing any wrapped listener set through the other
    // overload.
    this.linkClickListener_OnClickListener = linkClickListener;
    return this;
  }

  /**
   * Returns whichever listener is stored, including a wrapper created by the model-aware overload.
   */
  public View.OnClickListener linkClickListener() {
    return linkClickListener_OnClickListener;
  }

  @Override
  public HeaderLinkModelModel_ id(long id) {
    // Each id overload delegates to the base class and returns this concrete type, so chained
    // calls keep access to the row-specific setters.
    super.id(id);
    return this;
  }

  @Override
  public HeaderLinkModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderLinkModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderLinkModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderLinkModelModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HeaderLinkModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HeaderLinkModelModel_ layout(int layoutRes) {
    // This always throws, because buildView constructs the view directly and no layout resource
    // can apply.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HeaderLinkModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HeaderLinkModelModel_ show() {
    // The show and hide overrides only narrow the return type for chaining.
    super.show();
    return this;
  }

  @Override
  public HeaderLinkModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderLinkModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HeaderLinkModelModel_ reset() {
    // Returns the model to its initial state: callbacks are nulled, both required bits are cleared
    // and fresh text holders are created. After this, addTo again demands header and link text.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    headerText_StringAttributeData = new StringAttributeData();
    linkText_StringAttributeData = new StringAttributeData();
    linkClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Two models are equal when the base state matches, the same listeners are present or absent,
    // and the text data is equal. Which listener object is stored is never compared.
    if (this == o) return true;
    if (!(o instanceof HeaderLinkModelModel_)) return false;
    if (!super.equals(o)) return false;
    HeaderLinkModelModel_ that = (HeaderLinkModelModel_) o;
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
    if (headerText_StringAttributeData != null ? !headerText_StringAttributeData.equals(that.headerText_StringAttributeData) : that.headerText_StringAttributeData != null) {
      return false;
    }
    if (linkText_StringAttributeData != null ? !linkText_StringAttributeData.equals(that.linkText_StringAttributeData) : that.linkText_StringAttributeData != null) {
      return false;
    }
    if ((linkClickListener_OnClickListener == null) != (that.linkClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This mirrors equals. Each listener adds 1 or 0 by presence, and each text adds its own hash,
    // folded in with the usual multiplier of 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (headerText_StringAttributeData != null ? headerText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (linkText_StringAttributeData != null ? linkText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (linkClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle callbacks are left out of this text; only the two text holders and the
    // click listener are printed before the base description.
    return "HeaderLinkModelModel_{"
        + "headerText_StringAttributeData=" + headerText_StringAttributeData
        + ", linkText_StringAttributeData=" + linkText_StringAttributeData
        + ", linkClickListener_OnClickListener=" + linkClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a constant, so view type lookup never reaches getDefaultLayout, which throws for
    // this model.
    return 0;
  }
}
