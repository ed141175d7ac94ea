/*
 * Holds the display values for one subscription plan row in an Epoxy list, builds a PlanModel view
 * in code and copies those values onto it when the row is bound. Callers set values through
 * chained setters. Each text setter records in a bit set that it was called, and addTo rejects the
 * model unless term, termPrice, monthPrice, oldPrice and planId were all set. Binding either
 * writes every value or, given the previously bound model of the same class, only the values that
 * differ. equals and hashCode cover the values and flags but only whether each listener is
 * present, so swapping one non-null listener for another is not seen as a change.
 */
package ru.ixtefen.ui.subscription.epoxyModel;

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

public class PlanModelModel_ extends EpoxyModel<PlanModel> implements GeneratedModel<PlanModel>, PlanModelModelBuilder {
  /**
   * Optional lifecycle callbacks. Each stays null until its setter is called, and reset clears all
   * four.
   */
  private OnModelBoundListener<PlanModelModel_, PlanModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlanModelModel_, PlanModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PlanModelModel_, PlanModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PlanModelModel_, PlanModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required text attributes were assigned: bit 2 term, 3 termPrice, 4 monthPrice, 5
   * oldPrice, 6 planId. No code in this class sets bits 0, 1 or 7. Only addTo reads it, and reset
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);
  private boolean showBestChoice;
  private boolean planChecked;
  /**
   * Each text value may be a literal CharSequence, a string resource with optional format args, or
   * a plural resource. It becomes text only when converted with a Context at bind time.
   */
  private StringAttributeData term;
  private StringAttributeData termPrice;
  private StringAttributeData monthPrice;
  private StringAttributeData oldPrice;
  private StringAttributeData planId;
  private View.OnClickListener clickListener;

  /**
   * The text fields start as empty holders, but their bits in the assigned set stay clear, so
   * addTo still fails until every required setter has been called.
   */
  public PlanModelModel_() {
    super();
    this.showBestChoice = false;
    this.planChecked = false;
    this.term = new StringAttributeData();
    this.termPrice = new StringAttributeData();
    this.monthPrice = new StringAttributeData();
    this.oldPrice = new StringAttributeData();
    this.planId = new StringAttributeData();
    this.clickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the base model can later check, in handlePreBind and
    // handlePostBind, that nothing changed after this point.
    addWithDebugValidation(controller);
    // The checks run in a fixed order, so the first missing value is the one reported. For
    // example, a model with only term set fails with the oldPrice message, and one with everything
    // but planId set fails with the planId message.
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setOldPrice");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setMonthPrice");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for setTermPrice");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setPlanId");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setTerm");
    }
  }

  @Override
  public PlanModel buildView(ViewGroup parent) {
    // No layout resource is inflated. The view is created directly with the parent's context,
    // fills the parent's width and wraps its content height. MarginLayoutParams lets the parent
    // apply margins.
    PlanModel view = new PlanModel(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PlanModel object, final int position) {
    // Throws if any setter ran between addTo and this bind, naming the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PlanModel object) {
    super.bind(object);
    // Every attribute is written on a full bind. Text is resolved against the view's own context
    // each time, so resource-backed values follow that context's configuration.
    object.setPlanChecked(planChecked);
    object.setOldPrice(oldPrice.toString(object.getContext()));
    object.setClickListener(clickListener);
    object.setMonthPrice(monthPrice.toString(object.getContext()));
    object.setTermPrice(termPrice.toString(object.getContext()));
    object.setPlanId(planId.toString(object.getContext()));
    object.setTerm(term.toString(object.getContext()));
    object.setShowBestChoice(showBestChoice);
  }

  @Override
  public void bind(PlanModel object, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to diff against, so this falls back to the
    // full bind.
    if (!(previousModel instanceof PlanModelModel_)) {
      bind(object);
      return;
    }
    PlanModelModel_ that = (PlanModelModel_) previousModel;
    super.bind(object);
    // From here on, each value is written only if it differs from the previously bound model,
    // which avoids redundant view updates when Epoxy rebinds a changed row.
    if (planChecked != that.planChecked) {
      object.setPlanChecked(planChecked);
    }
    if ((oldPrice != null ? !oldPrice.equals(that.oldPrice) : that.oldPrice != null)) {
      object.setOldPrice(oldPrice.toString(object.getContext()));
    }
    // Only a change between having and not having a click listener is pushed. A different non-null
    // listener is not re-applied here, which matches how equals compares it.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if ((monthPrice != null ? !monthPrice.equals(that.monthPrice) : that.monthPrice != null)) {
      object.setMonthPrice(monthPrice.toString(object.getContext()));
    }
    if ((termPrice != null ? !termPrice.equals(that.termPrice) : that.termPrice != null)) {
      object.setTermPrice(termPrice.toString(object.getContext()));
    }
    if ((planId != null ? !planId.equals(that.planId) : that.planId != null)) {
      object.setPlanId(planId.toString(object.getContext()));
    }
    if ((term != null ? !term.equals(that.term) : that.term != null)) {
      object.setTerm(term.toString(object.getContext()));
    }
    if (showBestChoice != that.showBestChoice) {
      object.setShowBestChoice(showBestChoice);
    }
  }

  @Override
  public void handlePostBind(final PlanModel object, int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // makes validateStateHasNotChangedSinceAdded throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after the bind methods have pushed every value, so PlanModel can work from the
    // full set of values at once.
    object.useProps();
  }

  @Override
  public PlanModelModel_ onBind(OnModelBoundListener<PlanModelModel_, PlanModel> listener) {
    // Each listener setter calls onMutation first, like the value setters, so the base model can
    // check for changes made after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PlanModel object) {
    // The unbound listener still sees the view with its current values. The click listener is
    // cleared only afterwards, so a recycled view does not keep this row's handler.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public PlanModelModel_ onUnbind(OnModelUnboundListener<PlanModelModel_, PlanModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PlanModel object) {
    // The model's listener is notified before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PlanModelModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PlanModelModel_, PlanModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PlanModel object) {
    // Carries the visible fraction and pixel size of the view on both axes, unchanged from the
    // caller.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PlanModelModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PlanModelModel_, PlanModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PlanModelModel_ showBestChoice(boolean showBestChoice) {
    onMutation();
    this.showBestChoice = showBestChoice;
    return this;
  }

  public boolean showBestChoice() {
    return this.showBestChoice;
  }

  public PlanModelModel_ planChecked(boolean planChecked) {
    onMutation();
    this.planChecked = planChecked;
    return this;
  }

  public boolean planChecked() {
    return this.planChecked;
  }

  public CharSequence getTerm(Context context) {
    return this.term.toString(context);
  }

  /**
   * The assigned bit is set before the null check, so a null argument throws
   * IllegalArgumentException after term is already marked as assigned, while the stored value
   * stays unchanged.
   */
  public PlanModelModel_ term(CharSequence term) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    if (term == null) {
      throw new IllegalArgumentException("term cannot be null");
    }
    this.term.setValue(term);
    return this;
  }

  @Override
  public PlanModelModel_ term(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.term.setValue(stringRes);
    return this;
  }

  @Override
  public PlanModelModel_ term(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.term.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PlanModelModel_ termQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.term.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getTermPrice(Context context) {
    return this.termPrice.toString(context);
  }

  /**
   * Same pattern as term, using bit 3 and the same null rule.
   */
  public PlanModelModel_ termPrice(CharSequence termPrice) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    if (termPrice == null) {
      throw new IllegalArgumentException("termPrice cannot be null");
    }
    this.termPrice.setValue(termPrice);
    return this;
  }

  @Override
  public PlanModelModel_ termPrice(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.termPrice.setValue(stringRes);
    return this;
  }

  @Override
  public PlanModelModel_ termPrice(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.termPrice.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PlanModelModel_ termPriceQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(3);
    this.termPrice.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getMonthPrice(Context context) {
    return this.monthPrice.toString(context);
  }

  /**
   * Same pattern as term, using bit 4.
   */
  public PlanModelModel_ monthPrice(CharSequence monthPrice) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    if (monthPrice == null) {
      throw new IllegalArgumentException("monthPrice cannot be null");
    }
    this.monthPrice.setValue(monthPrice);
    return this;
  }

  @Override
  public PlanModelModel_ monthPrice(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.monthPrice.setValue(stringRes);
    return this;
  }

  @Override
  public PlanModelModel_ monthPrice(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.monthPrice.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PlanModelModel_ monthPriceQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    this.monthPrice.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getOldPrice(Context context) {
    return this.oldPrice.toString(context);
  }

  /**
   * Same pattern as term, using bit 5. oldPrice is the first value checked in addTo.
   */
  public PlanModelModel_ oldPrice(CharSequence oldPrice) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    if (oldPrice == null) {
      throw new IllegalArgumentException("oldPrice cannot be null");
    }
    this.oldPrice.setValue(oldPrice);
    return this;
  }

  @Override
  public PlanModelModel_ oldPrice(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.oldPrice.setValue(stringRes);
    return this;
  }

  @Override
  public PlanModelModel_ oldPrice(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.oldPrice.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PlanModelModel_ oldPriceQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(5);
    this.oldPrice.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getPlanId(Context context) {
    return this.planId.toString(context);
  }

  /**
   * Same pattern as term, using bit 6. The planId reaches the view as resolved text like the other
   * values.
   */
  public PlanModelModel_ planId(CharSequence planId) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    if (planId == null) {
      throw new IllegalArgumentException("planId cannot be null");
    }
    this.planId.setValue(planId);
    return this;
  }

  @Override
  public PlanModelModel_ planId(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.planId.setValue(stringRes);
    return this;
  }

  @Override
  public PlanModelModel_ planId(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.planId.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public PlanModelModel_ planIdQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(6);
    this.planId.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * A model-aware listener is wrapped so that it is called with this model and the clicked view.
   * Passing null clears any listener.
   */
  public PlanModelModel_ clickListener(
      OnModelClickListener<PlanModelModel_, PlanModel> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * A plain listener is stored as is and replaces any wrapped one set earlier.
   */
  @Override
  public PlanModelModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  /**
   * The id overloads only narrow the return type so calls can stay chained. The id itself is kept
   * by the base model and used to identify the row across updates.
   */
  @Override
  public PlanModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PlanModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlanModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlanModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlanModelModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PlanModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws because the view is built in code, so a layout resource can never apply.
   */
  public PlanModelModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Also narrows the return type for chaining. The callback decides the span size in a grid.
   */
  public PlanModelModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * show and hide only toggle the base model's visibility flag and return this for chaining.
   */
  @Override
  public PlanModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlanModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlanModelModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws for the same reason as layout. getViewType below is overridden so the base view
   * type logic does not need a layout.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PlanModelModel_ reset() {
    // Restores the constructor defaults and also drops all listeners and assigned bits, so a reset
    // model must have its five required values set again before addTo accepts it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.showBestChoice = false;
    this.planChecked = false;
    this.term = new StringAttributeData();
    this.termPrice = new StringAttributeData();
    this.monthPrice = new StringAttributeData();
    this.oldPrice = new StringAttributeData();
    this.planId = new StringAttributeData();
    this.clickListener = null;
    // Base fields are reset last, after this class's own fields.
    super.reset();
    return this;
  }

  /**
   * Epoxy compares models with equals to decide whether a row must be rebound. Text values are
   * compared through their holders, flags directly, and listeners only by whether they are set.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PlanModelModel_)) {
      return false;
    }
    // Delegates the base model's fields to super.equals before comparing this class's own values.
    if (!super.equals(o)) {
      return false;
    }
    PlanModelModel_ that = (PlanModelModel_) o;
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
    if (showBestChoice != that.showBestChoice) {
      return false;
    }
    if (planChecked != that.planChecked) {
      return false;
    }
    if ((term != null ? !term.equals(that.term) : that.term != null)) {
      return false;
    }
    if ((termPrice != null ? !termPrice.equals(that.termPrice) : that.termPrice != null)) {
      return false;
    }
    if ((monthPrice != null ? !monthPrice.equals(that.monthPrice) : that.monthPrice != null)) {
      return false;
    }
    if ((oldPrice != null ? !oldPrice.equals(that.oldPrice) : that.oldPrice != null)) {
      return false;
    }
    if ((planId != null ? !planId.equals(that.planId) : that.planId != null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must stay consistent with equals. Listeners add 1 when set and 0 when unset, so two models
    // that differ only in which non-null listener they hold hash the same. For example, with all
    // four lifecycle listeners unset, the first four steps just multiply the base hash by 31 each
    // time.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (showBestChoice ? 1 : 0);
    result = 31 * result + (planChecked ? 1 : 0);
    result = 31 * result + (term != null ? term.hashCode() : 0);
    result = 31 * result + (termPrice != null ? termPrice.hashCode() : 0);
    result = 31 * result + (monthPrice != null ? monthPrice.hashCode() : 0);
    result = 31 * result + (oldPrice != null ? oldPrice.hashCode() : 0);
    result = 31 * result + (planId != null ? planId.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the values and the click listener followed by the base model's description. The four
    // lifecycle listeners are left out.
    return "PlanModelModel_{" +
        "showBestChoice_Boolean=" + showBestChoice +
        ", planChecked_Boolean=" + planChecked +
        ", term_StringAttributeData=" + term +
        ", termPrice_StringAttributeData=" + termPrice +
        ", monthPrice_StringAttributeData=" + monthPrice +
        ", oldPrice_StringAttributeData=" + oldPrice +
        ", planId_StringAttributeData=" + planId +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  /**
   * Returns a fixed type instead of the base behaviour, which is based on the layout resource,
   * because getDefaultLayout throws for this model.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
