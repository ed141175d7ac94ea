/*
 * Holds the display state for one TextQuestionModel view in an Epoxy-driven list and pushes that
 * state onto the view when it is bound. Setters record each value and call onMutation. allAnswers
 * and every question setter also mark a bit in a BitSet, and addTo rejects the model unless both
 * are marked. The single-argument bind copies every property to the view, while the overload given
 * a previous model pushes only the properties that differ. equals and hashCode compare plain
 * values, but listeners only by whether they are null. The view is built in code, so layout
 * resources are rejected.
 */
package ru.ixtefen.ui.textQuestions.questions.epoxyModel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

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
import java.util.List;

import kotlin.Pair;

/**
 * Generated file. Do not modify! */public class TextQuestionModelModel_ extends EpoxyModel<TextQuestionModel>
    implements GeneratedModel<TextQuestionModel>, TextQuestionModelModelBuilder {
  /**
   * These lifecycle listeners take part in equals and hashCode only by being null or not, so
   * swapping one non-null listener for another leaves the model equal to before.
   */
  private OnModelBoundListener<TextQuestionModelModel_, TextQuestionModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TextQuestionModelModel_, TextQuestionModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TextQuestionModelModel_, TextQuestionModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TextQuestionModelModel_, TextQuestionModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 3 is set by allAnswers and bit 4 by every question setter; addTo checks only these two
   * bits, and reset clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  private boolean displayCorrectAnswers_Boolean;
  private boolean addScrollBottomMargin_Boolean;
  private boolean isAnsweredCorrectly_Boolean;
  /**
   * Stays null until allAnswers is called. The caller's list is stored as given, so later edits to
   * it change this model's equals and hashCode, which both use the list's own equals and hashCode.
   */
  private List<Pair<String, Boolean>> allAnswers_List;
  /**
   * Holds a question given as plain text, a string resource with optional format args, or a plural
   * resource. The resolving toString calls receive a Context, and bind passes the view's context.
   */
  private StringAttributeData question_StringAttributeData;
  private View.OnClickListener answerToggleClickListener_OnClickListener;


  /**
   * Starts with all flags false, no answers and an empty question holder, so neither required bit
   * is set until the caller supplies allAnswers and a question.
   */
  public TextQuestionModelModel_() {
    super();
    displayCorrectAnswers_Boolean = false;
    addScrollBottomMargin_Boolean = false;
    isAnsweredCorrectly_Boolean = false;
    this.question_StringAttributeData = new StringAttributeData();
    this.answerToggleClickListener_OnClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and before the required-attribute checks. Example: a model given a
    // question but never allAnswers fails the bit 3 check and throws "A value is required for
    // allAnswers".
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for allAnswers");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for setQuestion");
    }
  }

  @Override
  public TextQuestionModel buildView(ViewGroup parent) {
    // The view is created from the parent's context, and its layout params span the parent's full
    // width with content-sized height.
    TextQuestionModel v = new TextQuestionModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TextQuestionModel object,
      final int position) {
    // Runs before any property reaches the view, so a model edited after addTo fails here instead
    // of binding stale state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TextQuestionModel object) {
    super.bind(object);
    // The order of these calls fixes the order in which the view receives its properties; the
    // question comes last because it must first be resolved with the view's context.
    object.displayCorrectAnswers(displayCorrectAnswers_Boolean);
    object.isAnsweredCorrectly(isAnsweredCorrectly_Boolean);
    object.allAnswers(allAnswers_List);
    object.setAnswerToggleClickListener(answerToggleClickListener_OnClickListener);
    object.addScrollBottomMargin(addScrollBottomMargin_Boolean);
    object.setQuestion(question_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(TextQuestionModel object, EpoxyModel previousModel) {
    // A missing previous model, or one of another type, gives no values to diff against, so every
    // property is applied through the full bind.
    if (!(previousModel instanceof TextQuestionModelModel_)) {
      bind(object);
      return;
    }
    TextQuestionModelModel_ that = (TextQuestionModelModel_) previousModel;
    super.bind(object);
    // Each check pushes a value only when it differs from the previous model. Example: previous
    // displayCorrectAnswers false, current true, all else equal, so only displayCorrectAnswers is
    // called.
    if (displayCorrectAnswers_Boolean != that.displayCorrectAnswers_Boolean) {
      object.displayCorrectAnswers(displayCorrectAnswers_Boolean);
    }
    if (isAnsweredCorrectly_Boolean != that.isAnsweredCorrectly_Boolean) {
      object.isAnsweredCorrectly(isAnsweredCorrectly_Boolean);
    }
    if ((allAnswers_List != null ? !allAnswers_List.equals(that.allAnswers_List) : that.allAnswers_List != null)) {
      object.allAnswers(allAnswers_List);
    }
    // The listener is compared only by null or non-null, so replacing one non-null listener with
    // another does not reach the view through this path.
    if ((answerToggleClickListener_OnClickListener == null) != (that.answerToggleClickListener_OnClickListener == null)) {
      object.setAnswerToggleClickListener(answerToggleClickListener_OnClickListener);
    }
    if (addScrollBottomMargin_Boolean != that.addScrollBottomMargin_Boolean) {
      object.addScrollBottomMargin(addScrollBottomMargin_Boolean);
    }
    // The unresolved holders are compared, so the question is resolved against the view's context
    // only when the holders differ.
    if ((question_StringAttributeData != null ? !question_StringAttributeData.equals(that.question_StringAttributeData) : that.question_StringAttributeData != null)) {
      object.setQuestion(question_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final TextQuestionModel object, int position) {
    // The bound listener runs before the second state check, so any change the listener makes to
    // this model is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after the listener and the check have run and after bind has passed every
    // property to the view.
    object.useProps();
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   * 
   * <p class="note">Clearing this listener (by setting a different listener or by calling {@link
   * #reset()} on this model) for a bound model will <em>not</em> trigger a call to {@link
   * OnModelUnboundListener#onModelUnbound(EpoxyModel, Object)} for the currently bound model.
   */
  public TextQuestionModelModel_ onBind(
      OnModelBoundListener<TextQuestionModelModel_, TextQuestionModel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TextQuestionModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbound listener sees the view before its toggle listener is cleared.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the toggle listener keeps a recycled view from still calling the listener of the
    // model it last showed.
    object.setAnswerToggleClickListener(null);
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   * 
   * <p class="note">Clearing this listener (by setting a different listener or by calling {@link
   * #reset()} on this model) for a bound model will <em>not</em> trigger a call to {@link
   * OnModelUnboundListener#onModelUnbound(EpoxyModel, Object)} for the currently bound model.
   */
  public TextQuestionModelModel_ onUnbind(
      OnModelUnboundListener<TextQuestionModelModel_, TextQuestionModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextQuestionModel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The registered listener runs before the superclass's own handling of the same event.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when the visibility state of this model has changed.
   * <p>
   * See {@link OnModelVisibilityStateChangedListener} for details on the states.
   */
  public TextQuestionModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextQuestionModelModel_, TextQuestionModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TextQuestionModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when the visibility of this model has changed.
   */
  public TextQuestionModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TextQuestionModelModel_, TextQuestionModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Indicates if the correct answers should be displayed or not.
   * 
   */
  public TextQuestionModelModel_ displayCorrectAnswers(boolean displayCorrectAnswers) {
    // onMutation runs before the field is written, as in every setter here.
    onMutation();
    this.displayCorrectAnswers_Boolean = displayCorrectAnswers;
    return this;
  }

  public boolean displayCorrectAnswers() {
    return displayCorrectAnswers_Boolean;
  }

  /**
   * Indicates if bottom margin should be added.
   * 
   */
  public TextQuestionModelModel_ addScrollBottomMargin(boolean addScrollBottomMargin) {
    onMutation();
    this.addScrollBottomMargin_Boolean = addScrollBottomMargin;
    return this;
  }

  public boolean addScrollBottomMargin() {
    return addScrollBottomMargin_Boolean;
  }

  /**
   * Determines if the question was answered correctly.
   * 
   */
  public TextQuestionModelModel_ isAnsweredCorrectly(boolean isAnsweredCorrectly) {
    onMutation();
    this.isAnsweredCorrectly_Boolean = isAnsweredCorrectly;
    return this;
  }

  public boolean isAnsweredCorrectly() {
    return isAnsweredCorrectly_Boolean;
  }

  /**
   * All answers list of the question and their variant text. [Boolean] indicates if the answer is
   * correct.
   * 
   */
  public TextQuestionModelModel_ allAnswers(List<Pair<String, Boolean>> allAnswers) {
    // A null argument throws before bit 3 is set or onMutation is called, so the model keeps its
    // prior answers and stays unmarked.
    if (allAnswers == null) {
      throw new IllegalArgumentException("allAnswers cannot be null");
    }
    // Marks the required answers attribute that addTo checks.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.allAnswers_List = allAnswers;
    return this;
  }

  public List<Pair<String, Boolean>> allAnswers() {
    return allAnswers_List;
  }

  /**
   * Resolves the stored question with the caller's context, which matters when it was given as a
   * resource id.
   */
  public CharSequence getQuestion(Context context) {
    return question_StringAttributeData.toString(context);
  }

  public TextQuestionModelModel_ question(CharSequence question) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // A null question throws IllegalArgumentException; non-null text is stored as is.
    if (question == null) {
      throw new IllegalArgumentException("question cannot be null");
    }
    question_StringAttributeData.setValue(question);
    return this;
  }

  public TextQuestionModelModel_ question(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // Only the resource id is stored here; the text is looked up when bind or getQuestion resolves
    // it with a context.
    question_StringAttributeData.setValue(stringRes);
    return this;
  }

  public TextQuestionModelModel_ question(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    question_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  public TextQuestionModelModel_ questionQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(4);
    // Keeps the plural resource, quantity and format args together so the matching plural form and
    // its formatting are applied when the question is resolved.
    question_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Click listener of the answer toggle.
   * 
   */
  public TextQuestionModelModel_ answerToggleClickListener(
      OnModelClickListener<TextQuestionModelModel_, TextQuestionModel> listener) {
    // A model-aware listener is wrapped in WrappedEpoxyModelClickListener so it fits the
    // View.OnClickListener field that bind passes to the view; null clears the field.
    onMutation();
    if (listener == null) {
    this.answerToggleClickListener_OnClickListener = null;
    } else {
      this.answerToggleClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Click listener of the answer toggle.
   * 
   */
  public TextQuestionModelModel_ answerToggleClickListener(View.OnClickListener listener) {
    // A plain listener is stored unwrapped and replaces any earlier wrapped one.
    onMutation();
    this.answerToggleClickListener_OnClickListener = listener;
    return this;
  }

  public View.OnClickListener answerToggleClickListener() {
    return answerToggleClickListener_OnClickListener;
  }

  @Override
  public TextQuestionModelModel_ id(long id) {
    // Each id overload delegates to the superclass and returns this so calls can be chained on
    // this type.
    super.id(id);
    return this;
  }

  @Override
  public TextQuestionModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextQuestionModelModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TextQuestionModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextQuestionModelModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TextQuestionModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TextQuestionModelModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, since buildView creates the view in code and never inflates a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TextQuestionModelModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    // Delegates to the superclass and returns this so chaining keeps this type.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TextQuestionModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TextQuestionModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TextQuestionModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Also always throws, for the same reason layout does.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TextQuestionModelModel_ reset() {
    // Restores the constructor defaults, clears the listeners and every required bit, and installs
    // a fresh question holder so none of the earlier question carries over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    displayCorrectAnswers_Boolean = false;
    addScrollBottomMargin_Boolean = false;
    isAnsweredCorrectly_Boolean = false;
    allAnswers_List = null;
    this.question_StringAttributeData = new StringAttributeData();
    this.answerToggleClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TextQuestionModelModel_)) return false;
    if (!super.equals(o)) return false;
    TextQuestionModelModel_ that = (TextQuestionModelModel_) o;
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
    if (displayCorrectAnswers_Boolean != that.displayCorrectAnswers_Boolean) {
      return false;
    }
    if (addScrollBottomMargin_Boolean != that.addScrollBottomMargin_Boolean) {
      return false;
    }
    if (isAnsweredCorrectly_Boolean != that.isAnsweredCorrectly_Boolean) {
      return false;
    }
    if (allAnswers_List != null ? !allAnswers_List.equals(that.allAnswers_List) : that.allAnswers_List != null) {
      return false;
    }
    if (question_StringAttributeData != null ? !question_StringAttributeData.equals(that.question_StringAttributeData) : that.question_StringAttributeData != null) {
      return false;
    }
    if ((answerToggleClickListener_OnClickListener == null) != (that.answerToggleClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes each field in with the usual multiply-by-31 step. Each flag and each listener's
    // presence adds 1 or 0, so two models with different non-null toggle listeners hash the same.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (displayCorrectAnswers_Boolean ? 1 : 0);
    result = 31 * result + (addScrollBottomMargin_Boolean ? 1 : 0);
    result = 31 * result + (isAnsweredCorrectly_Boolean ? 1 : 0);
    result = 31 * result + (allAnswers_List != null ? allAnswers_List.hashCode() : 0);
    result = 31 * result + (question_StringAttributeData != null ? question_StringAttributeData.hashCode() : 0);
    result = 31 * result + (answerToggleClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the value fields and the toggle listener, then appends the superclass's own string;
    // the four lifecycle listeners are left out.
    return "TextQuestionModelModel_{"
        + "displayCorrectAnswers_Boolean=" + displayCorrectAnswers_Boolean
        + ", addScrollBottomMargin_Boolean=" + addScrollBottomMargin_Boolean
        + ", isAnsweredCorrectly_Boolean=" + isAnsweredCorrectly_Boolean
        + ", allAnswers_List=" + allAnswers_List
        + ", question_StringAttributeData=" + question_StringAttributeData
        + ", answerToggleClickListener_OnClickListener=" + answerToggleClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 for every instance of this model.
    return 0;
  }
}
