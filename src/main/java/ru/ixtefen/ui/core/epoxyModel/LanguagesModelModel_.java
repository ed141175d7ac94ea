/*
 * Creates a LanguagesModel view in code and pushes six props into it on bind: a loading flag, an
 * int current language, a user Language, two click listeners and a flag that disables the latin
 * option. Each setter calls onMutation and returns this so calls chain, and a BitSet records that
 * the one required prop, userLanguageTitle, was set. addTo refuses the model without it. When
 * rebinding over a previous model of the same type, only changed props reach the view, and
 * handlePostBind then calls useProps so the view can apply them together.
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

import java.util.BitSet;

import ru.ixtefen.domain.Language;

public class LanguagesModelModel_ extends EpoxyModel<LanguagesModel> implements GeneratedModel<LanguagesModel>, LanguagesModelModelBuilder {
  private OnModelBoundListener<LanguagesModelModel_, LanguagesModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LanguagesModelModel_, LanguagesModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LanguagesModelModel_, LanguagesModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LanguagesModelModel_, LanguagesModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Room for six flags, one per prop, but only bit 1 (userLanguageTitle) is set or read here;
   * reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);

  /**
   * These defaults (0, null, false, null) are what reset restores, so a reused model starts from
   * the same state as a new one.
   */
  private int currentLanguage_Int = 0;
  private Language userLanguageTitle_Language;
  private boolean isLoading_Boolean = false;
  private boolean disableLatin_Boolean = false;
  private View.OnClickListener userLanguageClickListener_OnClickListener = null;
  private View.OnClickListener latinClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been added, so a missing userLanguageTitle fails the
    // controller's build with IllegalStateException rather than at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for setUserLanguageTitle");
    }
  }

  @Override
  public LanguagesModel buildView(ViewGroup parent) {
    // No layout resource is used, so the view is built directly and given full parent width and
    // content height.
    LanguagesModel v = new LanguagesModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LanguagesModel object, final int position) {
    // Fails if any setter ran after addTo, since onMutation marks such changes.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(LanguagesModel object) {
    // Full bind pushes every prop, with the loading flag first and the latin flag last; it serves
    // a first bind and any previous model of another type.
    super.bind(object);
    object.isLoading(isLoading_Boolean);
    object.setCurrentLanguage(currentLanguage_Int);
    object.setUserLanguageTitle(userLanguageTitle_Language);
    object.setUserLanguageClickListener(userLanguageClickListener_OnClickListener);
    object.setLatinClickListener(latinClickListener_OnClickListener);
    object.setDisableLatin(disableLatin_Boolean);
  }

  @Override
  public void bind(LanguagesModel object, EpoxyModel previousModel) {
    // Diffing needs the previous model's fields, so a previous model of any other type gets a full
    // bind instead.
    if (!(previousModel instanceof LanguagesModelModel_)) {
      bind(object);
      return;
    }
    LanguagesModelModel_ that = (LanguagesModelModel_) previousModel;
    super.bind(object);
    if (    isLoading_Boolean != that.isLoading_Boolean) {
      object.isLoading(isLoading_Boolean);
    }
    if (    currentLanguage_Int != that.currentLanguage_Int) {
      object.setCurrentLanguage(currentLanguage_Int);
    }
    // Null-safe equality: if both titles are equal the view keeps its current title and the setter
    // is skipped.
    if ((userLanguageTitle_Language != null ? !userLanguageTitle_Language.equals(that.userLanguageTitle_Language)    : that.userLanguageTitle_Language != null)) {
      object.setUserLanguageTitle(userLanguageTitle_Language);
    }
    // Listeners are compared only by null-ness, so replacing one non-null listener with another
    // non-null one does not reach the view here; only a change between set and cleared does.
    if (((userLanguageClickListener_OnClickListener == null) != (that.userLanguageClickListener_OnClickListener == null))) {
      object.setUserLanguageClickListener(userLanguageClickListener_OnClickListener);
    }
    if (((latinClickListener_OnClickListener == null) != (that.latinClickListener_OnClickListener == null))) {
      object.setLatinClickListener(latinClickListener_OnClickListener);
    }
    if (    disableLatin_Boolean != that.disableLatin_Boolean) {
      object.setDisableLatin(disableLatin_Boolean);
    }
  }

  @Override
  public void handlePostBind(LanguagesModel object, int position) {
    // The bound listener runs before the second check, so a listener that changes this model
    // triggers the "changed during the bind call" error; useProps comes last, after every prop is
    // in place.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  @Override
  public LanguagesModelModel_ onBind(
      OnModelBoundListener<LanguagesModelModel_, LanguagesModel> listener) {
    // onMutation must come before the store so a change made after addTo is caught by the
    // bind-time checks.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LanguagesModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing both listeners leaves the recycled view with no click handlers from this model
    // until the next bind sets them again.
    object.setUserLanguageClickListener(null);
    object.setLatinClickListener(null);
  }

  @Override
  public LanguagesModelModel_ onUnbind(
      OnModelUnboundListener<LanguagesModelModel_, LanguagesModel> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LanguagesModel object) {
    // The user's listener is notified before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LanguagesModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LanguagesModelModel_, LanguagesModel> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LanguagesModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LanguagesModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LanguagesModelModel_, LanguagesModel> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LanguagesModelModel_ currentLanguage(int currentLanguage) {
    onMutation();
    this.currentLanguage_Int = currentLanguage;
    return this;
  }

  public int currentLanguage() {
    return currentLanguage_Int;
  }

  @Override
  public LanguagesModelModel_ userLanguageTitle(Language userLanguageTitle) {
    // Null is rejected here, so once this succeeds the title field is non-null until reset.
    if (userLanguageTitle == null) {
      throw new IllegalArgumentException("userLanguageTitle cannot be null");
    }
    // Marks the required prop as set; addTo checks this bit.
    this.assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.userLanguageTitle_Language = userLanguageTitle;
    return this;
  }

  public Language userLanguageTitle() {
    return userLanguageTitle_Language ;
  }

  @Override
  public LanguagesModelModel_ isLoading(boolean isLoading) {
    onMutation();
    this.isLoading_Boolean = isLoading;
    return this;
  }

  public boolean isLoading() {
    return isLoading_Boolean;
  }

  @Override
  public LanguagesModelModel_ disableLatin(boolean disableLatin) {
    onMutation();
    this.disableLatin_Boolean = disableLatin;
    return this;
  }

  public boolean disableLatin() {
    return disableLatin_Boolean;
  }

  @Override
  public LanguagesModelModel_ userLanguageClickListener(
      OnModelClickListener<LanguagesModelModel_, LanguagesModel> listener) {
    onMutation();
    // A model-aware OnModelClickListener is wrapped in a plain View.OnClickListener for the view;
    // passing null clears the listener instead.
    if (listener == null) {
      userLanguageClickListener_OnClickListener = null;
    } else {
      userLanguageClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public LanguagesModelModel_ userLanguageClickListener(View.OnClickListener userLanguageClickListener) {
    onMutation();
    this.userLanguageClickListener_OnClickListener = userLanguageClickListener;
    return this;
  }

  public View.OnClickListener userLanguageClickListener() {
    return userLanguageClickListener_OnClickListener;
  }

  @Override
  public LanguagesModelModel_ latinClickListener(
      OnModelClickListener<LanguagesModelModel_, LanguagesModel> listener) {
    onMutation();
    // Same wrapping as for the user language listener, with null clearing it.
    if (listener == null) {
      latinClickListener_OnClickListener = null;
    } else {
      latinClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public LanguagesModelModel_ latinClickListener(View.OnClickListener latinClickListener) {
    onMutation();
    this.latinClickListener_OnClickListener = latinClickListener;
    return this;
  }

  public View.OnClickListener latinClickListener() {
    return latinClickListener_OnClickListener;
  }

  @Override
  public LanguagesModelModel_ id(long id) {
    // Each id overload delegates to the base class and only narrows the return type so chaining
    // keeps this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public LanguagesModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LanguagesModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LanguagesModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LanguagesModelModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LanguagesModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LanguagesModelModel_ layout(int arg0) {
    // The view is always built in code, so a layout resource id cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LanguagesModelModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LanguagesModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LanguagesModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LanguagesModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // No default layout exists for a view built in code, so asking for one always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LanguagesModelModel_ reset() {
    // Clears the lifecycle listeners, the required bit and every prop, so the model must receive a
    // new userLanguageTitle before addTo accepts it again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    currentLanguage_Int = 0;
    userLanguageTitle_Language = null;
    isLoading_Boolean = false;
    disableLatin_Boolean = false;
    userLanguageClickListener_OnClickListener = null;
    latinClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LanguagesModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LanguagesModelModel_ that = (LanguagesModelModel_) o;
    if (    ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (    ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (    ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (    ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (    currentLanguage_Int != that.currentLanguage_Int) {
      return false;
    }
    if ((userLanguageTitle_Language != null ? !userLanguageTitle_Language.equals(that.userLanguageTitle_Language)    : that.userLanguageTitle_Language != null)) {
      return false;
    }
    if (    isLoading_Boolean != that.isLoading_Boolean) {
      return false;
    }
    if (    disableLatin_Boolean != that.disableLatin_Boolean) {
      return false;
    }
    if (    ((userLanguageClickListener_OnClickListener == null) != (that.userLanguageClickListener_OnClickListener == null))) {
      return false;
    }
    if (    ((latinClickListener_OnClickListener == null) != (that.latinClickListener_OnClickListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not. For example, with every other
    // contribution the same, setting only isLoading to true adds 1 at that step, which is
    // multiplied by 31 for the one step that follows, so the hash differs by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + currentLanguage_Int;
    result = 31 * result + (userLanguageTitle_Language != null ? userLanguageTitle_Language.hashCode() : 0);
    result = 31 * result + (isLoading_Boolean ? 1 : 0);
    result = 31 * result + (disableLatin_Boolean ? 1 : 0);
    result = 31 * result + (userLanguageClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (latinClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the six props appear; the four lifecycle listeners are left out.
    return "LanguagesModelModel_{" +
        "currentLanguage_Int=" + currentLanguage_Int +
        ", userLanguageTitle_Language=" + userLanguageTitle_Language +
        ", isLoading_Boolean=" + isLoading_Boolean +
        ", disableLatin_Boolean=" + disableLatin_Boolean +
        ", userLanguageClickListener_OnClickListener=" + userLanguageClickListener_OnClickListener +
        ", latinClickListener_OnClickListener=" + latinClickListener_OnClickListener +
        "}" + super.toString();
  }
}
