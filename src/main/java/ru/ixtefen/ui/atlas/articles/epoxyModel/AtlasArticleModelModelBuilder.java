package ru.ixtefen.ui.atlas.articles.epoxyModel;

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
 * Builder for the Epoxy model that displays the content of an Atlas article.
 */
public interface AtlasArticleModelModelBuilder {
  /**
   * Unique identifier for the article.
   */
  AtlasArticleModelModelBuilder articleId(String articleId);

  /**
   * URL of the image associated with the article.
   */
  AtlasArticleModelModelBuilder imageUrl(CharSequence imageUrl);

  /**
   * URL of the image associated with the article.
   */
  AtlasArticleModelModelBuilder imageUrl(int imageUrlRes);

  /**
   * URL of the image associated with the article.
   */
  AtlasArticleModelModelBuilder imageUrl(int imageUrlRes, Object... formatArgs);

  /**
   * URL of the image associated with the article.
   */
  AtlasArticleModelModelBuilder imageUrlQuantityRes(int imageUrlRes, int quantity,
      Object... formatArgs);

  /**
   * The text of the answer to the article.
   */
  AtlasArticleModelModelBuilder answer(CharSequence answer);

  /**
   * The text of the answer to the article.
   */
  AtlasArticleModelModelBuilder answer(int answerRes);

  /**
   * The text of the answer to the article.
   */
  AtlasArticleModelModelBuilder answer(int answerRes, Object... formatArgs);

  /**
   * The text of the answer to the article.
   */
  AtlasArticleModelModelBuilder answerQuantityRes(int answerRes, int quantity,
      Object... formatArgs);

  /**
   * The Latin text of the answer to the article.
   */
  AtlasArticleModelModelBuilder answerLatin(CharSequence answerLatin);

  /**
   * The Latin text of the answer to the article.
   */
  AtlasArticleModelModelBuilder answerLatin(int answerLatinRes);

  /**
   * The Latin text of the answer to the article.
   */
  AtlasArticleModelModelBuilder answerLatin(int answerLatinRes, Object... formatArgs);

  /**
   * The Latin text of the answer to the article.
   */
  AtlasArticleModelModelBuilder answerLatinQuantityRes(int answerLatinRes, int quantity,
      Object... formatArgs);

  /**
   * URL of the audio file associated with the article.
   */
  AtlasArticleModelModelBuilder audioUrl(CharSequence audioUrl);

  /**
   * URL of the audio file associated with the article.
   */
  AtlasArticleModelModelBuilder audioUrl(int audioUrlRes);

  /**
   * URL of the audio file associated with the article.
   */
  AtlasArticleModelModelBuilder audioUrl(int audioUrlRes, Object... formatArgs);

  /**
   * URL of the audio file associated with the article.
   */
  AtlasArticleModelModelBuilder audioUrlQuantityRes(int audioUrlRes, int quantity,
      Object... formatArgs);

  /**
   * Flag to indicate whether correct answers should be displayed.
   */
  AtlasArticleModelModelBuilder displayCorrectAnswers(boolean displayCorrectAnswers);

  /**
   * Flag to indicate whether the answer was correctly answered.
   */
  AtlasArticleModelModelBuilder isAnsweredCorrectly(boolean isAnsweredCorrectly);

  /**
   * Callback to handle clicks on the image.
   *
   * @param imageClickListener Listener that receives the clicked model.
   */
  AtlasArticleModelModelBuilder imageClickListener(OnModelClickListener<AtlasArticleModelModel_, AtlasArticleModel> imageClickListener);

  /**
   * Callback to handle clicks on the image.
   *
   * @param imageClickListener Listener that receives the clicked view.
   */
  AtlasArticleModelModelBuilder imageClickListener(View.OnClickListener imageClickListener);

  /**
   * Callback to handle clicks on the answers toggle.
   *
   * @param answerToggleClickListener Listener that receives the clicked model.
   */
  AtlasArticleModelModelBuilder answerToggleClickListener(OnModelClickListener<AtlasArticleModelModel_, AtlasArticleModel> answerToggleClickListener);

  /**
   * Callback to handle clicks on the answers toggle.
   *
   * @param answerToggleClickListener Listener that receives the clicked view.
   */
  AtlasArticleModelModelBuilder answerToggleClickListener(View.OnClickListener answerToggleClickListener);

  /**
   * Callback function to handle listen to an audio file.
   *
   * @param onListenAudioListener Function that takes a string as a parameter and returns Unit.
   */
  AtlasArticleModelModelBuilder onListenAudioListener(
      Function1<? super String, Unit> onListenAudioListener);

  /**
   * Flag to indicate whether the scroll bottom margin should be added.
   */
  AtlasArticleModelModelBuilder addScrollBottomMargin(boolean addScrollBottomMargin);

  /**
   * Epoxy matches models across rebuilds by id, so each article model needs an id that is unique
   * among the models in one build.
   */
  AtlasArticleModelModelBuilder id(long id);

  /**
   * Derives a single id from all the given numbers.
   */
  AtlasArticleModelModelBuilder id(Number... ids);

  /**
   * Derives a single id from both values.
   */
  AtlasArticleModelModelBuilder id(long id1, long id2);

  /**
   * The string key is hashed to a long id, so two different keys can rarely end up with the same
   * id.
   */
  AtlasArticleModelModelBuilder id(CharSequence key);

  /**
   * Combines all keys into one hashed id.
   */
  AtlasArticleModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Combines the string key and the number into one id.
   */
  AtlasArticleModelModelBuilder id(CharSequence key, long id);

  /**
   * Runs after the model is bound to its view, with both the model and the view.
   */
  AtlasArticleModelModelBuilder onBind(OnModelBoundListener<AtlasArticleModelModel_, AtlasArticleModel> listener);

  /**
   * Runs when the view is unbound or recycled; undo here anything set up in onBind.
   */
  AtlasArticleModelModelBuilder onUnbind(OnModelUnboundListener<AtlasArticleModelModel_, AtlasArticleModel> listener);

  /**
   * Receives visibility state changes only when a visibility tracker is attached to the list.
   */
  AtlasArticleModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AtlasArticleModelModel_, AtlasArticleModel> listener);

  /**
   * Receives visible percentages and sizes while scrolling; it also needs an attached visibility
   * tracker.
   */
  AtlasArticleModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AtlasArticleModelModel_, AtlasArticleModel> listener);

  /**
   * Lets a grid layout give this item a span other than its default.
   */
  AtlasArticleModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
