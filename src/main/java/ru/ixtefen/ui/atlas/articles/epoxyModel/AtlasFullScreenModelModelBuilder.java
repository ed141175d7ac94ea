package ru.ixtefen.ui.atlas.articles.epoxyModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for the Epoxy model that displays an image in full-screen mode together with its answer.
 */
public interface AtlasFullScreenModelModelBuilder {
  /**
   * URL of the image to be displayed full-screen.
   */
  AtlasFullScreenModelModelBuilder imageUrl(CharSequence imageUrl);

  /**
   * URL of the image to be displayed full-screen.
   */
  AtlasFullScreenModelModelBuilder imageUrl(int imageUrlRes);

  /**
   * URL of the image to be displayed full-screen.
   */
  AtlasFullScreenModelModelBuilder imageUrl(int imageUrlRes, Object... formatArgs);

  /**
   * URL of the image to be displayed full-screen.
   */
  AtlasFullScreenModelModelBuilder imageUrlQuantityRes(int imageUrlRes, int quantity,
      Object... formatArgs);

  /**
   * The text of the answer to the article.
   */
  AtlasFullScreenModelModelBuilder answer(CharSequence answer);

  /**
   * The text of the answer to the article.
   */
  AtlasFullScreenModelModelBuilder answer(int answerRes);

  /**
   * The text of the answer to the article.
   */
  AtlasFullScreenModelModelBuilder answer(int answerRes, Object... formatArgs);

  /**
   * The text of the answer to the article.
   */
  AtlasFullScreenModelModelBuilder answerQuantityRes(int answerRes, int quantity,
      Object... formatArgs);

  /**
   * The Latin text of the answer to the article.
   */
  AtlasFullScreenModelModelBuilder answerLatin(CharSequence answerLatin);

  /**
   * The Latin text of the answer to the article.
   */
  AtlasFullScreenModelModelBuilder answerLatin(int answerLatinRes);

  /**
   * The Latin text of the answer to the article.
   */
  AtlasFullScreenModelModelBuilder answerLatin(int answerLatinRes, Object... formatArgs);

  /**
   * The Latin text of the answer to the article.
   */
  AtlasFullScreenModelModelBuilder answerLatinQuantityRes(int answerLatinRes,
      int quantity, Object... formatArgs);

  /**
   * The id must be unique among the models in one build so that rebuilds keep matching the
   * full-screen item.
   */
  AtlasFullScreenModelModelBuilder id(long id);

  AtlasFullScreenModelModelBuilder id(Number... ids);

  /**
   * Derives a single id from both values.
   */
  AtlasFullScreenModelModelBuilder id(long id1, long id2);

  /**
   * The key is hashed to a long id, so rare collisions between different keys are possible.
   */
  AtlasFullScreenModelModelBuilder id(CharSequence key);

  AtlasFullScreenModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AtlasFullScreenModelModelBuilder id(CharSequence key, long id);

  /**
   * Runs after binding, with both the model and the view.
   */
  AtlasFullScreenModelModelBuilder onBind(OnModelBoundListener<AtlasFullScreenModelModel_, AtlasFullScreenModel> listener);

  /**
   * Runs on unbind or recycle; release anything set up in onBind here.
   */
  AtlasFullScreenModelModelBuilder onUnbind(OnModelUnboundListener<AtlasFullScreenModelModel_, AtlasFullScreenModel> listener);

  /**
   * Fires only when a visibility tracker is attached to the list.
   */
  AtlasFullScreenModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AtlasFullScreenModelModel_, AtlasFullScreenModel> listener);

  AtlasFullScreenModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AtlasFullScreenModelModel_, AtlasFullScreenModel> listener);

  /**
   * Lets a grid layout override this item's span.
   */
  AtlasFullScreenModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
