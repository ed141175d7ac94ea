/*
 * Describes one test-result row in an Epoxy list: loading state, completion percent, question and
 * answer counts, two button labels and two click listeners, all applied to a TestResultModel view.
 * Callers chain the fluent setters, each of which calls onMutation first, and then addTo registers
 * the model with a controller. On bind the values are pushed to the view, or only the changed ones
 * when a previous model of the same class is supplied; handlePostBind then runs the bound
 * callback, checks the model was not changed, and calls useProps on the view. equals and hashCode
 * cover the same fields and count listeners only by whether they are set, which is what Epoxy's
 * diffing uses to decide whether a row must be rebound.
 */
package ru.ixtefen.ui.core.epoxyModel;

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

import org.jetbrains.annotations.NotNull;

/**
 * The fields hold pending values until bind copies them to the view; their initial values are the
 * same ones reset() restores.
 */
public class TestResultModelModel_ extends EpoxyModel<TestResultModel> implements GeneratedModel<TestResultModel>, TestResultModelModelBuilder {
  /**
   * Optional lifecycle callbacks: each is invoked only when non-null, and reset() clears all of
   * them.
   */
  private OnModelBoundListener<TestResultModelModel_, TestResultModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TestResultModelModel_, TestResultModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TestResultModelModel_, TestResultModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TestResultModelModel_, TestResultModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private boolean isLoading_Boolean = false;

  private float completedPercent_Float = 0.0F;

  private int totalQuestionsCount_Int = 0;

  private int wrongAnswersCount_Int = 0;

  private int correctAnswersCount_Int = 0;

  /**
   * Holds either a literal CharSequence or a string or plural resource with format args; it
   * becomes text only at bind time through toString(context). It starts with null text.
   */
  private StringAttributeData leftButton_StringAttributeData = new StringAttributeData(null);

  private StringAttributeData rightButton_StringAttributeData = new StringAttributeData(null);

  /**
   * Plain view listeners; the OnModelClickListener overloads wrap their argument in
   * WrappedEpoxyModelClickListener before storing it here.
   */
  private View.OnClickListener errorsClickListener_OnClickListener = null;

  private View.OnClickListener startClickListener_OnClickListener = null;


