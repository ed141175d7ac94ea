/*
 * Describes a list item whose view is an EnterAnswerModel built in code, and holds its attributes:
 * answer text, hint, two correctness flags, the wrong ranges and two Kotlin callbacks. bind pushes
 * every attribute to the view. The two-argument bind compares against the previous model and
 * pushes only values that differ. addTo rejects the model unless the answer text and the hint were
 * set, which the BitSet records. Every setter calls onMutation first, so a change made after the
 * model is added fails the checks in handlePreBind and handlePostBind. equals and hashCode treat
 * listeners by presence only, so swapping one lambda for another does not make two models unequal.
 */
package ru.ixtefen.ui.test.epoxyModel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.ixtefen.ui.test.WordWithWrongRanges;

public class EnterAnswerModelModel_ extends EpoxyModel<EnterAnswerModel> implements GeneratedModel<EnterAnswerModel>, EnterAnswerModelModelBuilder {
    private String answerText;
    private OnModelBoundListener<EnterAnswerModelModel_, EnterAnswerModel> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EnterAnswerModelModel_, EnterAnswerModel> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<EnterAnswerModelModel_, EnterAnswerModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<EnterAnswerModelModel_, EnterAnswerModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Records which required attributes have been assigned: bit 1 is set by answerText and bit 4
     * by any answerHint overload, and addTo checks only those two. The 7 is just an initial size;
     * reset clears every bit.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
    /**
     * Boxed, so null is a third state beside true and false, and bind hands that null to the view
     * unchanged.
     */
    private Boolean displayAnsweredCorrectly = null;
    private boolean displayMyAnswerCorrect = false;
    private List<WordWithWrongRanges> wrongRanges = null;
    /**
     * Holds the hint either as literal text or as a string or plural resource with arguments. It
     * becomes text only when given a Context, at bind time or in getAnswerHint.
     */
    private StringAttributeData answerHint = new StringAttributeData();
    /**
     * Receives the entered answer string. equals, hashCode and the diffing bind look only at
     * whether this is null, never at which function it is.
     */
    private Function1<? super String, Unit> onAnswerEnteredListener = null;
    private Function0<Unit> onMyAnswerCorrectListener = null;

