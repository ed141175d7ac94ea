/*
 * Describes one SwitchesModel row for an Epoxy controller: it holds a list of label and flag pairs
 * plus a callback taking a string and a boolean, builds the view in code at full width, and pushes
 * both values into the view on bind. Builder calls store values after onMutation, addTo insists
 * that the state list was set, and the pre- and post-bind hooks check that the model has not
 * changed since it was added. Equality and hashing decide whether Epoxy rebinds a row after a
 * diff, so they shape what reaches the view.
 */
package ru.ixtefen.ui.core.epoxyModel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * View model for SwitchesModel built in code, not from a layout. The state list is required; the
 * switch callback counts only by presence (set or null) in equality, hashing and rebinding.
 */
public class SwitchesModelModel_ extends EpoxyModel<SwitchesModel> implements GeneratedModel<SwitchesModel>, SwitchesModelModelBuilder {
    /**
     * Optional lifecycle listeners; each one counts only by being set or null in equals and
     * hashCode, and reset clears all four.
     */
    private OnModelBoundListener<SwitchesModelModel_, SwitchesModel> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SwitchesModelModel_, SwitchesModel> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SwitchesModelModel_, SwitchesModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SwitchesModelModel_, SwitchesModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 marks the state list as assigned; addTo requires it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    /**
     * Label and flag pairs handed to the view; only state() assigns it, and that rejects null, so
     * once set it stays non-null until reset.
     */
    private List<Pair<String, Boolean>> state_List;
    /**
     * Stays null unless a caller sets it; null is a legal value here, unlike the state list.
     */
    private Function2<? super String, ? super Boolean, Unit> onSwitchStateChanged_Function2 = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The base add runs first, so the missing-state check below throws only after the model
        // has already been handed to the controller.
        super.addTo(controller);
        // Records this model's state at the moment of adding, so the later validate calls have
        // something to compare against.
        addWithDebugValidation(controller);
        // Bit 0 is set only by state(); a model built without that call, or reset since, fails
        // here.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setState");
        }
    }

    @Override
    public SwitchesModel buildView(ViewGroup parent) {
        // The view is created with the parent's context; no layout resource is inflated.
        SwitchesModel v = new SwitchesModel(parent.getContext());
        // Full width and content height; MarginLayoutParams leaves room for the parent to apply
        // margins.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SwitchesModel object,
            final int position) {
        // Compares against the state recorded at addTo, so a setter call between adding and
        // binding throws here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SwitchesModel object) {
        super.bind(object);
        // The full bind pushes both values unconditionally, state first.
        object.setState(state_List);
        object.setOnSwitchStateChanged(onSwitchStateChanged_Function2);
    }

    @Override
    public void bind(SwitchesModel object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the full bind runs.
        if (!(previousModel instanceof SwitchesModelModel_)) {
            bind(object);
            return;
        }
        SwitchesModelModel_ that = (SwitchesModelModel_) previousModel;
        super.bind(object);
        // Null-safe list comparison: setState runs only when the lists differ by equals, e.g.
        // [(a,true)] followed by [(a,false)] rebinds, while an equal new list object does not.
        if ((state_List != null ? !state_List.equals(that.state_List) : that.state_List != null)) {
            object.setState(state_List);
        }
        // Callbacks compare only by being set or null, so replacing one non-null lambda with
        // another calls nothing here; going from a lambda to null, or back, does.
        if ((onSwitchStateChanged_Function2 == null) != (that.onSwitchStateChanged_Function2 == null)) {
            object.setOnSwitchStateChanged(onSwitchStateChanged_Function2);
        }
    }

    @Override
    public void handlePostBind(final SwitchesModel object, int position) {
        // The bound listener runs after bind and before the check that bind itself changed
        // nothing.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called last, after every setter and the bound listener have run.
        object.useProps();
    }

    @Override
    public SwitchesModelModel_ onBind(
            OnModelBoundListener<SwitchesModelModel_, SwitchesModel> listener) {
        // Each setter goes through onMutation before storing, letting Epoxy flag a change made
        // after the model was added; the setters below do the same.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SwitchesModel object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // A recycled view must not report toggles through a model it no longer shows.
        object.setOnSwitchStateChanged(null);
    }

    @Override
    public SwitchesModelModel_ onUnbind(
            OnModelUnboundListener<SwitchesModelModel_, SwitchesModel> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SwitchesModel object) {
        // The caller's listener sees the new visibility state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SwitchesModelModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SwitchesModelModel_, SwitchesModel> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int totalHeightVisible, int totalWidthVisible, SwitchesModel object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    @Override
    public SwitchesModelModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SwitchesModelModel_, SwitchesModel> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SwitchesModelModel_ state(List<Pair<String, Boolean>> state) {
        // Null is rejected before anything is recorded, so bit 0 and the field stay as they were.
        if (state == null) {
            throw new IllegalArgumentException("state cannot be null");
        }
        // Marks the required state as assigned; addTo checks this bit.
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.state_List = state;
        return this;
    }

    public List<Pair<String, Boolean>> state() {
        return state_List;
    }

    @Override
    public SwitchesModelModel_ onSwitchStateChanged(
            Function2<? super String, ? super Boolean, Unit> onSwitchStateChanged) {
        // No null check: null clears the callback and still counts as a change in equality.
        onMutation();
        this.onSwitchStateChanged_Function2 = onSwitchStateChanged;
        return this;
    }

    public Function2<? super String, ? super Boolean, Unit> onSwitchStateChanged() {
        return onSwitchStateChanged_Function2;
    }

    @Override
    public SwitchesModelModel_ id(long id) {
        // Each id overload defers to the base and returns this so calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public SwitchesModelModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SwitchesModelModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SwitchesModelModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SwitchesModelModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SwitchesModelModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SwitchesModelModel_ layout(int layoutRes) {
        // This model has no layout resource, since buildView makes the view in code; any call
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SwitchesModelModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SwitchesModelModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SwitchesModelModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SwitchesModelModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public SwitchesModelModel_ reset() {
        // Clears every listener, the state list, the callback and the assigned bit, so a reused
        // model needs state again before addTo passes.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        state_List = null;
        onSwitchStateChanged_Function2 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SwitchesModelModel_)) return false;
        // The base comparison runs first; the fields below follow the same rules as hashCode.
        if (!super.equals(o)) return false;
        SwitchesModelModel_ that = (SwitchesModelModel_) o;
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
        if (state_List != null ? !state_List.equals(that.state_List) : that.state_List != null) {
            return false;
        }
        if ((onSwitchStateChanged_Function2 == null) != (that.onSwitchStateChanged_Function2 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, so two different non-null listeners hash alike; e.g. with
        // only the bound listener set, this step gives 31 * base + 1.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // The state list is the only field whose content, not just presence, changes the result.
        result = 31 * result + (state_List != null ? state_List.hashCode() : 0);
        result = 31 * result + (onSwitchStateChanged_Function2 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the state list is printed; listeners and the callback are left out.
        return "SwitchesModelModel_{" +
                "state_List=" + state_List +
                "}" +
                super.toString();
    }
}
