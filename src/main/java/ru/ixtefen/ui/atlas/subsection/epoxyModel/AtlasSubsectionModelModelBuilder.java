/*
 * Declares the chainable setter contract for configuring an Atlas subsection list item in an Epoxy
 * controller: each method returns this same builder type, so calls can be chained. The setters
 * cover the item's id, loading and article flags, title and image URL text, three answer counters,
 * three string identifiers, click callbacks, bind and visibility listeners, and grid span sizing.
 */
package ru.ixtefen.ui.atlas.subsection.epoxyModel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link AtlasSubsectionModelModel_} instances with EpoxyBuilder.
 */
public interface AtlasSubsectionModelModelBuilder {

  AtlasSubsectionModelModelBuilder id(long id);

  /**
   * Both longs together form the item's one id, and Epoxy needs ids to be unique among the models
   * it shows so that it can tell items apart when the list changes.
   */
  AtlasSubsectionModelModelBuilder id(long id1, long id2);

  AtlasSubsectionModelModelBuilder id(CharSequence key);

  AtlasSubsectionModelModelBuilder id(CharSequence key, long id);

  /**
   * Takes a key plus any number of extra keys, all of which together form the id.
   */
  AtlasSubsectionModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AtlasSubsectionModelModelBuilder id(Number... otherIds);

  AtlasSubsectionModelModelBuilder isLoading(boolean isLoading);

  AtlasSubsectionModelModelBuilder title(int textRes);

  /**
   * Takes a string resource id whose text is formatted with the given arguments.
   */
  AtlasSubsectionModelModelBuilder title(int textRes, Object... stringFormatArgs);

  AtlasSubsectionModelModelBuilder title(CharSequence title);

  /**
   * Takes a plurals resource id: the quantity picks the plural form, and the arguments fill its
   * format placeholders.
   */
  AtlasSubsectionModelModelBuilder titleQuantityRes(int pluralRes, int quantity,
      Object... stringFormatArgs);

  AtlasSubsectionModelModelBuilder hasArticle(boolean hasArticle);

  /**
   * Like title, the int overloads take a resource id, not the text itself.
   */
  AtlasSubsectionModelModelBuilder imageUrl(int textRes);

  AtlasSubsectionModelModelBuilder imageUrl(int textRes, Object... stringFormatArgs);

  AtlasSubsectionModelModelBuilder imageUrl(CharSequence imageUrl);

  AtlasSubsectionModelModelBuilder imageUrlQuantityRes(int pluralRes, int quantity,
      Object... stringFormatArgs);

  AtlasSubsectionModelModelBuilder totalQuestionsCount(int totalQuestionsCount);

  AtlasSubsectionModelModelBuilder correctAnswersCount(int correctAnswersCount);

  AtlasSubsectionModelModelBuilder wrongAnswersCount(int wrongAnswersCount);

  AtlasSubsectionModelModelBuilder sectionId(String sectionId);

  AtlasSubsectionModelModelBuilder subsectionId(String subsectionId);

  AtlasSubsectionModelModelBuilder systemId(String systemId);

  /**
   * Kotlin function that receives a String when the card is clicked; its Unit result carries no
   * value.
   */
  AtlasSubsectionModelModelBuilder cardClickListener(
      Function1<? super String, Unit> cardClickListener);

  AtlasSubsectionModelModelBuilder onBind(
      OnModelBoundListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> onModelBoundListener);

  AtlasSubsectionModelModelBuilder onUnbind(
      OnModelUnboundListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> onModelUnboundListener);

  AtlasSubsectionModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> onModelVisibilityStateChangedListener);

  AtlasSubsectionModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> onModelVisibilityChangedListener);

  /**
   * This overload gets the clicked model and view as well, while the View.OnClickListener overload
   * below gets only the view.
   */
  AtlasSubsectionModelModelBuilder articleClickListener(
      OnModelClickListener<AtlasSubsectionModelModel_, AtlasSubsectionModel> articleClickListener);

  AtlasSubsectionModelModelBuilder articleClickListener(
      View.OnClickListener articleClickListener);

  /**
   * Sets a callback that lets this item choose its own span count in a grid layout.
   */
  AtlasSubsectionModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
