/*
 * Holds the props for one TestAtlasQuestionModel view (article id, image URL, title and an image
 * click listener) and copies them onto the view when Epoxy binds it. Chainable setters store each
 * value after calling onMutation, and the article id and title setters also mark a bit in
 * assignedAttributes_epoxyGeneratedModel. addTo refuses the model unless both required values were
 * marked. The two-argument bind re-applies only the props that differ from the previous model, and
 * handlePostBind ends with useProps on the view. equals and hashCode compare listeners only by
 * whether they are null, so models whose only difference is a different non-null listener count as
 * equal when diffing.
 */
package ru.ixtefen.ui.test.epoxyModel;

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

public class TestAtlasQuestionModelModel_ extends EpoxyModel<TestAtlasQuestionModel> implements GeneratedModel<TestAtlasQuestionModel>, TestAtlasQuestionModelModelBuilder {
  private OnModelBoundListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that articleId was set and bit 2 that a title was set; addTo checks both and
   * reset clears them. The image URL and the listener have no bit, so they stay optional.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * The image URL starts with a null default, so a model that never sets it binds null. The title
   * has no default, which matches addTo requiring it.
   */
  private StringAttributeData imageUrl_StringAttributeData = new StringAttributeData(null);

  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  private String articleId_String;

  private View.OnClickListener imageClickListener_OnClickListener;

  /**
   * Only the image click listener is reset here; the other fields keep the values from their
   * declarations.
   */
  public TestAtlasQuestionModelModel_() {
    super();
    this.imageClickListener_OnClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model before the checks run, and a missing required value then
    // throws. For example, a model with only imageUrl set fails at the article id check, and one
    // with an article id but no title fails at the title check.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setArticleId");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public TestAtlasQuestionModel buildView(ViewGroup parent) {
    // The view is created in code rather than inflated, with full parent width and content height.
    // This is why layout and getDefaultLayout throw.
    TestAtlasQuestionModel v = new TestAtlasQuestionModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TestAtlasQuestionModel object, final int position) {
    // Fails the bind if any setter ran after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TestAtlasQuestionModel object) {
    super.bind(object);
    // Text values are resolved against the view's own context, so string resource ids and format
    // arguments become text only at bind time.
    object.setImageUrl(imageUrl_StringAttributeData.toString(object.getContext()));
    object.setImageClickListener(imageClickListener_OnClickListener);
    object.setArticleId(articleId_String);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
  }

