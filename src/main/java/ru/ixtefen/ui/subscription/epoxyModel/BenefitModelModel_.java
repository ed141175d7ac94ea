/*
 * Describes one benefit row for an Epoxy RecyclerView: an image resource, a title and a subtitle.
 * It builds a BenefitModel view in code and pushes those values into it on bind. Setters report
 * each change through onMutation and mark title and subtitle in assignedAttributes, which addTo
 * checks so a row cannot be added without both texts. When a row is rebound, the two-argument bind
 * compares against the previous model and calls only the view setters whose values changed. equals
 * and hashCode cover the displayed values plus whether each listener is present, which is what
 * Epoxy's diffing uses to spot changed rows.
 */
package ru.ixtefen.ui.subscription.epoxyModel;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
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

public class BenefitModelModel_ extends EpoxyModel<BenefitModel> implements GeneratedModel<BenefitModel>, BenefitModelModelBuilder {
  private OnModelBoundListener<BenefitModelModel_, BenefitModel> onModelBoundListener;

  private OnModelUnboundListener<BenefitModelModel_, BenefitModel> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<BenefitModelModel_, BenefitModel> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<BenefitModelModel_, BenefitModel> onModelVisibilityChangedListener;

  /**
   * Index 1 is set by every title setter and index 2 by every subtitle setter, and addTo throws
   * unless both are set. The image is not tracked, so an unset image simply stays 0.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  /**
   * Resource id passed to BenefitModel.setImage; it starts at 0, and reset returns it to 0.
   */
  @DrawableRes
  @AttrRes
  private int image_Int = 0;

  /**
   * Holds either a literal CharSequence or a string or plurals resource with its arguments, and
   * turns it into text only at bind time using the view's Context.
   */
  private StringAttributeData title = new StringAttributeData();

  /**
   * Same storage and resolution rules as title, for the second line of text.
   */
  private StringAttributeData subtitle = new StringAttributeData();