    public EnterAnswerModelModel_() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-attribute checks run after the model has been added. A model with
        // answerText set but no hint call therefore throws the setAnswerHint message here, not
        // later during binding.
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
            throw new IllegalStateException("A value is required for setAnswerHint");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for setAnswerText");
        }
    }

    /**
     * Default implementation does not inflate from a layout. Create your view programmatically.
     */
    @Override
    public EnterAnswerModel buildView(ViewGroup parent) {
        // The view is built from the parent's context with no layout resource, full parent width
        // and wrapped height. This is why layout and getDefaultLayout throw.
        EnterAnswerModel v = new EnterAnswerModel(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final EnterAnswerModel object,
            final int position) {
        // Fails if any setter changed the model after it was handed to the controller, since the
        // controller's diff would no longer match what gets bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(EnterAnswerModel object) {
        // Full bind with no earlier state: all seven view setters run each time.
        super.bind(object);
        object.setDisplayAnsweredCorrectly(displayAnsweredCorrectly);
        object.setWrongRanges(wrongRanges);
        // The hint is resolved against the view's own context, so resource ids and format
        // arguments become text here.
        object.setAnswerHint(answerHint.toString(object.getContext()));
        object.setAnswerText(answerText);
        object.setOnAnswerEnteredListener(onAnswerEnteredListener);
        object.setOnMyAnswerCorrectListener(onMyAnswerCorrectListener);
        object.setDisplayMyAnswerCorrect(displayMyAnswerCorrect);
    }

    @Override
    public void bind(EnterAnswerModel object, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so this falls back to
        // a full bind.
        if (!(previousModel instanceof EnterAnswerModelModel_)) {
            bind(object);
            return;
        }
        EnterAnswerModelModel_ that = (EnterAnswerModelModel_) previousModel;
        super.bind(object);
        // Null-safe Boolean comparison: null versus false counts as a change and is pushed, while
        // null versus null is skipped.
        if (displayAnsweredCorrectly != null ? !displayAnsweredCorrectly.equals(that.displayAnsweredCorrectly) : that.displayAnsweredCorrectly != null) {
            object.setDisplayAnsweredCorrectly(displayAnsweredCorrectly);
        }
        // The first test catches a list appearing or disappearing. The second compares list
        // contents with equals only when both lists are present.
        if ((wrongRanges == null) != (that.wrongRanges == null)) {
            object.setWrongRanges(wrongRanges);
        } else if (wrongRanges != null && !wrongRanges.equals(that.wrongRanges)) {
            object.setWrongRanges(wrongRanges);
        }
        if ((answerHint == null) != (that.answerHint == null)) {
            object.setAnswerHint(answerHint.toString(object.getContext()));
        } else if (answerHint != null && !answerHint.equals(that.answerHint)) {
            object.setAnswerHint(answerHint.toString(object.getContext()));
        }
        if ((answerText == null) != (that.answerText == null)) {
            object.setAnswerText(answerText);
        } else if (answerText != null && !answerText.equals(that.answerText)) {
            object.setAnswerText(answerText);
        }
        // Pushed only when one side has a listener and the other has none. When both are non-null,
        // the view keeps the listener from the earlier bind, which matches equals treating any two
        // non-null listeners as the same.
        if ((onAnswerEnteredListener == null) != (that.onAnswerEnteredListener == null)) {
            object.setOnAnswerEnteredListener(onAnswerEnteredListener);
        }
        if ((onMyAnswerCorrectListener == null) != (that.onMyAnswerCorrectListener == null)) {
            object.setOnMyAnswerCorrectListener(onMyAnswerCorrectListener);
        }
        if (displayMyAnswerCorrect != that.displayMyAnswerCorrect) {
            object.setDisplayMyAnswerCorrect(displayMyAnswerCorrect);
        }
    }

    @Override
    public void handlePostBind(final EnterAnswerModel object, int position) {
        // The user's bound listener runs before the validation, so a setter called inside the
        // listener is also caught as a change during bind.
        if (onModelBoundListener_epoxyGeneratedModel != null)  {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called only after every setter above has run, letting the view apply all new props
        // together.
        object.useProps();
    }

    /**
     * Interface callback for when this model view is bound, which occurs during {@link
     * #bind(EnterAnswerModel)}
     *
     * This will be called every time the model is bound even if the view is being rebound and not
     * recreated.
     *
     * <p>If you are interested in reacting to when the view is attached to the window, consider
     * using a ViewTreeObserver:
     * <a href="https://developer.android.com/reference/android/view/ViewTreeObserver.html">https://developer.android.com/reference/android/view/ViewTreeObserver.html</a>
     */
    public EnterAnswerModelModel_ onBind(
            OnModelBoundListener<EnterAnswerModelModel_, EnterAnswerModel> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(EnterAnswerModel object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clears both callbacks so that a recycled view cannot call back into this model's lambdas
        // once it shows another item.
        object.setOnAnswerEnteredListener(null);
        object.setOnMyAnswerCorrectListener(null);
    }

    /**
     * Interface callback for when this model view is unbound, meaning that it has been recycled and
     * is no longer in use in a RecyclerView.
     *
     * <p>If you are interested in reacting to when the view is detached from the window, consider
     * using a ViewTreeObserver:
     * <a href="https://developer.android.com/reference/android/view/ViewTreeObserver.html">https://developer.android.com/reference/android/view/ViewTreeObserver.html</a>
     */
    public EnterAnswerModelModel_ onUnbind(
            OnModelUnboundListener<EnterAnswerModelModel_, EnterAnswerModel> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EnterAnswerModel object) {
        // The user listener sees the change before the base class handles it; onVisibilityChanged
        // below keeps the same order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Interface callback for when this model view's visibility is changed.
     *
     * <p>This can be used along with {@link com.airbnb.epoxy.EpoxyModelGroup} to track what is on
     * screen. See {@link com.airbnb.epoxy.EpoxyVisibilityTracker} for more info.
     */
    public EnterAnswerModelModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EnterAnswerModelModel_, EnterAnswerModel> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, EnterAnswerModel object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * Interface callback for when this model view's visibility changes and it is still visible.
     * If the percentage visible reaches 0 the {@link #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)}
     * callback is used.
     *
     * <p>This can be used along with {@link com.airbnb.epoxy.EpoxyModelGroup} to track what is on
     * screen. See {@link com.airbnb.epoxy.EpoxyVisibilityTracker} for more info.
     */
    public EnterAnswerModelModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<EnterAnswerModelModel_, EnterAnswerModel> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public EnterAnswerModelModel_ displayAnsweredCorrectly(Boolean displayAnsweredCorrectly) {
        onMutation();
        this.displayAnsweredCorrectly = displayAnsweredCorrectly;
        return this;
    }

    public Boolean displayAnsweredCorrectly() {
        return displayAnsweredCorrectly;
    }

    public EnterAnswerModelModel_ answerText(@NonNull String answerText) {
        // A null answer is rejected before bit 1 is set. A failed call therefore still leaves
        // addTo reporting the text as missing.
        if (answerText == null) {
            throw new IllegalArgumentException("answerText cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.answerText = answerText;
        return this;
    }

    public String answerText() {
        return answerText;
    }

    public EnterAnswerModelModel_ displayMyAnswerCorrect(boolean displayMyAnswerCorrect) {
        onMutation();
        this.displayMyAnswerCorrect = displayMyAnswerCorrect;
        return this;
    }

    public boolean displayMyAnswerCorrect() {
        return displayMyAnswerCorrect;
    }

    public EnterAnswerModelModel_ wrongRanges(List<WordWithWrongRanges> wrongRanges) {
        onMutation();
        this.wrongRanges = wrongRanges;
        return this;
    }

    public List<WordWithWrongRanges> wrongRanges() {
        return wrongRanges;
    }

    /**
     * Resolves the stored hint with the supplied Context. A resource id is looked up through that
     * context's resources, and literal text comes back as stored.
     */
    public CharSequence getAnswerHint(Context c) {
        return answerHint.toString(c);
    }

    public EnterAnswerModelModel_ answerHint(@NonNull CharSequence answerHint) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        if (answerHint == null) {
            throw new IllegalArgumentException("answerHint cannot be null");
        }
        this.answerHint.setValue(answerHint);
        return this;
    }

    /**
     * Each hint overload sets bit 4, so any one of them satisfies addTo's hint check. The stored
     * StringAttributeData keeps the form given by the last call.
     */
    public EnterAnswerModelModel_ answerHint(@StringRes int stringRes) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        this.answerHint.setValue(stringRes);
        return this;
    }

    public EnterAnswerModelModel_ answerHint(@StringRes int stringRes, Object... args) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        this.answerHint.setValue(stringRes, args);
        return this;
    }

    /**
     * The plural form is chosen by quantity when the hint is resolved; for example, a quantity of
     * 1 and of 5 may pick different strings from the same plural resource.
     */
    public EnterAnswerModelModel_ answerHintQuantityRes(@PluralsRes int pluralRes, int quantity, Object... args) {
        onMutation();
        assignedAttributes_epoxyGeneratedModel.set(4);
        this.answerHint.setValue(pluralRes, quantity, args);
        return this;
    }

    public EnterAnswerModelModel_ onAnswerEnteredListener(Function1<? super String,Unit> onAnswerEnteredListener) {
        onMutation();
        this.onAnswerEnteredListener = onAnswerEnteredListener;
        return this;
    }

    public Function1<? super String,Unit> onAnswerEnteredListener() {
        return onAnswerEnteredListener;
    }

    public EnterAnswerModelModel_ onMyAnswerCorrectListener(Function0<Unit> onMyAnswerCorrectListener) {
        onMutation();
        this.onMyAnswerCorrectListener = onMyAnswerCorrectListener;
        return this;
    }

    public Function0<Unit> onMyAnswerCorrectListener() {
        return onMyAnswerCorrectListener;
    }

    @Override
    public EnterAnswerModelModel_ id(long id) {
        // Each id overload only forwards to the base class and returns this, so calls can be
        // chained in a controller.
        super.id(id);
        return this;
    }

    @Override
    public EnterAnswerModelModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EnterAnswerModelModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EnterAnswerModelModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EnterAnswerModelModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public EnterAnswerModelModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public EnterAnswerModelModel_ layout(@LayoutRes int layoutRes) {
        // A layout resource cannot be used because buildView creates the view directly.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EnterAnswerModelModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public EnterAnswerModelModel_ show() {
        super.show();
        return this;
    }

    @Override
    public EnterAnswerModelModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EnterAnswerModelModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EnterAnswerModelModel_ reset() {
        // Returns every field to its declared default and clears the BitSet, so the required
        // checks apply again. The hint gets a fresh StringAttributeData rather than having its
        // value cleared.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        displayAnsweredCorrectly = null;
        answerText = null;
        displayMyAnswerCorrect = false;
        wrongRanges = null;
        answerHint = new StringAttributeData();
        onAnswerEnteredListener = null;
        onMyAnswerCorrectListener = null;
        // The base reset runs after this class's fields are cleared.
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnterAnswerModelModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EnterAnswerModelModel_ that = (EnterAnswerModelModel_) o;
        // Listeners are compared only for presence, so two models that differ only by a newly
        // created lambda are equal and will not be rebound.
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
        if (displayAnsweredCorrectly != null ? !displayAnsweredCorrectly.equals(that.displayAnsweredCorrectly) : that.displayAnsweredCorrectly != null) {
            return false;
        }
        if (answerText != null ? !answerText.equals(that.answerText) : that.answerText != null) {
            return false;
        }
        if (displayMyAnswerCorrect != that.displayMyAnswerCorrect) {
            return false;
        }
        if (wrongRanges != null ? !wrongRanges.equals(that.wrongRanges) : that.wrongRanges != null) {
            return false;
        }
        if (answerHint != null ? !answerHint.equals(that.answerHint) : that.answerHint != null) {
            return false;
        }
        if ((onAnswerEnteredListener == null) != (that.onAnswerEnteredListener == null)) {
            return false;
        }
        if ((onMyAnswerCorrectListener == null) != (that.onMyAnswerCorrectListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals with the 31-multiplier pattern: each listener adds 1 when present and 0
        // when absent, and the boolean flag adds 1 or 0, so models that are equal also hash alike.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (displayAnsweredCorrectly != null ? displayAnsweredCorrectly.hashCode() : 0);
        result = 31 * result + (answerText != null ? answerText.hashCode() : 0);
        result = 31 * result + (displayMyAnswerCorrect ? 1 : 0);
        result = 31 * result + (wrongRanges != null ? wrongRanges.hashCode() : 0);
        result = 31 * result + (answerHint != null ? answerHint.hashCode() : 0);
        result = 31 * result + (onAnswerEnteredListener != null ? 1 : 0);
        result = 31 * result + (onMyAnswerCorrectListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out; only the data attributes and the base class's string appear.
        return "EnterAnswerModelModel_{" +
                "displayAnsweredCorrectly_Boolean=" + displayAnsweredCorrectly +
                ", answerText_String=" + answerText +
                ", displayMyAnswerCorrect_Boolean=" + displayMyAnswerCorrect +
                ", wrongRanges_List=" + wrongRanges +
                ", answerHint_StringAttributeData=" + answerHint +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        // Returns a fixed 0 instead of a layout id, because this model has no layout resource to
        // identify its view type by.
        return 0;
    }
}
