/*
 * Describes one row of an Epoxy list that creates a TestProgressModel view in code and feeds it
 * four question counters and a close click listener. Chainable setters call onMutation before
 * storing a value and return this. When the model is added to a controller, addTo records it for
 * the checks that handlePreBind and handlePostBind make. Binding runs as handlePreBind, then bind,
 * then handlePostBind. The two-argument bind re-sets only the props that differ from the previous
 * model. equals and hashCode compare the counters by value but compare listeners only by whether
 * they are null.
 */
package ru.ixtefen.ui.test.epoxyModel;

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
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class TestProgressModelModel_ extends EpoxyModel<TestProgressModel> implements GeneratedModel<TestProgressModel>, TestProgressModelModelBuilder {
  private OnModelBoundListener<TestProgressModelModel_, TestProgressModel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TestProgressModelModel_, TestProgressModel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TestProgressModelModel_, TestProgressModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TestProgressModelModel_, TestProgressModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Each counter starts at 0, which reset() restores. No setter checks ranges or order, so a
   * negative count or a currentQuestion above totalQuestionsCount reaches the view unchanged.
   */
  private int totalQuestionsCount = 0;

  private int wrongAnswersCount = 0;

  private int correctAnswersCount = 0;

  private int currentQuestion = 0;

  /**
   * Holds either a listener passed in directly or one wrapped from an OnModelClickListener.
   * equals, hashCode and the diffing bind look only at whether it is null.
   */
  private View.OnClickListener closeClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the later checks in handlePreBind and handlePostBind that it was not
    // changed after being added.
    addWithDebugValidation(controller);
  }

  @Override
  public TestProgressModel buildView(ViewGroup parent) {
    TestProgressModel v = new TestProgressModel(parent.getContext());
    // Fills the parent's width and takes the height the view needs; margin params are used so that
    // margins can be applied later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TestProgressModel object, final int position) {
    // Runs before any setter reaches the view, so a change made after addTo is reported before it
    // can be shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TestProgressModel object) {
    super.bind(object);
    // A full bind pushes all five props, whatever the view held before, because a recycled view
    // may still carry another model's values.
    object.setTotalQuestionsCount(totalQuestionsCount);
    object.setCorrectAnswersCount(correctAnswersCount);
    object.setCurrentQuestion(currentQuestion);
    object.setCloseClickListener(closeClickListener);
    object.setWrongAnswersCount(wrongAnswersCount);
  }

  @Override
  public void bind(TestProgressModel object, EpoxyModel previousModel) {
    // Without a previous model of the same class there is nothing to diff against, so it falls
    // back to the full bind.
    if (!(previousModel instanceof TestProgressModelModel_)) {
      bind(object);
      return;
    }
    TestProgressModelModel_ that = (TestProgressModelModel_) previousModel;
    super.bind(object);
    // Only changed props are pushed. For example, if the previous model had currentQuestion 3 and
    // this one has 4, with equal counts and listener presence, only setCurrentQuestion(4) runs.
    if (totalQuestionsCount != that.totalQuestionsCount) {
      object.setTotalQuestionsCount(totalQuestionsCount);
    }
    if (correctAnswersCount != that.correctAnswersCount) {
      object.setCorrectAnswersCount(correctAnswersCount);
    }
    if (currentQuestion != that.currentQuestion) {
      object.setCurrentQuestion(currentQuestion);
    }
    // Re-sets the listener only when it switches between null and non-null. Replacing one non-null
    // listener with another leaves the view's current listener in place, matching how equals
    // compares it.
    if ((closeClickListener == null) != (that.closeClickListener == null)) {
      object.setCloseClickListener(closeClickListener);
    }
    if (wrongAnswersCount != that.wrongAnswersCount) {
      object.setWrongAnswersCount(wrongAnswersCount);
    }
  }

  @Override
  public void handlePostBind(final TestProgressModel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs after the setters, so it sees the view with this model's values
      // already applied.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProps comes last, after the setters, the bound listener and the validation have all run.
    object.useProps();
  }

  @Override
  public TestProgressModelModel_ onBind(
      OnModelBoundListener<TestProgressModelModel_, TestProgressModel> listener) {
    // onMutation lets the base class catch a change to a model that has already been added to a
    // controller. It runs before the field is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TestProgressModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbound callback runs after super.unbind but before the view's listener is cleared, so
      // it still sees the view as it was bound.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from invoking this model's close handler.
    object.setCloseClickListener(null);
  }

  @Override
  public TestProgressModelModel_ onUnbind(
      OnModelUnboundListener<TestProgressModelModel_, TestProgressModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TestProgressModel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The caller's listener runs before the base class handles the same visibility event.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TestProgressModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TestProgressModelModel_, TestProgressModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TestProgressModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Forwards the visible percentages and pixel sizes unchanged, then lets the base class
      // handle the same event.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TestProgressModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TestProgressModelModel_, TestProgressModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TestProgressModelModel_ totalQuestionsCount(int totalQuestionsCount) {
    // Counter setters follow the same pattern: flag the mutation, store the value, and return this
    // so that calls can chain.
    onMutation();
    this.totalQuestionsCount = totalQuestionsCount;
    return this;
  }

  public int totalQuestionsCount() {
    return totalQuestionsCount;
  }

  @Override
  public TestProgressModelModel_ wrongAnswersCount(int wrongAnswersCount) {
    onMutation();
    this.wrongAnswersCount = wrongAnswersCount;
    return this;
  }

  public int wrongAnswersCount() {
    return wrongAnswersCount;
  }

  @Override
  public TestProgressModelModel_ correctAnswersCount(int correctAnswersCount) {
    onMutation();
    this.correctAnswersCount = correctAnswersCount;
    return this;
  }

  public int correctAnswersCount() {
    return correctAnswersCount;
  }

  @Override
  public TestProgressModelModel_ currentQuestion(int currentQuestion) {
    onMutation();
    this.currentQuestion = currentQuestion;
    return this;
  }

  public int currentQuestion() {
    return currentQuestion;
  }

  @Override
  public TestProgressModelModel_ closeClickListener(
      OnModelClickListener<TestProgressModelModel_, TestProgressModel> listener) {
    onMutation();
    // null clears the listener. Otherwise the listener is wrapped as a View.OnClickListener so
    // that it can reach this model as well as the view.
    if (listener == null) {
      this.closeClickListener = null;
    } else {
      this.closeClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TestProgressModelModel_ closeClickListener(View.OnClickListener closeClickListener) {
    onMutation();
    // Replaces any listener set by the other overload; the last call wins.
    this.closeClickListener = closeClickListener;
    return this;
  }

  public View.OnClickListener closeClickListener() {
    return closeClickListener;
  }

  @Override
  public TestProgressModelModel_ id(long id) {
    // The id overloads delegate to the base class and narrow the return type so that the chain
    // keeps this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public TestProgressModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TestProgressModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TestProgressModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TestProgressModelModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TestProgressModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TestProgressModelModel_ layout(
      int arg0) {
    // The view is built in buildView, so a layout resource id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TestProgressModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public TestProgressModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TestProgressModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TestProgressModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TestProgressModelModel_ reset() {
    // Returns every listener and counter to its starting value before the base class resets its
    // own state, so the model can be reused as if new.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    totalQuestionsCount = 0;
    wrongAnswersCount = 0;
    correctAnswersCount = 0;
    currentQuestion = 0;
    closeClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TestProgressModelModel_)) return false;
    // The base class comparison runs before the fields here are checked.
    if (!super.equals(o)) return false;
    TestProgressModelModel_ that = (TestProgressModelModel_) o;
    // Listeners count as equal whenever both are set or both are null; their identity is ignored.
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
    if (totalQuestionsCount != that.totalQuestionsCount) {
      return false;
    }
    if (wrongAnswersCount != that.wrongAnswersCount) {
      return false;
    }
    if (correctAnswersCount != that.correctAnswersCount) {
      return false;
    }
    if (currentQuestion != that.currentQuestion) {
      return false;
    }
    if ((closeClickListener == null) != (that.closeClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds one field. For example, two models that differ only by 1
    // in currentQuestion get hashes 31 apart, since the closeClickListener step multiplies once
    // more after currentQuestion is added.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + totalQuestionsCount;
    result = 31 * result + wrongAnswersCount;
    result = 31 * result + correctAnswersCount;
    result = 31 * result + currentQuestion;
    result = 31 * result + (closeClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four callback listeners are not printed; closeClickListener is printed through its own
    // toString.
    return "TestProgressModelModel_{" +
        "totalQuestionsCount_Int=" + totalQuestionsCount +
        ", wrongAnswersCount_Int=" + wrongAnswersCount +
        ", correctAnswersCount_Int=" + correctAnswersCount +
        ", currentQuestion_Int=" + currentQuestion +
        ", closeClickListener_OnClickListener=" + closeClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