  @Override
  public void addTo(EpoxyController controller) {
    // Base registration runs first, so the required-field checks below fire only after the model
    // has been handed to the controller. For example, a row given only a title fails here with the
    // setSubtitle message.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for setSubtitle");
    }
  }

  @Override
  public BenefitModel buildView(ViewGroup parent) {
    // The view is created in code from the parent's Context rather than inflated, which is why
    // layout() and getDefaultLayout throw; it fills the width and wraps its height.
    BenefitModel v = new BenefitModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void handlePreBind(EpoxyViewHolder holder, BenefitModel object, int position) {
    // Compares the model's state with what it was when added, catching edits made after addTo but
    // before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "EqualsReplaceableByObjectsCall"
  })
  public void bind(BenefitModel object) {
    super.bind(object);
    // Text is resolved against the view's own Context here, so resource ids, format arguments and
    // plural quantities become final strings at this point.
    object.setTitle(title.toString(object.getContext()));
    object.setSubtitle(subtitle.toString(object.getContext()));
    object.setImage(image_Int);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "EqualsReplaceableByObjectsCall"
  })
  public void bind(BenefitModel object, EpoxyModel previousModel) {
    // Without a previous BenefitModelModel_ there is nothing to compare against, so a full bind
    // sets every field.
    if (!(previousModel instanceof BenefitModelModel_)) {
      bind(object);
      return;
    }
    BenefitModelModel_ that = (BenefitModelModel_) previousModel;
    super.bind(object);
    // Each field is pushed only when it differs from the previous model. For example, if only the
    // subtitle changed, setTitle and setImage are skipped and only setSubtitle runs.
    if ((title == null) != (that.title == null) || (title != null && !title.equals(that.title))) {
      object.setTitle(title.toString(object.getContext()));
    }
    if ((subtitle == null) != (that.subtitle == null) || (subtitle != null && !subtitle.equals(that.subtitle))) {
      object.setSubtitle(subtitle.toString(object.getContext()));
    }
    if (image_Int != that.image_Int) {
      object.setImage(image_Int);
    }
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void handlePostBind(BenefitModel object, int position) {
    // The bound listener runs before the post-bind check, so any change it makes to this model is
    // reported by the validation below.
    if (onModelBoundListener != null) {
        onModelBoundListener.onModelBound(this, object, position);
      }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public BenefitModelModel_ onBind(
      OnModelBoundListener<BenefitModelModel_, BenefitModel> listener) {
    // Every setter calls onMutation before writing, letting the base EpoxyModel react to changes
    // made after the model was added to a controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(BenefitModel object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
        onModelUnboundListener.onModelUnbound(this, object);
      }
  }

  public BenefitModelModel_ onUnbind(
      OnModelUnboundListener<BenefitModelModel_, BenefitModel> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BenefitModel object) {
    // The listener sees each visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
        onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
      }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public BenefitModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BenefitModelModel_, BenefitModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BenefitModel object) {
    if (onModelVisibilityChangedListener != null) {
        onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public BenefitModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BenefitModelModel_, BenefitModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Unlike title and subtitle, setting the image does not mark assignedAttributes, so it is
   * optional for addTo.
   */
  public BenefitModelModel_ image(@DrawableRes @AttrRes int image) {
    onMutation();
    this.image_Int = image;
    return this;
  }

  @DrawableRes
  @AttrRes
  public int image() {
    return image_Int;
  }

  public CharSequence getTitle(Context context) {
    return title.toString(context);
  }

  /**
   * A null title is rejected with IllegalArgumentException; text from resources should go through
   * the int overloads instead.
   */
  public BenefitModelModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes.set(1);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title.setValue(title);
    return this;
  }

  /**
   * Stores only the resource id; the string is read from the view's Context at bind time.
   */
  public BenefitModelModel_ title(@StringRes int title) {
    onMutation();
    assignedAttributes.set(1);
    this.title.setValue(title);
    return this;
  }

  public BenefitModelModel_ title(@StringRes int title, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(1);
    this.title.setValue(title, formatArgs);
    return this;
  }

  /**
   * The plural form is picked by quantity when the text is resolved. For example, quantities 1 and
   * 5 may give different strings, and formatArgs are substituted into the chosen form.
   */
  public BenefitModelModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(1);
    title.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  public CharSequence getSubtitle(Context context) {
    return subtitle.toString(context);
  }

  /**
   * Same null rule as title(CharSequence), applied to the subtitle.
   */
  public BenefitModelModel_ subtitle(CharSequence subtitle) {
    onMutation();
    assignedAttributes.set(2);
    if (subtitle == null) {
      throw new IllegalArgumentException("subtitle cannot be null");
    }
    this.subtitle.setValue(subtitle);
    return this;
  }

  public BenefitModelModel_ subtitle(@StringRes int subtitle) {
    onMutation();
    assignedAttributes.set(2);
    this.subtitle.setValue(subtitle);
    return this;
  }

  public BenefitModelModel_ subtitle(@StringRes int subtitle, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    this.subtitle.setValue(subtitle, formatArgs);
    return this;
  }

  public BenefitModelModel_ subtitleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(2);
    subtitle.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  /**
   * Each id overload forwards to the base class and returns this as BenefitModelModel_, so the
   * chain keeps the full setter set.
   */
  @Override
  public BenefitModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BenefitModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BenefitModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BenefitModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BenefitModelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BenefitModelModel_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  /**
   * Always throws, because the view is built in buildView rather than from a layout resource.
   */
  @Override
  public BenefitModelModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BenefitModelModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show and hide forward to the base class and only narrow the return type for chaining.
   */
  @Override
  public BenefitModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BenefitModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BenefitModelModel_ hide() {
    super.hide();
    return this;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its fresh state: listeners dropped, required-field flags cleared, image
   * back to 0 and new empty text holders. After this, addTo throws again until title and subtitle
   * are set.
   */
  @Override
  public BenefitModelModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    image_Int = 0;
    this.title = new StringAttributeData();
    this.subtitle = new StringAttributeData();
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are present. Two rows with different non-null
   * onBind listeners therefore still count as equal and are not rebound for that reason alone.
   */
  @Override
  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  public boolean equals(Object o) {
    if (o == this) {
        return true;
      }
    if (!(o instanceof BenefitModelModel_)) {
        return false;
      }
    if (!super.equals(o)) {
        return false;
      }
    BenefitModelModel_ that = (BenefitModelModel_) o;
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
    if (image_Int != that.image_Int) {
        return false;
      }
    if ((title == null) != (that.title == null)) {
        return false;
      }
    if (title != null ? !title.equals(that.title) : that.title != null) {
        return false;
      }
    if ((subtitle == null) != (that.subtitle == null)) {
        return false;
      }
    return !(subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null);
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 instead of its own hash. For example, a model with
    // only onBind set contributes 1 at that step and 0 at the next three.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + image_Int;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the image id and the two text holders are printed, followed by
    // the base description.
    return "BenefitModelModel_{"
        + "image_Int=" + image_Int
        + ", title_StringAttributeData=" + title
        + ", subtitle_StringAttributeData=" + subtitle
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
      // Supplies the view type directly as 0; getDefaultLayout throws in this class, so no layout
      // id is available to use instead.
      return 0;
    }
}
