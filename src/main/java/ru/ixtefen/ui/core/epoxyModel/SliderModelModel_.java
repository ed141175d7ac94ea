/*
 * Describes one slider row for an Epoxy RecyclerView list, holding a minimum, a maximum and a
 * value callback, and builds a full-width SliderModel view in code. On bind it pushes those props
 * onto the view. The builder setters call onMutation before writing, and handlePreBind and
 * handlePostBind then check that no prop changed after the model was added or while it was bound.
 * Binding against a previous model of the same class writes only the props that differ. equals and
 * hashCode compare the ints by value but the listeners only by whether they are set, so a new
 * callback instance alone does not count as a change.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SliderModelModel_ extends EpoxyModel<SliderModel> implements GeneratedModel<SliderModel>, SliderModelModelBuilder {
    /**
     * Optional callbacks for bind, unbind and visibility events; each stays null until set through
     * its builder method, and reset sets it back to null.
     */
    private OnModelBoundListener<SliderModelModel_, SliderModel> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SliderModelModel_, SliderModel> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SliderModelModel_, SliderModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SliderModelModel_, SliderModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Copied onto the view in bind; both default to 0, and nothing in this class checks that the
     * minimum is not above the maximum.
     */
    private int minimumValue_Int = 0;
    private int maximumValue_Int = 0;
    /**
     * Handed to the view in bind; unbind replaces it on the view with null, so the view does not
     * hold this callback after the row is recycled.
     */
    private Function1<? super Integer, Unit> valueListener_Function1 = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The base class registers the model, then the debug check records its state so that later
        // changes can be detected.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public SliderModel buildView(ViewGroup parent) {
        // Built from the parent's context with no inflation, which is why layout and
        // getDefaultLayout throw; the width matches the parent and the height wraps the content.
        SliderModel slider = new SliderModel(parent.getContext());
        slider.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return slider;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SliderModel object,
            final int position) {
        // Checks that no prop was set between addTo and this bind; the position is only used in
        // the error message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(SliderModel object) {
        // All three props are written unconditionally, so a recycled view takes every value from
        // this model, with the minimum set before the maximum.
        super.bind(object);
        object.setMinimumValue(minimumValue_Int);
        object.setMaximumValue(maximumValue_Int);
        object.setValueListener(valueListener_Function1);
    }

    @Override
    public void bind(SliderModel object, EpoxyModel previousModel) {
        // With no previous model of this class there is nothing to compare against, so the full
        // bind runs instead.
        if (!(previousModel instanceof SliderModelModel_)) {
            bind(object);
            return;
        }
        SliderModelModel_ that = (SliderModelModel_) previousModel;
        super.bind(object);
        // Each int is written only when it differs from the previous model; for example, a
        // previous range of 0..100 and a new range of 0..50 leads only to setMaximumValue(50).
        if (minimumValue_Int != that.minimumValue_Int) {
            object.setMinimumValue(minimumValue_Int);
        }
        if (maximumValue_Int != that.maximumValue_Int) {
            object.setMaximumValue(maximumValue_Int);
        }
        // The listener is compared the way equals compares it, by presence, so it is written when
        // one model has a listener and the other has none.
        if ((valueListener_Function1 == null) != (that.valueListener_Function1 == null)) {
            object.setValueListener(valueListener_Function1);
        }
    }

    @Override
    public void handlePostBind(final SliderModel object, int position) {
        // The bound listener runs once the props are on the view. The state check that follows
        // also catches props changed inside that listener, and useProps is called last, after
        // every setter and the check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.useProps();
    }

    @Override
    public SliderModelModel_ onBind(
            OnModelBoundListener<SliderModelModel_, SliderModel> listener) {
        // Every builder setter calls onMutation before writing, so a change to a model that has
        // already been added to a controller gets reported.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(SliderModel object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Runs after the unbound listener, so that listener still sees the view with its value
        // callback attached.
        object.setValueListener(null);
    }

    @Override
    public SliderModelModel_ onUnbind(
            OnModelUnboundListener<SliderModelModel_, SliderModel> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SliderModel object) {
        // The listener sees the event before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SliderModelModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SliderModelModel_, SliderModel> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int totalHeightVisible, int totalWidthVisible, SliderModel object) {
        // As with the state change, the listener runs first and then the base class.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    @Override
    public SliderModelModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SliderModelModel_, SliderModel> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SliderModelModel_ minimumValue(int minimumValue) {
        onMutation();
        this.minimumValue_Int = minimumValue;
        return this;
    }

    /**
     * The getters only read a field, so unlike the setters they do not call onMutation.
     */
    public int minimumValue() {
        return minimumValue_Int;
    }

    @Override
    public SliderModelModel_ maximumValue(int maximumValue) {
        onMutation();
        this.maximumValue_Int = maximumValue;
        return this;
    }

    public int maximumValue() {
        return maximumValue_Int;
    }

    @Override
    public SliderModelModel_ valueListener(Function1<? super Integer, Unit> valueListener) {
        onMutation();
        this.valueListener_Function1 = valueListener;
        return this;
    }

    public Function1<? super Integer, Unit> valueListener() {
        return valueListener_Function1;
    }

    @Override
    public SliderModelModel_ id(long id) {
        // Each id overload delegates to the base class and returns this as SliderModelModel_, so a
        // chain can go on to this class's setters.
        super.id(id);
        return this;
    }

    @Override
    public SliderModelModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SliderModelModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SliderModelModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SliderModelModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SliderModelModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SliderModelModel_ layout(int layoutRes) {
        // Views come only from buildView, so asking for a layout resource throws instead of
        // returning the builder.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SliderModelModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public SliderModelModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SliderModelModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SliderModelModel_ hide() {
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
    public SliderModelModel_ reset() {
        // Restores every field to its declared default, null listeners and 0 for both ints, before
        // the base reset runs.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        minimumValue_Int = 0;
        maximumValue_Int = 0;
        valueListener_Function1 = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // After the base check, the listeners match when both are set or both are null, while the
        // ints must be equal; two models with different lambdas but the same bounds are therefore
        // equal.
        if (this == o) return true;
        if (!(o instanceof SliderModelModel_)) return false;
        if (!super.equals(o)) return false;
        SliderModelModel_ that = (SliderModelModel_) o;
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
        if (minimumValue_Int != that.minimumValue_Int) {
            return false;
        }
        if (maximumValue_Int != that.maximumValue_Int) {
            return false;
        }
        if ((valueListener_Function1 == null) != (that.valueListener_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when it is set and 0 when it is null, which keeps the hash
        // consistent with equals, while the ints add their own values; with all listeners null, a
        // minimum of 0 and a maximum of 10, the last three steps are r*31+0, then *31+10, then
        // *31+0.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + minimumValue_Int;
        result = 31 * result + maximumValue_Int;
        result = 31 * result + (valueListener_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the two ints, followed by the base model's string.
        return "SliderModelModel_{" +
                "minimumValue_Int=" + minimumValue_Int +
                ", maximumValue_Int=" + maximumValue_Int +
                "}" +
                super.toString();
    }
}
