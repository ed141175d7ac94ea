/*
 * Defines the fluent setter chain for a row with a header and a link. Every method returns the
 * builder, so calls can be chained in any order. HeaderLinkModelModel_ implements it, narrowing
 * each return type to itself. The methods cover identity, lifecycle and visibility callbacks, both
 * text attributes, and the link click listener.
 */
package ru.ixtefen.ui.testConfig.epoxyModel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface HeaderLinkModelModelBuilder {
  /**
   * These id overloads combine longs, strings or numbers into the row's identity, which the list
   * framework uses to match rows across updates.
   */
  HeaderLinkModelModelBuilder id(long id);

  HeaderLinkModelModelBuilder id(long id, long id2);

  HeaderLinkModelModelBuilder id(CharSequence id);

  HeaderLinkModelModelBuilder id(CharSequence id, long id2);

  HeaderLinkModelModelBuilder id(CharSequence id, CharSequence... id2);

  HeaderLinkModelModelBuilder id(Number... ids);

  /**
   * Each callback setter replaces any earlier one; passing null removes it.
   */
  HeaderLinkModelModelBuilder onBind(
      OnModelBoundListener<HeaderLinkModelModel_, HeaderLinkModel> listener);

  HeaderLinkModelModelBuilder onUnbind(
      OnModelUnboundListener<HeaderLinkModelModel_, HeaderLinkModel> listener);

  HeaderLinkModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderLinkModelModel_, HeaderLinkModel> listener);

  HeaderLinkModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderLinkModelModel_, HeaderLinkModel> listener);

  HeaderLinkModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Header text can be a string resource, a formatted resource, a literal CharSequence or a plural
   * resource with a quantity. Whichever setter runs last replaces the earlier value.
   */
  HeaderLinkModelModelBuilder headerText(int headerTextStringRes);

  HeaderLinkModelModelBuilder headerText(int headerTextStringRes,
      Object... headerTextFormatArgs);

  HeaderLinkModelModelBuilder headerText(CharSequence headerText);

  HeaderLinkModelModelBuilder headerTextQuantityRes(int headerTextPluralRes, int quantity,
      Object... headerTextFormatArgs);

  /**
   * Link text accepts the same four forms as header text and is likewise required before the row
   * is added.
   */
  HeaderLinkModelModelBuilder linkText(int linkTextStringRes);

  HeaderLinkModelModelBuilder linkText(int linkTextStringRes,
      Object... linkTextFormatArgs);

  HeaderLinkModelModelBuilder linkText(CharSequence linkText);

  HeaderLinkModelModelBuilder linkTextQuantityRes(int linkTextPluralRes, int quantity,
      Object... linkTextFormatArgs);

  /**
   * The first form's callback also receives the model; the plain View.OnClickListener form below
   * gets only the clicked view.
   */
  HeaderLinkModelModelBuilder linkClickListener(
      OnModelClickListener<HeaderLinkModelModel_, HeaderLinkModel> listener);

  HeaderLinkModelModelBuilder linkClickListener(View.OnClickListener listener);
}