  @Override
  public void bind(TestAtlasQuestionModel object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare against, so every prop is
    // applied.
    if (!(previousModel instanceof TestAtlasQuestionModelModel_)) {
      bind(object);
      return;
    }
    TestAtlasQuestionModelModel_ that = (TestAtlasQuestionModelModel_) previousModel;
    super.bind(object);
    // A prop is pushed to the view only when it differs from the previous model. An unchanged
    // title therefore costs no call to setTitle.
    if (this.imageUrl_StringAttributeData != null ? !this.imageUrl_StringAttributeData.equals(that.imageUrl_StringAttributeData) : that.imageUrl_StringAttributeData != null) {
      object.setImageUrl(this.imageUrl_StringAttributeData.toString(object.getContext()));
    }
    // The listener is re-applied only when it switches between null and non-null.
    if ((this.imageClickListener_OnClickListener == null) != (that.imageClickListener_OnClickListener == null)) {
      object.setImageClickListener(imageClickListener_OnClickListener);
    }
    if (this.articleId_String != null ? !this.articleId_String.equals(that.articleId_String) : that.articleId_String != null) {
      object.setArticleId(articleId_String);
    }
    if (this.title_StringAttributeData != null ? !this.title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(TestAtlasQuestionModel object, int position) {
    // The bound listener runs before the check, so a listener that changes this model is caught by
    // the validation that follows. useProps comes last, after every setter has run.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  public TestAtlasQuestionModelModel_ onBind(
      OnModelBoundListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> listener) {
    // onMutation runs before the field changes, as it does in every setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TestAtlasQuestionModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The image click listener is removed from the view after the unbound listener is notified.
    object.setImageClickListener(null);
  }

  public TestAtlasQuestionModelModel_ onUnbind(
      OnModelUnboundListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TestAtlasQuestionModel object) {
    // The user's listener is notified before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TestAtlasQuestionModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, TestAtlasQuestionModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  public TestAtlasQuestionModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public TestAtlasQuestionModelModel_ articleId(String articleId) {
    // A null article id throws before bit 0 is set, so a failed call leaves the attribute
    // unassigned.
    if (articleId == null) {
      throw new IllegalArgumentException("articleId cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.articleId_String = articleId;
    return this;
  }

  public String articleId() {
    return articleId_String;
  }

  public CharSequence getImageUrl(Context context) {
    return imageUrl_StringAttributeData.toString(context);
  }

  /**
   * The imageUrl overloads never touch the bit set, because the image URL is optional.
   */
  public TestAtlasQuestionModelModel_ imageUrl(CharSequence imageUrl) {
    onMutation();
    this.imageUrl_StringAttributeData.setValue(imageUrl);
    return this;
  }

  public TestAtlasQuestionModelModel_ imageUrl(int stringRes) {
    onMutation();
    this.imageUrl_StringAttributeData.setValue(stringRes);
    return this;
  }

  public TestAtlasQuestionModelModel_ imageUrl(int stringRes, Object... formatArgs) {
    onMutation();
    this.imageUrl_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Stores a plural resource, its quantity and its format arguments. The text is produced later in
   * bind from the view's context.
   */
  public TestAtlasQuestionModelModel_ imageUrlQuantityRes(int pluralStringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.imageUrl_StringAttributeData.setValue(pluralStringRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getTitle(Context context) {
    return title_StringAttributeData.toString(context);
  }

  public TestAtlasQuestionModelModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  /**
   * Setting the title from a resource also marks bit 2, so it satisfies the addTo check just as
   * text does.
   */
  public TestAtlasQuestionModelModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  public TestAtlasQuestionModelModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  public TestAtlasQuestionModelModel_ titleQuantityRes(int pluralStringRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.title_StringAttributeData.setValue(pluralStringRes, quantity, formatArgs);
    return this;
  }

  public TestAtlasQuestionModelModel_ imageClickListener(
      OnModelClickListener<TestAtlasQuestionModelModel_, TestAtlasQuestionModel> imageClickListener) {
    // A model-aware listener is wrapped in WrappedEpoxyModelClickListener so the view receives a
    // plain View.OnClickListener. Passing null clears the listener.
    onMutation();
    if (imageClickListener == null) {
      this.imageClickListener_OnClickListener = null;
    } else {
      this.imageClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(imageClickListener);
    }
    return this;
  }

  @Override
  public TestAtlasQuestionModelModel_ imageClickListener(
      View.OnClickListener imageClickListener) {
    onMutation();
    this.imageClickListener_OnClickListener = imageClickListener;
    return this;
  }

  public View.OnClickListener imageClickListener() {
    return imageClickListener_OnClickListener;
  }

  /**
   * Each id overload delegates to the base class and returns this model, so the calls can be
   * chained.
   */
  @Override
  public TestAtlasQuestionModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TestAtlasQuestionModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TestAtlasQuestionModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TestAtlasQuestionModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TestAtlasQuestionModelModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TestAtlasQuestionModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Views of this model are built in buildView, so choosing a layout resource is rejected.
   */
  @Override
  public TestAtlasQuestionModelModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TestAtlasQuestionModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TestAtlasQuestionModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TestAtlasQuestionModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TestAtlasQuestionModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TestAtlasQuestionModelModel_ reset() {
    // Clears all four lifecycle listeners, the required-value bits and the article id. It also
    // creates new attribute holders, so the image URL returns to its null default and the title
    // becomes unset again.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.articleId_String = null;
    this.imageUrl_StringAttributeData = new StringAttributeData(null);
    this.title_StringAttributeData = new StringAttributeData();
    this.imageClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TestAtlasQuestionModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TestAtlasQuestionModelModel_ that = (TestAtlasQuestionModelModel_) o;
    // Listeners are compared only by whether they are present, never by identity.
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
    if (this.articleId_String != null ? !this.articleId_String.equals(that.articleId_String) : that.articleId_String != null) {
      return false;
    }
    if (this.imageUrl_StringAttributeData != null ? !this.imageUrl_StringAttributeData.equals(that.imageUrl_StringAttributeData) : that.imageUrl_StringAttributeData != null) {
      return false;
    }
    if (this.title_StringAttributeData != null ? !this.title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if ((this.imageClickListener_OnClickListener == null) != (that.imageClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to the hash, matching the presence-only check in equals. For
    // example, two models with equal props that both have a bound listener produce the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (articleId_String != null ? articleId_String.hashCode() : 0);
    result = 31 * result + (imageUrl_StringAttributeData != null ? imageUrl_StringAttributeData.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (imageClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of this text.
    return "TestAtlasQuestionModelModel_{"
        + "articleId_String=" + articleId_String
        + ", imageUrl_StringAttributeData=" + imageUrl_StringAttributeData
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", imageClickListener_OnClickListener=" + imageClickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
