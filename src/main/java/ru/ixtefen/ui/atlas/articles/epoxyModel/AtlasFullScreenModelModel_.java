/*
 * Describes one full-screen Epoxy list item holding an answer, a Latin answer and an optional
 * image URL, and pushes those values into an AtlasFullScreenModel view built in code. Builder
 * methods store each value in a StringAttributeData and record required ones in a bit set. addTo
 * refuses the model until both answers are set. Binding either copies all three values or, when a
 * previous model is given, only the changed ones, and then runs the optional bound, unbound and
 * visibility listeners. equals and hashCode cover the text values and whether each listener is
 * present, which is what the library's diffing compares.
 */
package ru.ixtefen.ui.atlas.articles.epoxyModel;

import android.content.Context;
import android.view.ViewGroup;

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

public class AtlasFullScreenModelModel_ extends EpoxyModel<AtlasFullScreenModel> implements GeneratedModel<AtlasFullScreenModel>, AtlasFullScreenModelModelBuilder {
  private OnModelBoundListener<AtlasFullScreenModelModel_, AtlasFullScreenModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AtlasFullScreenModelModel_, AtlasFullScreenModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AtlasFullScreenModelModel_, AtlasFullScreenModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AtlasFullScreenModelModel_, AtlasFullScreenModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks required attributes: bit 0 is set by any answer setter and bit 1 by any answerLatin
   * setter; imageUrl has no bit because it may stay unset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private StringAttributeData answer_StringAttributeData = new StringAttributeData();
  private StringAttributeData answerLatin_StringAttributeData = new StringAttributeData();
  /**
   * Unlike the two answers, the image URL starts from an explicit null string, so an unset URL
   * reaches the view as that default rather than failing addTo.
   */
  private StringAttributeData imageUrl_StringAttributeData = new StringAttributeData((String) null);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // answerLatin is checked before answer, so a model missing both fails with the setAnswerLatin
    // message; setting only answerLatin then fails with the setAnswer one.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setAnswerLatin");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setAnswer");
    }
  }

  @Override
  public AtlasFullScreenModel buildView(ViewGroup parent) {
    // The view is built in code from the parent's context, which is why layout and
    // getDefaultLayout throw instead of returning a resource.
    AtlasFullScreenModel v = new AtlasFullScreenModel(parent.getContext());
    // Both dimensions are MATCH_PARENT, so the item fills the parent's width and height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AtlasFullScreenModel viewToBind,
      final int position) {
    // Fails with this message if the model's state no longer matches what was recorded when it was
    // added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AtlasFullScreenModel object) {
    super.bind(object);
    // Each value is resolved against the view's own context, so string resources and plurals are
    // looked up at bind time rather than when they are set.
    object.setImageUrl(imageUrl_StringAttributeData.toString(object.getContext()));
    object.setAnswerLatin(answerLatin_StringAttributeData.toString(object.getContext()));
    object.setAnswer(answer_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(AtlasFullScreenModel object, EpoxyModel previousModel) {
    // A previous model of another class gives no values to compare, so everything is bound from
    // scratch.
    if (!(previousModel instanceof AtlasFullScreenModelModel_)) {
      bind(object);
      return;
    }
    AtlasFullScreenModelModel_ that = (AtlasFullScreenModelModel_) previousModel;
    super.bind(object);
    // Each setter runs only when its value differs from the previous model's; if only answer
    // changed, setImageUrl and setAnswerLatin are skipped and only setAnswer runs.
    if ((imageUrl_StringAttributeData != null ? !imageUrl_StringAttributeData.equals(that.imageUrl_StringAttributeData) : that.imageUrl_StringAttributeData != null)) {
      object.setImageUrl(imageUrl_StringAttributeData.toString(object.getContext()));
    }
    if ((answerLatin_StringAttributeData != null ? !answerLatin_StringAttributeData.equals(that.answerLatin_StringAttributeData) : that.answerLatin_StringAttributeData != null)) {
      object.setAnswerLatin(answerLatin_StringAttributeData.toString(object.getContext()));
    }
    if ((answer_StringAttributeData != null ? !answer_StringAttributeData.equals(that.answer_StringAttributeData) : that.answer_StringAttributeData != null)) {
      object.setAnswer(answer_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(final AtlasFullScreenModel object, int position) {
    // The bound listener runs after bind, so it sees the view already filled with this model's
    // values.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The second check catches changes the listener or bind made to the model while it was being
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AtlasFullScreenModelModel_ onBind(
      OnModelBoundListener<AtlasFullScreenModelModel_, AtlasFullScreenModel> listener) {
    // onMutation is called before every change so the library's validation can catch models edited
    // after being added; listeners count as state because equals checks whether they are present.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AtlasFullScreenModel object) {
    // The unbound listener is called after the base unbind, so it runs last.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AtlasFullScreenModelModel_ onUnbind(
      OnModelUnboundListener<AtlasFullScreenModelModel_, AtlasFullScreenModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final AtlasFullScreenModel object) {
    // The listener is told about the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AtlasFullScreenModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AtlasFullScreenModelModel_, AtlasFullScreenModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final AtlasFullScreenModel object) {
    // Visibility percentages and pixel sizes are passed to the listener unchanged, ahead of the
    // base handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AtlasFullScreenModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AtlasFullScreenModelModel_, AtlasFullScreenModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Returns the answer as the view would show it, resolving any resource id against the given
   * context.
   */
  public CharSequence getAnswer(Context context) {
    return answer_StringAttributeData.toString(context);
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public AtlasFullScreenModelModel_ answer(CharSequence value) {
    onMutation();
    // The bit is set even for a null value, which is then rejected with an
    // IllegalArgumentException instead of being stored.
    assignedAttributes_epoxyGeneratedModel.set(0);
    if (value == null) {
      throw new IllegalArgumentException("answer cannot be null");
    }
    this.answer_StringAttributeData.setValue(value);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public AtlasFullScreenModelModel_ answer(int resId) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Stores only the resource id; the text is looked up in bind, so a missing resource shows up
    // there rather than here.
    answer_StringAttributeData.setValue(resId);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public AtlasFullScreenModelModel_ answer(int resId, Object... args) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    answer_StringAttributeData.setValue(resId, args);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public AtlasFullScreenModelModel_ answerQuantityRes(int pluralRes, int quantity,
      Object... args) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The plural resource, quantity and format arguments are kept together and resolved at bind
    // time; a quantity of 1 and of 5 can choose different plural forms from the same resource.
    answer_StringAttributeData.setValue(pluralRes, quantity, args);
    return this;
  }

  public CharSequence getAnswerLatin(Context context) {
    return answerLatin_StringAttributeData.toString(context);
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public AtlasFullScreenModelModel_ answerLatin(CharSequence value) {
    onMutation();
    // Mirrors answer but sets bit 1, the bit that addTo checks first.
    assignedAttributes_epoxyGeneratedModel.set(1);
    if (value == null) {
      throw new IllegalArgumentException("answerLatin cannot be null");
    }
    this.answerLatin_StringAttributeData.setValue(value);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public AtlasFullScreenModelModel_ answerLatin(int resId) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    answerLatin_StringAttributeData.setValue(resId);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public AtlasFullScreenModelModel_ answerLatin(int resId, Object... args) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    answerLatin_StringAttributeData.setValue(resId, args);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public AtlasFullScreenModelModel_ answerLatinQuantityRes(int pluralRes, int quantity,
      Object... args) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(1);
    answerLatin_StringAttributeData.setValue(pluralRes, quantity, args);
    return this;
  }

  public CharSequence getImageUrl(Context context) {
    return imageUrl_StringAttributeData.toString(context);
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public AtlasFullScreenModelModel_ imageUrl(CharSequence value) {
    onMutation();
    // Unlike the answer setters, a null URL is passed straight through and no required bit is set.
    this.imageUrl_StringAttributeData.setValue(value);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public AtlasFullScreenModelModel_ imageUrl(int resId) {
    onMutation();
    imageUrl_StringAttributeData.setValue(resId);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public AtlasFullScreenModelModel_ imageUrl(int resId, Object... args) {
    onMutation();
    imageUrl_StringAttributeData.setValue(resId, args);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public AtlasFullScreenModelModel_ imageUrlQuantityRes(int pluralRes, int quantity,
      Object... args) {
    onMutation();
    imageUrl_StringAttributeData.setValue(pluralRes, quantity, args);
    return this;
  }

  @Override
  public AtlasFullScreenModelModel_ id(long id) {
    // Each id overload passes through to the base class and returns this class's type, so builder
    // chains keep access to answer, answerLatin and imageUrl.
    super.id(id);
    return this;
  }

  @Override
  public AtlasFullScreenModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AtlasFullScreenModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AtlasFullScreenModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AtlasFullScreenModelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AtlasFullScreenModelModel_ id(@androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AtlasFullScreenModelModel_ layout(int arg0) {
    // Any layout id is rejected because the view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AtlasFullScreenModelModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AtlasFullScreenModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AtlasFullScreenModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AtlasFullScreenModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the item span a whole row of a grid; with 3 spans it
    // takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // The view type returned here is always 0.
    return 0;
  }

  @Override
  public AtlasFullScreenModelModel_ reset() {
    // Listeners, required bits and all three values go back to their starting state, so after
    // reset addTo fails again until both answers are set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    answer_StringAttributeData = new StringAttributeData();
    answerLatin_StringAttributeData = new StringAttributeData();
    // imageUrl gets the same null default it has at construction, so a reset model equals a newly
    // created one.
    imageUrl_StringAttributeData = new StringAttributeData((String) null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AtlasFullScreenModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AtlasFullScreenModelModel_ that = (AtlasFullScreenModelModel_) o;
    // Listeners are compared only by whether they are present, so swapping one non-null listener
    // for another leaves two models equal and does not trigger a rebind.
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
    // Text values are compared through StringAttributeData.equals, so the same text in two models
    // counts as unchanged when bind compares them.
    if ((answer_StringAttributeData != null ? !answer_StringAttributeData.equals(that.answer_StringAttributeData) : that.answer_StringAttributeData != null)) {
      return false;
    }
    if ((answerLatin_StringAttributeData != null ? !answerLatin_StringAttributeData.equals(that.answerLatin_StringAttributeData) : that.answerLatin_StringAttributeData != null)) {
      return false;
    }
    if ((imageUrl_StringAttributeData != null ? !imageUrl_StringAttributeData.equals(that.imageUrl_StringAttributeData) : that.imageUrl_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field into the base hash with the usual 31 multiplier; each listener adds 1 if
    // present and 0 if not, matching how equals treats them.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (answer_StringAttributeData != null ? answer_StringAttributeData.hashCode() : 0);
    result = 31 * result + (answerLatin_StringAttributeData != null ? answerLatin_StringAttributeData.hashCode() : 0);
    result = 31 * result + (imageUrl_StringAttributeData != null ? imageUrl_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three stored values appear, in their unresolved form, followed by the base model's
    // description.
    return "AtlasFullScreenModelModel_{" +
        "answer_StringAttributeData=" + answer_StringAttributeData +
        ", answerLatin_StringAttributeData=" + answerLatin_StringAttributeData +
        ", imageUrl_StringAttributeData=" + imageUrl_StringAttributeData +
        "}" + super.toString();
  }
}
