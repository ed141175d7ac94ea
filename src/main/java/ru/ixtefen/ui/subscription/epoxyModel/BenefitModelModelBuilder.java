/*
 * Declares the chainable setters for a benefit row model: ids, span size, an image resource, a
 * title, a subtitle and four lifecycle listeners. Every method returns the builder, and
 * BenefitModelModel_ implements it with narrower return types. Title and subtitle each accept a
 * plain CharSequence, a string resource, a formatted string resource or a plurals resource with a
 * quantity.
 */
package ru.ixtefen.ui.subscription.epoxyModel;

import androidx.annotation.DrawableRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface BenefitModelModelBuilder {
  /**
   * The id overloads build the row's identity from longs, strings or a mix, and Epoxy uses that
   * identity to match the row across rebuilds.
   */
  BenefitModelModelBuilder id(long id);

  BenefitModelModelBuilder id(long id1, long id2);

  BenefitModelModelBuilder id(CharSequence key);

  BenefitModelModelBuilder id(CharSequence key1, long id1);

  BenefitModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

  BenefitModelModelBuilder id(Number... ids);

  /**
   * Lets a grid layout give this row a custom span size instead of the default.
   */
  BenefitModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * Takes a drawable resource id, which is handed to the view as an int when the row is bound.
   */
  BenefitModelModelBuilder image(@DrawableRes int image);

  BenefitModelModelBuilder title(@StringRes int title);

  /**
   * Stores the resource id and arguments; formatting happens when the row is bound, not here.
   */
  BenefitModelModelBuilder title(@StringRes int title, Object... titleFormatArgs);

  BenefitModelModelBuilder title(CharSequence title);

  /**
   * The plural form is picked by titleQuantity when the text is resolved. For example, quantities
   * 1 and 5 can select different strings, and titleFormatArgs are substituted into the chosen
   * form.
   */
  BenefitModelModelBuilder titleQuantityRes(@PluralsRes int titleQuantityRes,
      int titleQuantity, Object... titleFormatArgs);

  BenefitModelModelBuilder subtitle(@StringRes int subtitle);

  BenefitModelModelBuilder subtitle(@StringRes int subtitle, Object... subtitleFormatArgs);

  BenefitModelModelBuilder subtitle(CharSequence subtitle);

  BenefitModelModelBuilder subtitleQuantityRes(@PluralsRes int subtitleQuantityRes,
      int subtitleQuantity, Object... subtitleFormatArgs);

  /**
   * Listeners are typed to this model and BenefitModel so callbacks receive both without casting.
   */
  BenefitModelModelBuilder onBind(
      OnModelBoundListener<BenefitModelModel_, BenefitModel> arg0);

  BenefitModelModelBuilder onUnbind(
      OnModelUnboundListener<BenefitModelModel_, BenefitModel> arg0);

  BenefitModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BenefitModelModel_, BenefitModel> arg0);

  BenefitModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BenefitModelModel_, BenefitModel> arg0);
}
