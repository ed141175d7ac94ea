/*
 * Holds the display state for one AtlasSubsectionModel row and applies it to that view inside an
 * Epoxy list: two flags, three answer counts, three ids, title and image text, and two click
 * listeners. Each setter calls onMutation and returns this, so calls can be chained. The four
 * required setters also mark a bit in assignedAttributes, and addTo checks those bits before the
 * model joins a controller. For each bind, handlePreBind validates, then bind pushes either all
 * props or only the changed ones, then handlePostBind notifies, validates again and calls
 * useProps; unbind detaches the listeners and calls cleanUp. equals and hashCode compare listeners
 * only by whether they are null.
 */
package ru.ixtefen.ui.atlas.subsection.epoxyModel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AtlasSubsectionModelModel_ extends EpoxyModel<AtlasSubsectionModel> implements GeneratedModel<AtlasSubsectionModel>, AtlasSubsectionModelModelBuilder {
  private OnModelBoundListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> onModelBoundListener;
  private OnModelUnboundListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> onModelVisibilityChangedListener;

  /**
   * Records which required props have been set: bit 5 subsectionId, 6 sectionId, 7 systemId, 8
   * title. No other bit is read or written here; 12 is only the initial capacity. reset clears all
   * bits.
   */
  private final BitSet assignedAttributes = new BitSet(12);

  private boolean hasArticle = false;

  private boolean isLoading = false;

  private int totalQuestionsCount = 0;

  private int correctAnswersCount = 0;

  private int wrongAnswersCount = 0;

  private String subsectionId;

  private String sectionId;

  private String systemId;

  /**
   * Required prop with no value at first; any of the four title overloads sets bit 8. It keeps
   * either literal text or a resource reference until bind resolves it.
   */
  private StringAttributeData title = new StringAttributeData();

  /**
   * Optional prop that starts with a null CharSequence value; none of the imageUrl setters touch
   * assignedAttributes.
   */
  private StringAttributeData imageUrl = new StringAttributeData((CharSequence) null);

  /**
   * Kotlin callback that takes a String. It is passed to the view unchanged, and bind's diff
   * compares it only for null versus non-null.
   */
  private Function1<? super String, Unit> cardClickListener = null;

  /**
   * Holds either a plain View.OnClickListener or a wrapped model listener, depending on which
   * articleClickListener overload set it last.
   */
  private View.OnClickListener articleClickListener = null;

  /**
   * Adds the model, then fails fast if any required prop is unset. The checks run in the order
   * systemId, title, subsectionId, sectionId, so a model missing both systemId and title reports
   * systemId.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(7)) {
      throw new IllegalStateException("A value is required for systemId");
    }
    if (!assignedAttributes.get(8)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes.get(5)) {
      throw new IllegalStateException("A value is required for subsectionId");
    }
    if (!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for sectionId");
    }
  }

  @Override
  public AtlasSubsectionModel buildView(ViewGroup parent) {
    AtlasSubsectionModel view = new AtlasSubsectionModel(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Fails if any setter ran between addTo and this bind, because each setter calls onMutation.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AtlasSubsectionModel object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind that pushes every prop. The three ids are written straight to public fields;
   * everything else goes through setters. title and imageUrl are resolved with the view's context
   * here, so resource-id forms become text only at bind time.
   */
  @Override
  public void bind(AtlasSubsectionModel object) {
    super.bind(object);
    object.hasArticle(hasArticle);
    object.isLoading(isLoading);
    object.setTotalQuestionsCount(totalQuestionsCount);
    object.setImageUrl(imageUrl.toString(object.getContext()));
    object.setCardClickListener(cardClickListener);
    object.setCorrectAnswersCount(correctAnswersCount);
    object.systemId = systemId;
    object.setTitle(title.toString(object.getContext()));
    object.subsectionId = subsectionId;
    object.sectionId = sectionId;
    object.setArticleClickListener(articleClickListener);
    object.setWrongAnswersCount(wrongAnswersCount);
  }

  /**
   * Partial bind used when the view last showed another model. If that model is a different type,
   * it falls back to a full bind. Otherwise only differing props are pushed: with an old
   * totalQuestionsCount of 10 and a new one of 12, setTotalQuestionsCount(12) runs, while
   * hasArticle true on both sides is skipped. Listeners count as changed only when one side is
   * null and the other is not, so one non-null listener replacing another is not sent again.
   */
  @Override
  public void bind(AtlasSubsectionModel object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AtlasSubsectionModelModel_)) {
      bind(object);
      return;
    }
    AtlasSubsectionModelModel_ that = (AtlasSubsectionModelModel_) previousModel;
    super.bind(object);
    if (hasArticle != that.hasArticle) {
      object.hasArticle(hasArticle);
    }
    if (isLoading != that.isLoading) {
      object.isLoading(isLoading);
    }
    if (totalQuestionsCount != that.totalQuestionsCount) {
      object.setTotalQuestionsCount(totalQuestionsCount);
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      object.setImageUrl(imageUrl.toString(object.getContext()));
    }
    if ((cardClickListener == null) != (that.cardClickListener == null)) {
      object.setCardClickListener(cardClickListener);
    }
    if (correctAnswersCount != that.correctAnswersCount) {
      object.setCorrectAnswersCount(correctAnswersCount);
    }
    if (systemId != null ? !systemId.equals(that.systemId) : that.systemId != null) {
      object.systemId = systemId;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    if (subsectionId != null ? !subsectionId.equals(that.subsectionId) : that.subsectionId != null) {
      object.subsectionId = subsectionId;
    }
    if (sectionId != null ? !sectionId.equals(that.sectionId) : that.sectionId != null) {
      object.sectionId = sectionId;
    }
    if ((articleClickListener == null) != (that.articleClickListener == null)) {
      object.setArticleClickListener(articleClickListener);
    }
    if (wrongAnswersCount != that.wrongAnswersCount) {
      object.setWrongAnswersCount(wrongAnswersCount);
    }
  }

  /**
   * The bound listener runs before the second validation, so if it changes this model the
   * validation throws. useProps runs last, after every prop for this bind has been set on the
   * view.
   */
  @Override
  public void handlePostBind(final AtlasSubsectionModel object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  /**
   * Calls onMutation before storing the listener, so setting it after addTo fails validation. Only
   * its presence affects equals and hashCode.
   */
  @Override
  public AtlasSubsectionModelModel_ onBind(
      OnModelBoundListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  /**
   * Runs the unbound callback, then clears both click listeners on the view before cleanUp, so a
   * recycled view keeps no callbacks from this model.
   */
  @Override
  public void unbind(AtlasSubsectionModel object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.setCardClickListener(null);
    object.setArticleClickListener(null);
    object.cleanUp();
  }

  @Override
  public AtlasSubsectionModelModel_ onUnbind(
      OnModelUnboundListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  /**
   * Notifies this model's listener before the base class handles the state change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, AtlasSubsectionModel object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AtlasSubsectionModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  /**
   * Same order as the state variant: the listener first, then super, with the raw percentages and
   * pixel sizes passed through unchanged.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AtlasSubsectionModel object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AtlasSubsectionModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Optional flag, false by default. It has no bit in assignedAttributes, so addTo never checks
   * it.
   */
  @Override
  public AtlasSubsectionModelModel_ hasArticle(boolean hasArticle) {
    onMutation();
    this.hasArticle = hasArticle;
    return this;
  }

  public boolean hasArticle() {
    return hasArticle;
  }

  @Override
  public AtlasSubsectionModelModel_ isLoading(boolean isLoading) {
    onMutation();
    this.isLoading = isLoading;
    return this;
  }

  public boolean isLoading() {
    return isLoading;
  }

  /**
   * Accepts any int, including negative values; nothing here checks it against correctAnswersCount
   * or wrongAnswersCount.
   */
  @Override
  public AtlasSubsectionModelModel_ totalQuestionsCount(int totalQuestionsCount) {
    onMutation();
    this.totalQuestionsCount = totalQuestionsCount;
    return this;
  }

  public int totalQuestionsCount() {
    return totalQuestionsCount;
  }

  @Override
  public AtlasSubsectionModelModel_ correctAnswersCount(int correctAnswersCount) {
    onMutation();
    this.correctAnswersCount = correctAnswersCount;
    return this;
  }

  public int correctAnswersCount() {
    return correctAnswersCount;
  }

  @Override
  public AtlasSubsectionModelModel_ wrongAnswersCount(int wrongAnswersCount) {
    onMutation();
    this.wrongAnswersCount = wrongAnswersCount;
    return this;
  }

  public int wrongAnswersCount() {
    return wrongAnswersCount;
  }

  /**
   * Rejects null before setting bit 5, so a failed call leaves both the bit and the field
   * unchanged.
   */
  @Override
  public AtlasSubsectionModelModel_ subsectionId(String subsectionId) {
    if (subsectionId == null) {
      throw new IllegalArgumentException("subsectionId cannot be null");
    }
    assignedAttributes.set(5);
    onMutation();
    this.subsectionId = subsectionId;
    return this;
  }

  public String subsectionId() {
    return subsectionId;
  }

  /**
   * Same rule as subsectionId, but for bit 6.
   */
  @Override
  public AtlasSubsectionModelModel_ sectionId(String sectionId) {
    if (sectionId == null) {
      throw new IllegalArgumentException("sectionId cannot be null");
    }
    assignedAttributes.set(6);
    onMutation();
    this.sectionId = sectionId;
    return this;
  }

  public String sectionId() {
    return sectionId;
  }

  /**
   * Same rule, for bit 7, which addTo checks first.
   */
  @Override
  public AtlasSubsectionModelModel_ systemId(String systemId) {
    if (systemId == null) {
      throw new IllegalArgumentException("systemId cannot be null");
    }
    assignedAttributes.set(7);
    onMutation();
    this.systemId = systemId;
    return this;
  }

  public String systemId() {
    return systemId;
  }

  /**
   * Resolves the stored title against the given context, so a resource-based title needs a real
   * Context.
   */
  public CharSequence getTitle(Context context) {
    return title.toString(context);
  }

  @Override
  public AtlasSubsectionModelModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes.set(8);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title.setValue(title);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ title(@StringRes int stringRes) {
    onMutation();
    assignedAttributes.set(8);
    this.title.setValue(stringRes);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ title(@StringRes int stringRes, Object ...formatArgs) {
    onMutation();
    assignedAttributes.set(8);
    this.title.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object ...formatArgs) {
    onMutation();
    assignedAttributes.set(8);
    this.title.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getImageUrl(Context context) {
    return imageUrl.toString(context);
  }

  @Override
  public AtlasSubsectionModelModel_ imageUrl(CharSequence imageUrl) {
    onMutation();
    this.imageUrl.setValue(imageUrl);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ imageUrl(@StringRes int stringRes) {
    onMutation();
    this.imageUrl.setValue(stringRes);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ imageUrl(@StringRes int stringRes, Object ...formatArgs) {
    onMutation();
    this.imageUrl.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ imageUrlQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object ...formatArgs) {
    onMutation();
    this.imageUrl.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ cardClickListener(
      Function1<? super String, Unit> cardClickListener) {
    onMutation();
    this.cardClickListener = cardClickListener;
    return this;
  }

  public Function1<? super String, Unit> cardClickListener() {
    return cardClickListener;
  }

  @Override
  public AtlasSubsectionModelModel_ articleClickListener(
      OnModelClickListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> articleClickListener) {
    onMutation();
    if (articleClickListener == null) {
      this.articleClickListener = null;
    } else {
      this.articleClickListener = new WrappedEpoxyModelClickListener<>(articleClickListener);
    }
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ articleClickListener(
      View.OnClickListener articleClickListener) {
    onMutation();
    this.articleClickListener = articleClickListener;
    return this;
  }

  public View.OnClickListener articleClickListener() {
    return articleClickListener;
  }

  /**
   * The id overloads only narrow the return type so chaining keeps this class; id handling is left
   * to EpoxyModel.
   */
  @Override
  public AtlasSubsectionModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because buildView creates the view in code.
   */
  @Override
  public AtlasSubsectionModelModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * The overrides from here to hide only call the base method and return this, which keeps the
   * chain typed as this class.
   */
  @Override
  public AtlasSubsectionModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AtlasSubsectionModelModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws, for the same reason as layout.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns every prop to its field default, gives title and imageUrl new holders instead of
   * clearing the old ones, and clears the required-attribute bits, so addTo will again demand all
   * four required props.
   */
  @Override
  public AtlasSubsectionModelModel_ reset() {
    this.onModelBoundListener = null;
    this.onModelUnboundListener = null;
    this.onModelVisibilityStateChangedListener = null;
    this.onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    hasArticle = false;
    isLoading = false;
    totalQuestionsCount = 0;
    correctAnswersCount = 0;
    wrongAnswersCount = 0;
    this.subsectionId = null;
    this.sectionId = null;
    this.systemId = null;
    title = new StringAttributeData();
    imageUrl = new StringAttributeData((CharSequence) null);
    cardClickListener = null;
    articleClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Used to tell whether the model changed. super.equals runs first, then each prop in turn. The
   * six listeners are compared only by being null or not, so two models that differ only in which
   * non-null callback they hold are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AtlasSubsectionModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AtlasSubsectionModelModel_ that = (AtlasSubsectionModelModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (hasArticle != that.hasArticle) {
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
    if (subsectionId != null ? !subsectionId.equals(that.subsectionId) : that.subsectionId != null) {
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
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if ((cardClickListener == null) != (that.cardClickListener == null)) {
      return false;
    }
    if ((articleClickListener == null) != (that.articleClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals: each listener adds 1 or 0 depending on whether it is set, so models that
   * equals treats as equal get the same hash. Each step multiplies by 31 and adds the next field's
   * value.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (hasArticle ? 1 : 0);
    result = 31 * result + (isLoading ? 1 : 0);
    result = 31 * result + totalQuestionsCount;
    result = 31 * result + correctAnswersCount;
    result = 31 * result + wrongAnswersCount;
    result = 31 * result + (subsectionId != null ? subsectionId.hashCode() : 0);
    result = 31 * result + (sectionId != null ? sectionId.hashCode() : 0);
    result = 31 * result + (systemId != null ? systemId.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (cardClickListener != null ? 1 : 0);
    result = 31 * result + (articleClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the data props and articleClickListener. The four lifecycle listeners and
   * cardClickListener are left out. The base class's text follows the closing brace.
   */
  @Override
  public String toString() {
    return "AtlasSubsectionModelModel_{" +
        "hasArticle_Boolean=" + hasArticle +
        ", isLoading_Boolean=" + isLoading +
        ", totalQuestionsCount_Int=" + totalQuestionsCount +
        ", correctAnswersCount_Int=" + correctAnswersCount +
        ", wrongAnswersCount_Int=" + wrongAnswersCount +
        ", subsectionId_String=" + subsectionId +
        ", sectionId_String=" + sectionId +
        ", systemId_String=" + systemId +
        ", title_StringAttributeData=" + title +
        ", imageUrl_StringAttributeData=" + imageUrl +
        ", articleClickListener_OnClickListener=" + articleClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
