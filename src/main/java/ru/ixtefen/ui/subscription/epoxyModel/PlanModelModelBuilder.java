package ru.ixtefen.ui.subscription.epoxyModel;

import android.view.View;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link PlanModelModel_}.
 */
@EpoxyBuildScope
public interface PlanModelModelBuilder {

  /**
   * Every setter returns the builder type, so calls chain; the listeners set in the next four
   * methods are tied to this model, with the concrete model and its view as type arguments.
   */
  PlanModelModelBuilder onBind(
          OnModelBoundListener<PlanModelModel_, PlanModel> onModelBoundListener);

  PlanModelModelBuilder onUnbind(
          OnModelUnboundListener<PlanModelModel_, PlanModel> onModelUnboundListener);

  /**
   * Reports changes between visibility states. Epoxy only sends these when an
   * EpoxyVisibilityTracker is attached to the RecyclerView.
   */
  PlanModelModelBuilder onVisibilityStateChanged(
          OnModelVisibilityStateChangedListener<PlanModelModel_, PlanModel> onModelVisibilityStateChangedListener);

  /**
   * Reports the visible percentage and pixel size instead of a state. It needs the same visibility
   * tracker as the state callback.
   */
  PlanModelModelBuilder onVisibilityChanged(
          OnModelVisibilityChangedListener<PlanModelModel_, PlanModel> onModelVisibilityChangedListener);

  /**
   * Identifier for the model. This will override any previous ids set in this method.
   *
   * @param key A key that represents this model's position in a list of models of the same type.
   *            This should be unique from all other models of the same type.
   */
  PlanModelModelBuilder id(long key);

  /**
   * Identifier for the model. This will override any previous ids set in this method.
   *
   * @param key A key that represents this model's position in a list of models of the same type.
   *            This should be unique from all other models of the same type.
   * @param secondKey A second long to mix in. A common use case for this would be to use an unique
   *                  identifier e.g. from a database, and a second value representing the type.
   */
  PlanModelModelBuilder id(long key, long secondKey);

  /**
   * Identifier for the model. This will override any previous ids set in this method.
   *
   * @param key A CharSequence to be converted to a long via a hash algorithm. The hash attempts to
   *            avoid collisions, but there may be a small chance of collisions.
   */
  PlanModelModelBuilder id(CharSequence key);

  /**
   * Identifier for the model. This will override any previous ids set in this method.
   *
   * @param key A CharSequence to be converted to a long via a hash algorithm. The hash attempts to
   *            avoid collisions, but there may be a small chance of collisions.
   * @param secondKey A second long to mix in to the key generated from the charSequence. A common
   *                  use case for this would be to use an unique identifier e.g. from a database,
   *                  and a second value representing the type.
   */
  PlanModelModelBuilder id(CharSequence key, long secondKey);

  /**
   * Identifier for the model. This will override any previous ids set in this method.
   *
   * @param key A CharSequence to be converted to a long via a hash algorithm. The hash attempts to
   *            avoid collisions, but there may be a small chance of collisions.
   * @param otherKeys Further CharSequences to be converted to longs and mixed in the first key.
   */
  PlanModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Identifier for the model. This will override any previous ids set in this method.
   *
   * @param key A number that will be used as this model's id. It should be unique from all other
   *            models of this type. This is useful to set the id to something meaningful like
   *            objectId especially if you are using notifyItemInserted and other related methods.
   */
  PlanModelModelBuilder id(Number... key);

  /**
   * Override the default span size of 1 for this model. This can only be used if the list of
   * models is used in a grid with GridLayoutManager set up using EpoxyModel#buildSpanLookup.
   * <p>
   * Note that the default value of 1 is never resolved at runtime so overrides will stick
   * when models are moved around in the list.
   */
  PlanModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Each text property has four overloads: plain text, a string resource, a format string with
   * arguments, or a plurals resource. Setting the property again through any overload replaces the
   * earlier value.
   */
  PlanModelModelBuilder monthPrice(CharSequence monthPrice);

  PlanModelModelBuilder monthPrice(@StringRes int monthPriceRes);

  PlanModelModelBuilder monthPrice(@StringRes int monthPriceRes, Object... monthPriceFormatArgs);

  /**
   * The quantity selects the plural form for the current locale, and the arguments then fill that
   * form. For example, a quantity of 3 in English picks the "other" form.
   */
  PlanModelModelBuilder monthPriceQuantityRes(@PluralsRes int monthPriceRes, int monthPriceQuantity,
      Object... monthPriceFormatArgs);

  PlanModelModelBuilder oldPrice(CharSequence oldPrice);

  PlanModelModelBuilder oldPrice(@StringRes int oldPriceRes);

  PlanModelModelBuilder oldPrice(@StringRes int oldPriceRes, Object... oldPriceFormatArgs);

  PlanModelModelBuilder oldPriceQuantityRes(@PluralsRes int oldPriceRes, int oldPriceQuantity,
      Object... oldPriceFormatArgs);

  /**
   * The plan id accepts resources just like the display texts, because it has the same four
   * overloads.
   */
  PlanModelModelBuilder planId(CharSequence planId);

  PlanModelModelBuilder planId(@StringRes int planIdRes);

  PlanModelModelBuilder planId(@StringRes int planIdRes, Object... planIdFormatArgs);

  PlanModelModelBuilder planIdQuantityRes(@PluralsRes int planIdRes, int planIdQuantity,
      Object... planIdFormatArgs);

  /**
   * This is a plain flag, so no resource overloads exist for it.
   */
  PlanModelModelBuilder showBestChoice(boolean showBestChoice);

  PlanModelModelBuilder term(CharSequence term);

  PlanModelModelBuilder term(@StringRes int termRes);

  PlanModelModelBuilder term(@StringRes int termRes, Object... termFormatArgs);

  PlanModelModelBuilder termQuantityRes(@PluralsRes int termRes, int termQuantity,
      Object... termFormatArgs);

  PlanModelModelBuilder termPrice(CharSequence termPrice);

  PlanModelModelBuilder termPrice(@StringRes int termPriceRes);

  PlanModelModelBuilder termPrice(@StringRes int termPriceRes, Object... termPriceFormatArgs);

  PlanModelModelBuilder termPriceQuantityRes(@PluralsRes int termPriceRes, int termPriceQuantity,
      Object... termPriceFormatArgs);

  /**
   * This listener receives the model, the parent view, the clicked view and the adapter position.
   * The plain View.OnClickListener overload below receives only the view.
   */
  PlanModelModelBuilder clickListener(
      OnModelClickListener<PlanModelModel_, PlanModel> clickListener);

  PlanModelModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * The checked state is a separate property from the click listener, so the caller decides which
   * plan is checked and passes that in.
   */
  PlanModelModelBuilder planChecked(boolean planChecked);
}