  @Override
  public void addTo(EpoxyController controller) {
    // The base call registers the model, and addWithDebugValidation records its state so
    // validateStateHasNotChangedSinceAdded can later detect changes made after this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public TestResultModel buildView(@NotNull ViewGroup viewGroup) {
    // The view is created in code from the parent's Context, with full width and wrapped height,
    // so there is no layout resource; layout() and getDefaultLayout() throw instead.
    TestResultModel v = new TestResultModel(viewGroup.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(@NotNull EpoxyViewHolder holder, @NotNull TestResultModel testSummaryModel, int i) {
    // Throws if any field changed after addTo, comparing against the state recorded then; i is the
    // adapter position used in the message.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void bind(@NotNull TestResultModel object) {
    super.bind(object);
    object.isLoading(isLoading_Boolean);
    object.setCompletedPercent(completedPercent_Float);
    object.setTotalQuestionsCount(totalQuestionsCount_Int);
    object.setCorrectAnswersCount(correctAnswersCount_Int);
    // Label text is resolved here with the view's Context, so resource ids and format args are
    // formatted only at bind time.
    object.leftButton(this.leftButton_StringAttributeData.toString(object.getContext()));
    object.setStartClickListener(startClickListener_OnClickListener);
    object.setWrongAnswersCount(wrongAnswersCount_Int);
    object.rightButton(this.rightButton_StringAttributeData.toString(object.getContext()));
    object.setErrorsClickListener(errorsClickListener_OnClickListener);
  }

  @Override
  public void bind(@NotNull TestResultModel object, @NotNull EpoxyModel previousModel) {
    // A previous model of another class has no matching fields to compare, so every field is set.
    if (!(previousModel instanceof TestResultModelModel_)) {
      bind(object);
      return;
    }
    TestResultModelModel_ that = (TestResultModelModel_) previousModel;
    super.bind(object);
    // Each field is set only when it differs from the previous model; for example, going from 3 to
    // 4 correct answers with all else equal calls only setCorrectAnswersCount(4).
    if (this.isLoading_Boolean != that.isLoading_Boolean) {
      object.isLoading(isLoading_Boolean);
    }
    // Float.compare rather than != so that 0.0f and -0.0f count as different and NaN matches NaN,
    // the same rule equals uses.
    if (Float.compare(that.completedPercent_Float, completedPercent_Float) != 0) {
      object.setCompletedPercent(completedPercent_Float);
    }
    if (totalQuestionsCount_Int != that.totalQuestionsCount_Int) {
      object.setTotalQuestionsCount(totalQuestionsCount_Int);
    }
    if (correctAnswersCount_Int != that.correctAnswersCount_Int) {
      object.setCorrectAnswersCount(correctAnswersCount_Int);
    }
    // Labels are compared by value, so a label that resolves to the same resource or text is not
    // pushed again.
    if (leftButton_StringAttributeData != null ? !leftButton_StringAttributeData.equals(that.leftButton_StringAttributeData) : that.leftButton_StringAttributeData != null) {
      object.leftButton(this.leftButton_StringAttributeData.toString(object.getContext()));
    }
    // Only a change between unset and set re-applies a listener, matching how equals compares
    // listeners.
    if ((startClickListener_OnClickListener == null) != (that.startClickListener_OnClickListener == null)) {
      object.setStartClickListener(startClickListener_OnClickListener);
    }
    if (wrongAnswersCount_Int != that.wrongAnswersCount_Int) {
      object.setWrongAnswersCount(wrongAnswersCount_Int);
    }
    if (rightButton_StringAttributeData != null ? !rightButton_StringAttributeData.equals(that.rightButton_StringAttributeData) : that.rightButton_StringAttributeData != null) {
      object.rightButton(this.rightButton_StringAttributeData.toString(object.getContext()));
    }
    if ((errorsClickListener_OnClickListener == null) != (that.errorsClickListener_OnClickListener == null)) {
      object.setErrorsClickListener(errorsClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(@NotNull TestResultModel object, int position) {
    // Order: the bound callback runs first, then the state check catches anything changed during
    // bind or by that callback, and useProps comes last.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  public TestResultModelModel_ onBind(OnModelBoundListener<TestResultModelModel_, TestResultModel> listener) {
    // Setting a callback counts as a mutation, so it has to happen before the model is added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(@NotNull TestResultModel object) {
    // Both click listeners are removed from the view after the unbound callback, so the recycled
    // view holds no listener from this model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setErrorsClickListener(null);
    object.setStartClickListener(null);
  }

  public TestResultModelModel_ onUnbind(
      OnModelUnboundListener<TestResultModelModel_, TestResultModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NotNull TestResultModel object) {
    // The model's listener runs before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TestResultModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TestResultModelModel_, TestResultModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, @NotNull TestResultModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  public TestResultModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TestResultModelModel_, TestResultModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @NotNull
  public TestResultModelModel_ isLoading(boolean isLoading) {
    onMutation();
    this.isLoading_Boolean = isLoading;
    return this;
  }

  public boolean isLoading() {
    return isLoading_Boolean;
  }

  @NotNull
  public TestResultModelModel_ completedPercent(float completedPercent) {
    onMutation();
    this.completedPercent_Float = completedPercent;
    return this;
  }

  public float completedPercent() {
    return completedPercent_Float;
  }

  @NotNull
  public TestResultModelModel_ totalQuestionsCount(int totalQuestionsCount) {
    onMutation();
    this.totalQuestionsCount_Int = totalQuestionsCount;
    return this;
  }

  public int totalQuestionsCount() {
    return totalQuestionsCount_Int;
  }

  @NotNull
  public TestResultModelModel_ wrongAnswersCount(int wrongAnswersCount) {
    onMutation();
    this.wrongAnswersCount_Int = wrongAnswersCount;
    return this;
  }

  public int wrongAnswersCount() {
    return wrongAnswersCount_Int;
  }

  @NotNull
  public TestResultModelModel_ correctAnswersCount(int correctAnswersCount) {
    onMutation();
    this.correctAnswersCount_Int = correctAnswersCount;
    return this;
  }

  public int correctAnswersCount() {
    return correctAnswersCount_Int;
  }

  @NotNull
  public TestResultModelModel_ leftButton(@Nullable CharSequence leftButton) {
    onMutation();
    // Each of the four leftButton overloads overwrites the same holder, so whichever was called
    // last decides the label.
    this.leftButton_StringAttributeData.setValue(leftButton);
    return this;
  }

  /**
   * Resolves the current label with the given Context, since a resource id needs one to become
   * text.
   */
  public CharSequence getLeftButton(Context context) {
    return this.leftButton_StringAttributeData.toString(context);
  }

  @NotNull
  public TestResultModelModel_ leftButton(@StringRes int stringRes) {
    onMutation();
    this.leftButton_StringAttributeData.setValue(stringRes);
    return this;
  }

  @NotNull
  public TestResultModelModel_ leftButton(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.leftButton_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * The plural entry is picked by quantity, so for example quantities 1 and 5 can resolve to
   * different forms of the same resource.
   */
  @NotNull
  public TestResultModelModel_ leftButtonQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.leftButton_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @NotNull
  public TestResultModelModel_ rightButton(@Nullable CharSequence rightButton) {
    onMutation();
    // The rightButton overloads follow the same last-call-wins rule as leftButton.
    this.rightButton_StringAttributeData.setValue(rightButton);
    return this;
  }

  public CharSequence getRightButton(Context context) {
    return this.rightButton_StringAttributeData.toString(context);
  }

  @NotNull
  public TestResultModelModel_ rightButton(@StringRes int stringRes) {
    onMutation();
    this.rightButton_StringAttributeData.setValue(stringRes);
    return this;
  }

  @NotNull
  public TestResultModelModel_ rightButton(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    this.rightButton_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @NotNull
  public TestResultModelModel_ rightButtonQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.rightButton_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Null clears the listener; otherwise the callback is wrapped so a click reaches it together
   * with this model and its view.
   */
  @NotNull
  public TestResultModelModel_ errorsClickListener(
      @Nullable OnModelClickListener<TestResultModelModel_, TestResultModel> errorsClickListener) {
    onMutation();
    if (errorsClickListener == null) {
      this.errorsClickListener_OnClickListener = null;
    } else {
      this.errorsClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(errorsClickListener);
    }
    return this;
  }

  /**
   * Stores the listener as given, replacing any wrapped one set earlier.
   */
  public TestResultModelModel_ errorsClickListener(View.OnClickListener errorsClickListener) {
    onMutation();
    this.errorsClickListener_OnClickListener = errorsClickListener;
    return this;
  }

  public View.OnClickListener errorsClickListener() {
    return errorsClickListener_OnClickListener;
  }

  @NotNull
  public TestResultModelModel_ startClickListener(
      @Nullable OnModelClickListener<TestResultModelModel_, TestResultModel> startClickListener) {
    onMutation();
    if (startClickListener == null) {
      this.startClickListener_OnClickListener = null;
    } else {
      this.startClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(startClickListener);
    }
    return this;
  }

  public TestResultModelModel_ startClickListener(View.OnClickListener startClickListener) {
    onMutation();
    this.startClickListener_OnClickListener = startClickListener;
    return this;
  }

  public View.OnClickListener startClickListener() {
    return startClickListener_OnClickListener;
  }

  @NotNull
  public TestResultModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @NotNull
  public TestResultModelModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @NotNull
  public TestResultModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @NotNull
  public TestResultModelModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @NotNull
  public TestResultModelModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @NotNull
  public TestResultModelModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @NotNull
  public TestResultModelModel_ layout(@LayoutRes int layoutRes) {
    // This model has no layout resource, so any call throws UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @NotNull
  public TestResultModelModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @NotNull
  public TestResultModelModel_ show() {
    super.show();
    return this;
  }

  @NotNull
  public TestResultModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @NotNull
  public TestResultModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @NotNull
  public TestResultModelModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    isLoading_Boolean = false;
    completedPercent_Float = 0.0F;
    totalQuestionsCount_Int = 0;
    wrongAnswersCount_Int = 0;
    correctAnswersCount_Int = 0;
    leftButton_StringAttributeData = new StringAttributeData(null);
    rightButton_StringAttributeData = new StringAttributeData(null);
    errorsClickListener_OnClickListener = null;
    startClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object other) {
    // Compares the same fields that bind diffs; listeners count only by presence, so two models
    // with different non-null listeners are equal.
    if (other == this) return true;
    if (!(other instanceof TestResultModelModel_)) return false;
    if (!super.equals(other)) return false;
    TestResultModelModel_ that = (TestResultModelModel_) other;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (isLoading_Boolean != that.isLoading_Boolean) return false;
    if (Float.compare(that.completedPercent_Float, completedPercent_Float) != 0) return false;
    if (totalQuestionsCount_Int != that.totalQuestionsCount_Int) return false;
    if (wrongAnswersCount_Int != that.wrongAnswersCount_Int) return false;
    if (correctAnswersCount_Int != that.correctAnswersCount_Int) return false;
    if (leftButton_StringAttributeData != null ? !leftButton_StringAttributeData.equals(that.leftButton_StringAttributeData) : that.leftButton_StringAttributeData != null) return false;
    if (rightButton_StringAttributeData != null ? !rightButton_StringAttributeData.equals(that.rightButton_StringAttributeData) : that.rightButton_StringAttributeData != null) return false;
    if ((errorsClickListener_OnClickListener == null) != (that.errorsClickListener_OnClickListener == null)) return false;
    if ((startClickListener_OnClickListener == null) != (that.startClickListener_OnClickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field in with factor 31, in declaration order. The float term is 0 for both
    // zeros, because -0.0f != +0.0f is false. For example, a base hash h with no callbacks set
    // gives 31^4·h after the four callback steps, and isLoading true then adds 1 before the next
    // multiply.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isLoading_Boolean ? 1 : 0);
    result = 31 * result + (completedPercent_Float != +0.0f ? Float.floatToIntBits(completedPercent_Float) : 0);
    result = 31 * result + totalQuestionsCount_Int;
    result = 31 * result + wrongAnswersCount_Int;
    result = 31 * result + correctAnswersCount_Int;
    result = 31 * result + (leftButton_StringAttributeData != null ? leftButton_StringAttributeData.hashCode() : 0);
    result = 31 * result + (rightButton_StringAttributeData != null ? rightButton_StringAttributeData.hashCode() : 0);
    result = 31 * result + (errorsClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (startClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the model's fields, prints listeners through their own toString, and appends the base
    // description.
    return "TestResultModelModel_{"
        + "isLoading_Boolean=" + isLoading_Boolean
        + ", completedPercent_Float=" + completedPercent_Float
        + ", totalQuestionsCount_Int=" + totalQuestionsCount_Int
        + ", wrongAnswersCount_Int=" + wrongAnswersCount_Int
        + ", correctAnswersCount_Int=" + correctAnswersCount_Int
        + ", leftButton_StringAttributeData=" + leftButton_StringAttributeData
        + ", rightButton_StringAttributeData=" + rightButton_StringAttributeData
        + ", errorsClickListener_OnClickListener=" + errorsClickListener_OnClickListener
        + ", startClickListener_OnClickListener=" + startClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
