/*
 * Holds the data for one TestSummaryModel list item (three answer counts and two click listeners),
 * builds that view in code, and pushes the data onto it when the item is bound. Each chained
 * setter calls onMutation before storing its value, and the checks in handlePreBind and
 * handlePostBind look for changes made after the model was added to a controller. The one-argument
 * bind pushes every value. The two-argument bind compares against the previous model and pushes
 * only the values that differ, and handlePostBind finishes by calling useProps on the view. equals
 * and hashCode use the counts but only whether each listener is set, so they match the comparisons
 * that bind makes.
 */
package ru.ixtefen.ui.core.epoxyModel;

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

public class TestSummaryModelModel_ extends EpoxyModel<TestSummaryModel> implements GeneratedModel<TestSummaryModel>, TestSummaryModelModelBuilder {
  /**
   * The four lifecycle listeners start as null and are only called when set. equals and hashCode
   * look only at whether each one is present.
   */
  private OnModelBoundListener<TestSummaryModelModel_, TestSummaryModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TestSummaryModelModel_, TestSummaryModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TestSummaryModelModel_, TestSummaryModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TestSummaryModelModel_, TestSummaryModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The counts default to 0, and reset puts them back to these values.
   */
  private int totalQuestionsCount_Int = 0;
  private int wrongAnswersCount_Int = 0;
  private int correctAnswersCount_Int = 0;
  /**
   * The click listeners default to null. Each one is stored either as given or as a wrapped
   * OnModelClickListener, and whichever setter overload runs last wins.
   */
  private View.OnClickListener errorsClickListener_OnClickListener = null;
  private View.OnClickListener startClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo, so the model is already registered with the controller when the
    // debug check runs.
    addWithDebugValidation(controller);
  }

  @Override
  public TestSummaryModel buildView(ViewGroup parent) {
    TestSummaryModel v = new TestSummaryModel(parent.getContext());
    // The view is built in code with full parent width and content height. MarginLayoutParams
    // leaves room for margins to be set later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TestSummaryModel object,
      final int position) {
    // Fails with this message when the model's state differs from when it was added, which catches
    // setters called between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TestSummaryModel object) {
    super.bind(object);
    // Every field is pushed here, so a view recycled from another item gets all five values
    // overwritten.
    object.setTotalQuestionsCount(totalQuestionsCount_Int);
    object.setCorrectAnswersCount(correctAnswersCount_Int);
    object.setStartClickListener(startClickListener_OnClickListener);
    object.setWrongAnswersCount(wrongAnswersCount_Int);
    object.setErrorsClickListener(errorsClickListener_OnClickListener);
  }

  @Override
  public void bind(TestSummaryModel object, EpoxyModel previousModel) {
    // A previous model of another class has nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof TestSummaryModelModel_)) {
      bind(object);
      return;
    }
    TestSummaryModelModel_ that = (TestSummaryModelModel_) previousModel;
    super.bind(object);
    // Only differences are pushed. For example, if the previous total was 10 and this one is also
    // 10, setTotalQuestionsCount is skipped and the view keeps showing 10.
    if (totalQuestionsCount_Int != that.totalQuestionsCount_Int) {
      object.setTotalQuestionsCount(totalQuestionsCount_Int);
    }
    if (correctAnswersCount_Int != that.correctAnswersCount_Int) {
      object.setCorrectAnswersCount(correctAnswersCount_Int);
    }
    // Listeners are compared only by whether each one is null, the same test that equals uses, so
    // the setter runs only when a listener appears or disappears.
    if ((startClickListener_OnClickListener == null) != (that.startClickListener_OnClickListener == null)) {
      object.setStartClickListener(startClickListener_OnClickListener);
    }
    if (wrongAnswersCount_Int != that.wrongAnswersCount_Int) {
      object.setWrongAnswersCount(wrongAnswersCount_Int);
    }
    if ((errorsClickListener_OnClickListener == null) != (that.errorsClickListener_OnClickListener == null)) {
      object.setErrorsClickListener(errorsClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(TestSummaryModel object, int position) {
    // The bound listener runs before the check below, so any change it makes to the model is
    // reported by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Called last, after the view has received every value from bind.
    object.useProps();
  }

  @Override
  public TestSummaryModelModel_ onBind(
      OnModelBoundListener<TestSummaryModelModel_, TestSummaryModel> listener) {
    // onMutation runs before the field changes, which lets the library detect changes to a model
    // that is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TestSummaryModel object) {
    // The unbound listener receives the view before both click listeners are cleared from it, so
    // an unbound view no longer calls back into this model's listeners.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the listeners are cleared here. The counts stay on the view until the next bind
    // overwrites them.
    object.setErrorsClickListener(null);
    object.setStartClickListener(null);
  }

  @Override
  public TestSummaryModelModel_ onUnbind(
      OnModelUnboundListener<TestSummaryModelModel_, TestSummaryModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TestSummaryModel object) {
    // The listener set on this model runs first, and then the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TestSummaryModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TestSummaryModelModel_, TestSummaryModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TestSummaryModel object) {
    // Passes all four visibility measurements to the listener before the base handling runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TestSummaryModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TestSummaryModelModel_, TestSummaryModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TestSummaryModelModel_ totalQuestionsCount(int totalQuestionsCount) {
    onMutation();
    this.totalQuestionsCount_Int = totalQuestionsCount;
    return this;
  }

  public int totalQuestionsCount() {
    return totalQuestionsCount_Int;
  }

  @Override
  public TestSummaryModelModel_ wrongAnswersCount(int wrongAnswersCount) {
    onMutation();
    this.wrongAnswersCount_Int = wrongAnswersCount;
    return this;
  }

  public int wrongAnswersCount() {
    return wrongAnswersCount_Int;
  }

  @Override
  public TestSummaryModelModel_ correctAnswersCount(int correctAnswersCount) {
    onMutation();
    this.correctAnswersCount_Int = correctAnswersCount;
    return this;
  }

  public int correctAnswersCount() {
    return correctAnswersCount_Int;
  }

  @Override
  public TestSummaryModelModel_ errorsClickListener(
      OnModelClickListener<TestSummaryModelModel_, TestSummaryModel> listener) {
    // A null listener is stored as null. Any other listener is wrapped so it fits the same
    // View.OnClickListener field that the plain overload fills.
    onMutation();
    if (listener == null) {
      this.errorsClickListener_OnClickListener = null;
    } else {
      this.errorsClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TestSummaryModelModel_ errorsClickListener(View.OnClickListener errorsClickListener) {
    onMutation();
    // Stores the listener as given, replacing anything set earlier through either overload.
    this.errorsClickListener_OnClickListener = errorsClickListener;
    return this;
  }

  public View.OnClickListener errorsClickListener() {
    return errorsClickListener_OnClickListener;
  }

  @Override
  public TestSummaryModelModel_ startClickListener(
      OnModelClickListener<TestSummaryModelModel_, TestSummaryModel> listener) {
    // Same rule as the errors listener: null clears the field, and a non-null listener is wrapped.
    onMutation();
    if (listener == null) {
      this.startClickListener_OnClickListener = null;
    } else {
      this.startClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public TestSummaryModelModel_ startClickListener(View.OnClickListener startClickListener) {
    onMutation();
    this.startClickListener_OnClickListener = startClickListener;
    return this;
  }

  public View.OnClickListener startClickListener() {
    return startClickListener_OnClickListener;
  }

  @Override
  public TestSummaryModelModel_ id(long id) {
    // The id overloads pass straight to the base class and return this typed model so chained
    // calls keep its setters.
    super.id(id);
    return this;
  }

  @Override
  public TestSummaryModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TestSummaryModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TestSummaryModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TestSummaryModelModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TestSummaryModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TestSummaryModelModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be used and this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TestSummaryModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Delegates to the base class and returns this model so calls can keep chaining.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TestSummaryModelModel_ show() {
    // show, show(boolean) and hide delegate to the base class and return this model for chaining.
    super.show();
    return this;
  }

  @Override
  public TestSummaryModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TestSummaryModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no default layout for a view built in code, so this throws as well.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TestSummaryModelModel_ reset() {
    // Clears every field of this model to its starting value before the base reset, so a reused
    // model carries no earlier listeners or counts.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    totalQuestionsCount_Int = 0;
    wrongAnswersCount_Int = 0;
    correctAnswersCount_Int = 0;
    errorsClickListener_OnClickListener = null;
    startClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // A same-instance check comes first, then the type check, then the base class fields, before
    // the fields of this model are compared.
    if (o == this) return true;
    if (!(o instanceof TestSummaryModelModel_)) return false;
    if (!super.equals(o)) return false;
    TestSummaryModelModel_ that = (TestSummaryModelModel_) o;
    // Lifecycle listeners count as equal when both are set or both are null, whatever objects they
    // are.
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
    if (totalQuestionsCount_Int != that.totalQuestionsCount_Int) {
      return false;
    }
    if (wrongAnswersCount_Int != that.wrongAnswersCount_Int) {
      return false;
    }
    if (correctAnswersCount_Int != that.correctAnswersCount_Int) {
      return false;
    }
    if ((errorsClickListener_OnClickListener == null) != (that.errorsClickListener_OnClickListener == null)) {
      return false;
    }
    if ((startClickListener_OnClickListener == null) != (that.startClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each field with multiplier 31. Counts are added as
    // they are, and listeners add 1 when set and 0 when null. For example, with a running result
    // r, a total of 10 gives 31*r + 10.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + totalQuestionsCount_Int;
    result = 31 * result + wrongAnswersCount_Int;
    result = 31 * result + correctAnswersCount_Int;
    result = 31 * result + (errorsClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (startClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the counts and the two click listeners but not the lifecycle listeners, then appends
    // the base class text.
    return "TestSummaryModelModel_{" +
        "totalQuestionsCount_Int=" + totalQuestionsCount_Int +
        ", wrongAnswersCount_Int=" + wrongAnswersCount_Int +
        ", correctAnswersCount_Int=" + correctAnswersCount_Int +
        ", errorsClickListener_OnClickListener=" + errorsClickListener_OnClickListener +
        ", startClickListener_OnClickListener=" + startClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type of 0 for this model.
    return 0;
  }
}
