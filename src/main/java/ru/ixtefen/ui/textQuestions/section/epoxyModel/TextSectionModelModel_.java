/*
 * Describes one text-questions section row (loading flag, total, correct and wrong answer counts,
 * two ids, a title and a click listener) to an Epoxy RecyclerView, and pushes that state onto a
 * TextSectionModel view it builds in code. Chained setters record values and call onMutation, and
 * three of them also mark bits in assignedAttributes so addTo can refuse a model missing
 * sectionId, systemId or title. When binding, either every property is pushed or, given the
 * previously bound model, only those that differ. handlePostBind then calls useProps once all
 * setters have run, and unbind clears the listener and calls cleanUp. equals and hashCode cover
 * the same fields, and the base class relies on them to spot changes after the model has been
 * added.
 */
package ru.ixtefen.ui.textQuestions.section.epoxyModel;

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

/**
 * Holds state only; the view is created in buildView and receives this state in bind, so one model
 * can be rebound to recycled views.
 */
public class TextSectionModelModel_ extends EpoxyModel<TextSectionModel> implements GeneratedModel<TextSectionModel>, TextSectionModelModelBuilder {

  /**
   * The four lifecycle callbacks are optional and stay null until onBind, onUnbind or the
   * visibility setters assign them; equals and hashCode look only at whether each is set.
   */
  private OnModelBoundListener<TextSectionModelModel_, TextSectionModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TextSectionModelModel_, TextSectionModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TextSectionModelModel_, TextSectionModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TextSectionModelModel_, TextSectionModel> onModelVisibilityChangedListener_epoxyGeneratedModel;


  public TextSectionModelModel_() {
    super();
    // Eight bits are reserved, but only indices 4 (sectionId), 5 (systemId) and 6 (title) are ever
    // set or read.
    this.assignedAttributes = new BitSet(8);
  }

  private final BitSet assignedAttributes;

  private boolean isLoading = false;

  private int totalQuestionsCount = 0;

  private int correctAnswersCount = 0;

  private int wrongAnswersCount = 0;

  private String sectionId;

  private String systemId;

