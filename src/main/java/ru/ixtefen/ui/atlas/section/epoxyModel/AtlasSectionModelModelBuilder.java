package ru.ixtefen.ui.atlas.section.epoxyModel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Epoxy model builder for creating {@link AtlasSectionModelModel_} instances.
 */
public interface AtlasSectionModelModelBuilder {
  /**
   * Every setter returns this builder, so calls can be chained. Each id overload sets the identity
   * of the model, and that identity must be unique among the models built together.
   */
  AtlasSectionModelModelBuilder id(long id);

  /**
   * @param id1 First number used to identify this model.
   * @param id2 Second number used to identify this model.
   */
  AtlasSectionModelModelBuilder id(long id1, long id2);

  /**
   * Uses a text key in place of a number, for example a section id string.
   */
  AtlasSectionModelModelBuilder id(CharSequence key);

  AtlasSectionModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param key A string key followed by a number, which will be used to uniquely identify this model.
   */
  AtlasSectionModelModelBuilder id(CharSequence key, long id);

  /**
   * @param key A list of numbers, which will be combined to uniquely identify this model.
   */
  AtlasSectionModelModelBuilder id(Number... key);

  /**
   * Called with the model and its view when they are bound. onUnbind below is the matching release
   * point.
   */
  AtlasSectionModelModelBuilder onBind(
      OnModelBoundListener<AtlasSectionModelModel_, AtlasSectionModel> listener);

  AtlasSectionModelModelBuilder onUnbind(
      OnModelUnboundListener<AtlasSectionModelModel_, AtlasSectionModel> listener);

  AtlasSectionModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AtlasSectionModelModel_, AtlasSectionModel> listener);

  AtlasSectionModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AtlasSectionModelModel_, AtlasSectionModel> listener);

  /**
   * The hasArticle flag and articleClickListener below go together. The listener handles taps on
   * the article control, separately from the whole-item clickListener.
   */
  AtlasSectionModelModelBuilder hasArticle(boolean hasArticle);

  AtlasSectionModelModelBuilder sectionId(String sectionId);

  /**
   * The wrong, correct and total question counts are passed through as separate ints. The builder
   * applies no check that wrong plus correct stays within the total.
   */
  AtlasSectionModelModelBuilder wrongAnswersCount(int wrongAnswersCount);

  AtlasSectionModelModelBuilder correctAnswersCount(int correctAnswersCount);

  AtlasSectionModelModelBuilder imageUrl(CharSequence imageUrl);

  AtlasSectionModelModelBuilder systemId(String systemId);

  AtlasSectionModelModelBuilder totalQuestionsCount(int totalQuestionsCount);

  /**
   * This variant also receives the model and its view. The View.OnClickListener overload below
   * receives only the view.
   */
  AtlasSectionModelModelBuilder articleClickListener(
      OnModelClickListener<AtlasSectionModelModel_, AtlasSectionModel> listener);

  AtlasSectionModelModelBuilder articleClickListener(
      View.OnClickListener listener);

  AtlasSectionModelModelBuilder isLoading(boolean isLoading);

  AtlasSectionModelModelBuilder title(CharSequence title);

  AtlasSectionModelModelBuilder clickListener(
      OnModelClickListener<AtlasSectionModelModel_, AtlasSectionModel> listener);

  AtlasSectionModelModelBuilder clickListener(
      View.OnClickListener listener);

  AtlasSectionModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Resource variants of imageUrl. The int is a string resource id, not a literal URL, and it is
   * resolved with the optional format arguments.
   */
  AtlasSectionModelModelBuilder imageUrl(int urlRes);

  AtlasSectionModelModelBuilder imageUrl(int urlRes, Object... formatArgs);

  /**
   * @param urlRes Plural string resource id
   * @param quantity Used to select the correct plural string
   */
  AtlasSectionModelModelBuilder imageUrlQuantityRes(int urlRes, int quantity,
      Object... formatArgs);

  /**
   * Resource variants of title, resolved the same way as imageUrl.
   */
  AtlasSectionModelModelBuilder title(int titleRes);

  AtlasSectionModelModelBuilder title(int titleRes, Object... formatArgs);

  /**
   * @param titleRes Plural string resource id
   * @param quantity Used to select the correct plural string
   */
  AtlasSectionModelModelBuilder titleQuantityRes(int titleRes, int quantity,
      Object... formatArgs);
}
