/*
 * Describes one list row that shows a text question in a view built in code, for use with an Epoxy
 * controller. Callers set the question through one of the textQuestion overloads, may attach
 * bound, unbound and visibility listeners, give the model an id and then add it to a controller.
 * addTo rejects the model if no question was set. At bind time the stored text is turned into a
 * CharSequence with the view's Context and passed to the view. equals and hashCode compare the
 * text and whether each listener is present, and Epoxy uses them to tell whether a row changed.
 */
package ru.ixtefen.ui.test.epoxyModel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

/**
 * Generated file. Do not modify! */
public class TestTextQuestionModelModel_ extends EpoxyModel<TestTextQuestionModel> implements GeneratedModel<TestTextQuestionModel>, TestTextQuestionModelModelBuilder {
  /**
   * Listeners are optional, and each callback below checks for null before calling one. equals and
   * hashCode look only at whether a listener is set, so replacing one listener with another does
   * not count as a model change.
   */
  private OnModelBoundListener<TestTextQuestionModelModel_, TestTextQuestionModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TestTextQuestionModelModel_, TestTextQuestionModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TestTextQuestionModelModel_, TestTextQuestionModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TestTextQuestionModelModel_, TestTextQuestionModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by every textQuestion setter, checked by addTo and cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * Holds the question as plain text, a string resource, a formatted resource or a plural
   * resource. It becomes a CharSequence only when a Context is supplied, at bind time or in
   * getTextQuestion.
   */
  @NonNull
  private StringAttributeData textQuestion_StringAttributeData = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The setters call onMutation before they change anything, so the debug checks that follow
    // adding can see a change made after this point.
    addWithDebugValidation(controller);
    // The required-text check runs after the model has been added to the controller, so a model
    // with no question set throws here instead of showing an empty row.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTextQuestion");
    }
  }

  @Override
  public TestTextQuestionModel buildView(ViewGroup parent) {
    TestTextQuestionModel v = new TestTextQuestionModel(parent.getContext());
    // The view fills the parent's width and is only as tall as its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TestTextQuestionModel object, final int position) {
    // Throws with this message if a setter changed the model after it was added but before this
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TestTextQuestionModel object) {
    super.bind(object);
    // Resolving through the view's own Context lets resource-based questions use that view's
    // resources, with any format arguments applied.
    object.setTextQuestion(textQuestion_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(TestTextQuestionModel object, EpoxyModel previousModel) {
    // A previous model of another type has no fields that can be compared, so a full bind is done
    // instead.
    if (!(previousModel instanceof TestTextQuestionModelModel_)) {
      bind(object);
      return;
    }
    TestTextQuestionModelModel_ that = (TestTextQuestionModelModel_) previousModel;
    super.bind(object);
    // Text is set only when it differs from the previous model's. For example, if only a listener
    // changed, the view's text is left as it is.
    if (textQuestion_StringAttributeData != null ? !textQuestion_StringAttributeData.equals(that.textQuestion_StringAttributeData) : that.textQuestion_StringAttributeData != null) {
      object.setTextQuestion(textQuestion_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final TestTextQuestionModel object, int position) {
    // Called after bind, so the listener sees the view with its text already set and receives the
    // adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check catches changes made during bind or by the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TestTextQuestionModelModel_ onBind(
      OnModelBoundListener<TestTextQuestionModelModel_, TestTextQuestionModel> listener) {
    // onMutation runs before the field is assigned, so setting a listener after the model was
    // added can be detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TestTextQuestionModel object) {
    super.unbind(object);
    // The unbound listener is called after the base class has finished its own unbind work.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TestTextQuestionModelModel_ onUnbind(
      OnModelUnboundListener<TestTextQuestionModelModel_, TestTextQuestionModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TestTextQuestionModel object) {
    // The listener is called first and then the base implementation, and the same order is used
    // for onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TestTextQuestionModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TestTextQuestionModelModel_, TestTextQuestionModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TestTextQuestionModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TestTextQuestionModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TestTextQuestionModelModel_, TestTextQuestionModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Resolves the text again on every call with the given Context, so a resource-based value
   * reflects that Context's resources.
   */
  public CharSequence getTextQuestion(Context context) {
    return textQuestion_StringAttributeData.toString(context);
  }

  @Override
  public TestTextQuestionModelModel_ textQuestion(@NonNull CharSequence textQuestion) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    if (textQuestion == null) {
      throw new IllegalArgumentException("textQuestion cannot be null");
    }
    this.textQuestion_StringAttributeData.setValue(textQuestion);
    return this;
  }

  @Override
  public TestTextQuestionModelModel_ textQuestion(@StringRes int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Only the resource id is stored here; it is looked up at bind time.
    this.textQuestion_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public TestTextQuestionModelModel_ textQuestion(@StringRes int stringRes,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The format arguments are kept together with the id and applied when the string is resolved.
    textQuestion_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public TestTextQuestionModelModel_ textQuestionQuantityRes(@PluralsRes int pluralRes,
      int quantity, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // quantity picks the plural form and formatArgs fill its placeholders. For example, quantities
    // 1 and 5 can produce different strings from the same pluralRes.
    textQuestion_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public TestTextQuestionModelModel_ id(long id) {
    // The id overloads pass their values to the base class and only narrow the return type so
    // calls can be chained.
    super.id(id);
    return this;
  }

  @Override
  public TestTextQuestionModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TestTextQuestionModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TestTextQuestionModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TestTextQuestionModelModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TestTextQuestionModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TestTextQuestionModelModel_ layout(@LayoutRes int layoutRes) {
    // The view is created in buildView rather than from a layout resource, so setting a layout
    // always throws. getDefaultLayout below does the same.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TestTextQuestionModelModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TestTextQuestionModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TestTextQuestionModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TestTextQuestionModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TestTextQuestionModelModel_ reset() {
    // Puts the model back in a fresh state. Because the assigned flag is cleared, addTo throws
    // again until a question is set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    // A new holder is created instead of clearing the old one, so the old text does not remain in
    // it.
    textQuestion_StringAttributeData = new StringAttributeData();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TestTextQuestionModelModel_)) return false;
    // The base class comparison covers state it owns, such as the id and shown state.
    if (!super.equals(o)) return false;
    TestTextQuestionModelModel_ that = (TestTextQuestionModelModel_) o;
    // Listeners are compared only by whether they are present, which matches hashCode.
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
    if (textQuestion_StringAttributeData != null ? !textQuestion_StringAttributeData.equals(that.textQuestion_StringAttributeData) : that.textQuestion_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 if present and 0 if not, which matches equals. For example, two models
    // with the same text, where only one has a bound listener, hash differently.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The text's hash comes last, so models with equal text and the same set of listeners hash the
    // same.
    _result = 31 * _result + (textQuestion_StringAttributeData != null ? textQuestion_StringAttributeData.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows only the question holder and then the base class description, and leaves out the
    // listeners.
    return "TestTextQuestionModelModel_{"
        + "textQuestion_StringAttributeData=" + textQuestion_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every instance of this class reports the same view type, 0.
    return 0;
  }
}
