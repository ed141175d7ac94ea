/*
 * Declares the chainable setter contract for configuring a language-choice list item in an Epoxy
 * controller, with each method returning this builder type. The item takes a loading flag, an int
 * currentLanguage, a Language value for the user-language title, a flag that disables Latin, two
 * click listeners, bind and visibility listeners, and a span-size callback.
 */
package ru.ixtefen.ui.core.epoxyModel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import ru.ixtefen.domain.Language;

/**
 * A builder interface to generate {@link LanguagesModelModel_} instances with EpoxyBuilder.
 */
public interface LanguagesModelModelBuilder {

  LanguagesModelModelBuilder id(long id);

  /**
   * Both longs together form one id, which must be unique among the models in one list so Epoxy
   * can tell items apart.
   */
  LanguagesModelModelBuilder id(long id1, long id2);

  LanguagesModelModelBuilder id(CharSequence key);

  LanguagesModelModelBuilder id(CharSequence key, long id);

  LanguagesModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LanguagesModelModelBuilder id(Number... otherIds);

  LanguagesModelModelBuilder isLoading(boolean isLoading);

  /**
   * Takes a plain int; nothing in this interface limits its range.
   */
  LanguagesModelModelBuilder currentLanguage(int currentLanguage);

  LanguagesModelModelBuilder userLanguageTitle(Language userLanguageTitle);

  LanguagesModelModelBuilder disableLatin(boolean disableLatin);

  /**
   * This overload gets the clicked model and view as well; the View.OnClickListener overloads
   * below get only the view.
   */
  LanguagesModelModelBuilder latinClickListener(
      OnModelClickListener<LanguagesModelModel_, LanguagesModel> latinClickListener);

  LanguagesModelModelBuilder userLanguageClickListener(
      OnModelClickListener<LanguagesModelModel_, LanguagesModel> userLanguageClickListener);

  LanguagesModelModelBuilder latinClickListener(View.OnClickListener latinClickListener);

  LanguagesModelModelBuilder userLanguageClickListener(
      View.OnClickListener userLanguageClickListener);

  LanguagesModelModelBuilder onBind(
      OnModelBoundListener<LanguagesModelModel_, LanguagesModel> onModelBoundListener);

  LanguagesModelModelBuilder onUnbind(
      OnModelUnboundListener<LanguagesModelModel_, LanguagesModel> onModelUnboundListener);

  LanguagesModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LanguagesModelModel_, LanguagesModel> onModelVisibilityStateChangedListener);

  LanguagesModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LanguagesModelModel_, LanguagesModel> onModelVisibilityChangedListener);

  /**
   * Sets a callback that lets this item choose its own span count in a grid layout.
   */
  LanguagesModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