  /**
   * Keeps either a literal CharSequence or a string/plural resource with format arguments, and is
   * resolved to text only when a Context is available.
   */
  private StringAttributeData title = new StringAttributeData();

  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration and debug validation run before the required-attribute checks, so a
    // model missing a value fails here rather than later during binding.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The checks run in the order systemId, title, sectionId, so when several values are missing
    // the message names systemId first.
    if (!assignedAttributes.get(5)) {
      throw new IllegalStateException("A value is required for systemId");
    }
    if (!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes.get(4)) {
      throw new IllegalStateException("A value is required for sectionId");
    }
  }

  @Override
  public TextSectionModel buildView(ViewGroup parent) {
    TextSectionModel v = new TextSectionModel(parent.getContext());
    // Full width and content height, because a view created in code has no XML layout to supply
    // these params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TextSectionModel object, int position) {
    // Compares the model's state with the snapshot taken in addTo, and throws if a setter was
    // called after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void bind(TextSectionModel object) {
    super.bind(object);
    // Pushes all eight properties without comparison; the diff overload falls back to this when
    // the previous model is of another type.
    object.isLoading(isLoading);
    object.setTotalQuestionsCount(totalQuestionsCount);
    object.setCorrectAnswersCount(correctAnswersCount);
    // systemId and sectionId are written straight into view fields and not through setters, so
    // assigning them triggers no further view logic.
    object.systemId = this.systemId;
    object.setClickListener(clickListener);
    // The title is resolved against the view's own Context here, which is why resource titles only
    // become text at bind time.
    object.setTitle(title.toString(object.getContext()));
    object.sectionId = this.sectionId;
    object.setWrongAnswersCount(wrongAnswersCount);
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void bind(TextSectionModel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TextSectionModelModel_)) {
      bind(object);
      return;
    }
    // Only properties that differ from the previously bound model are pushed, which saves work
    // when a row is rebound with mostly the same data.
    TextSectionModelModel_ that = (TextSectionModelModel_) previousModel;
    super.bind(object);
    if (isLoading != that.isLoading) {
      object.isLoading(isLoading);
    }
    if (totalQuestionsCount != that.totalQuestionsCount) {
      object.setTotalQuestionsCount(totalQuestionsCount);
    }
    if (correctAnswersCount != that.correctAnswersCount) {
      object.setCorrectAnswersCount(correctAnswersCount);
    }
    if (systemId != null ? !systemId.equals(that.systemId) : that.systemId != null) {
      object.systemId = this.systemId;
    }
    // Listeners are compared only by whether they are null, in the same way as equals, so a swap
    // from one non-null listener to another does not call setClickListener in this path.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // StringAttributeData equality decides here, so the same resource id with the same format
    // arguments counts as unchanged and the title is not resolved again.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    if (sectionId != null ? !sectionId.equals(that.sectionId) : that.sectionId != null) {
      object.sectionId = this.sectionId;
    }
    if (wrongAnswersCount != that.wrongAnswersCount) {
      object.setWrongAnswersCount(wrongAnswersCount);
    }
  }

  @Override
  public void handlePostBind(final TextSectionModel object, int position) {
    // The bound callback runs before the second state check, so any model mutation made inside the
    // callback is also caught and reported as changed during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs once every setter from bind has been applied, so the view can act on the full set of
    // values in one pass.
    object.useProps();
  }

  public TextSectionModelModel_ onBind(OnModelBoundListener<TextSectionModelModel_, TextSectionModel> listener) {
    // onMutation comes before the assignment, as in every setter here, so the base class sees the
    // change even when only a listener is replaced.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TextSectionModel object) {
    // The unbound callback sees the view before its click listener is removed and cleanUp runs.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Dropping the listener stops a recycled view from calling back into a model that is no longer
    // bound to it.
    object.setClickListener(null);
    object.cleanUp();
  }

  public TextSectionModelModel_ onUnbind(OnModelUnboundListener<TextSectionModelModel_, TextSectionModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TextSectionModel object) {
    // The user callback is invoked before the base class handles the same visibility event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TextSectionModelModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TextSectionModelModel_, TextSectionModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, final TextSectionModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  public TextSectionModelModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TextSectionModelModel_, TextSectionModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public TextSectionModelModel_ isLoading(boolean isLoading) {
    onMutation();
    this.isLoading = isLoading;
    return this;
  }

  public boolean isLoading() {
    return isLoading;
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public TextSectionModelModel_ totalQuestionsCount(int totalQuestionsCount) {
    onMutation();
    this.totalQuestionsCount = totalQuestionsCount;
    return this;
  }

  public int totalQuestionsCount() {
    return totalQuestionsCount;
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public TextSectionModelModel_ correctAnswersCount(int correctAnswersCount) {
    onMutation();
    this.correctAnswersCount = correctAnswersCount;
    return this;
  }

  public int correctAnswersCount() {
    return correctAnswersCount;
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public TextSectionModelModel_ wrongAnswersCount(int wrongAnswersCount) {
    onMutation();
    this.wrongAnswersCount = wrongAnswersCount;
    return this;
  }

  public int wrongAnswersCount() {
    return wrongAnswersCount;
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public TextSectionModelModel_ sectionId(String sectionId) {
    // Rejected before the bit is set, so a null never counts as an assigned sectionId.
    if (sectionId == null) {
      throw new IllegalArgumentException("sectionId cannot be null");
    }
    assignedAttributes.set(4);
    onMutation();
    this.sectionId = sectionId;
    return this;
  }

  public String sectionId() {
    return sectionId;
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public TextSectionModelModel_ systemId(String systemId) {
    if (systemId == null) {
      throw new IllegalArgumentException("systemId cannot be null");
    }
    // Bit 5 lets addTo confirm systemId was given explicitly, since the field itself defaults to
    // null.
    assignedAttributes.set(5);
    onMutation();
    this.systemId = systemId;
    return this;
  }

  public String systemId() {
    return systemId;
  }

  /**
   * Resolves the title with the caller's Context, for example to read it back outside of bind.
   */
  public CharSequence getTitle(Context context) {
    return title.toString(context);
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public TextSectionModelModel_ title(CharSequence title) {
    this.onMutation();
    this.assignedAttributes.set(6);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    // Stores the text without resolving it; every title overload sets bit 6 so addTo accepts
    // whichever form was used.
    this.title.setValue(title);
    return this;
  }
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public TextSectionModelModel_ title(int stringRes) {
    this.onMutation();
    this.assignedAttributes.set(6);
    // Only the resource id is stored; the string is looked up during bind.
    this.title.setValue(stringRes);
    return this;
  }
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public TextSectionModelModel_ title(int stringRes, Object... formatArgs) {
    this.onMutation();
    this.assignedAttributes.set(6);
    this.title.setValue(stringRes, formatArgs);
    return this;
  }
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public TextSectionModelModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    this.onMutation();
    this.assignedAttributes.set(6);
    // Stores the plural resource, quantity and arguments; with a quantity of 3 the plural form for
    // 3 is chosen when the title is resolved.
    this.title.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public TextSectionModelModel_ clickListener(
       OnModelClickListener<TextSectionModelModel_, TextSectionModel> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // The model-aware listener is wrapped into a plain View.OnClickListener, which is the only
      // type the field and the view receive.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public TextSectionModelModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * The id overloads only forward to the base class and return this, so they can be chained with
   * the other setters.
   */
  public TextSectionModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  public TextSectionModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public TextSectionModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public TextSectionModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public TextSectionModelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public TextSectionModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public TextSectionModelModel_ layout(int arg0) {
    // The view comes from buildView, so a layout resource cannot be used and any call here throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public TextSectionModelModel_ spanSizeOverride(
       EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public TextSectionModelModel_ show() {
    super.show();
    return this;
  }

  public TextSectionModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public TextSectionModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TextSectionModelModel_ reset() {
    // Returns every field to its declared default so the instance can be configured again from
    // scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits means a reset model has to be given sectionId, systemId and a title again
    // before addTo will accept it.
    this.assignedAttributes.clear();
    isLoading = false;

    totalQuestionsCount = 0;

    correctAnswersCount = 0;

    wrongAnswersCount = 0;

    sectionId = null;

    systemId = null;

    // A new StringAttributeData takes the place of the old one, so nothing from the previous title
    // stays behind.
    title = new StringAttributeData();

    clickListener = null;

    // The base reset runs last, after the fields it does not handle have been cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TextSectionModelModel_)) {
      return false;
    }
    // The base comparison covers id and other shared state before the fields of this class are
    // checked.
    if (!super.equals(o)) {
      return false;
    }
    TextSectionModelModel_ that = (TextSectionModelModel_) o;
    // Listener presence counts but identity does not, so two models that differ only in which
    // lambda they hold are equal.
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
    if (isLoading != that.isLoading) {
      return false;
    }
    if (totalQuestionsCount != that.totalQuestionsCount) {
      return false;
    }
    if (correctAnswersCount != that.correctAnswersCount) {
      return false;
    }
    if (wrongAnswersCount != that.wrongAnswersCount) {
      return false;
    }
    if (sectionId != null ? !sectionId.equals(that.sectionId) : that.sectionId != null) {
      return false;
    }
    if (systemId != null ? !systemId.equals(that.systemId) : that.systemId != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each term follows the 31 * result + value pattern over the same fields as equals; for
    // example, with no listeners set and isLoading true, the first five steps give 31^5 * base +
    // 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isLoading ? 1 : 0);
    result = 31 * result + totalQuestionsCount;
    result = 31 * result + correctAnswersCount;
    result = 31 * result + wrongAnswersCount;
    result = 31 * result + (sectionId != null ? sectionId.hashCode() : 0);
    result = 31 * result + (systemId != null ? systemId.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener callbacks are left out; the base class string is appended at the end.
    return "TextSectionModelModel_{"
        + "isLoading_Boolean=" + isLoading
        + ", totalQuestionsCount_Int=" + totalQuestionsCount
        + ", correctAnswersCount_Int=" + correctAnswersCount
        + ", wrongAnswersCount_Int=" + wrongAnswersCount
        + ", sectionId_String=" + sectionId
        + ", systemId_String=" + systemId
        + ", title_StringAttributeData=" + title
        + ", clickListener_OnClickListener=" + clickListener
        + "}" + super.toString();
  }

  // Programmatic views have no layout resource to derive the view type from
  @Override
  protected int getViewType() {
    return 0;
  }
}
