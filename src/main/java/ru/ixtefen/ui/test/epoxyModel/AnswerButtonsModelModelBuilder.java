package ru.ixtefen.ui.test.epoxyModel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface for {@link AnswerButtonsModelModel_}.
 */
public interface AnswerButtonsModelModelBuilder {

  /**
   * Every setter returns the builder type, so calls chain.
   */
  AnswerButtonsModelModelBuilder onBind(
          OnModelBoundListener<AnswerButtonsModelModel_, AnswerButtonsModel> onModelBoundListener);

  AnswerButtonsModelModelBuilder onUnbind(
          OnModelUnboundListener<AnswerButtonsModelModel_, AnswerButtonsModel> onModelUnboundListener);

  AnswerButtonsModelModelBuilder onVisibilityStateChanged(
          OnModelVisibilityStateChangedListener<AnswerButtonsModelModel_, AnswerButtonsModel> onModelVisibilityStateChangedListener);

  AnswerButtonsModelModelBuilder onVisibilityChanged(
          OnModelVisibilityChangedListener<AnswerButtonsModelModel_, AnswerButtonsModel> onModelVisibilityChangedListener);

  /**
   * Identifier for the model. This will override any previous ids set in this method.
   *
   * @param key A key that represents this model's position in a list of models of the same type.
   *            This should be unique from all other models of the same type.
   */
  AnswerButtonsModelModelBuilder id(long key);

  /**
   * Identifier for the model. This will override any previous ids set in this method.
   *
   * @param key A key that represents this model's position in a list of models of the same type.
   *            This should be unique from all other models of the same type.
   * @param secondKey A second long to mix in. A common use case for this would be to use an unique
   *                  identifier e.g. from a database, and a second value representing the type.
   */
  AnswerButtonsModelModelBuilder id(long key, long secondKey);

  /**
   * Identifier for the model. This will override any previous ids set in this method.
   *
   * @param key A CharSequence to be converted to a long via a hash algorithm. The hash attempts to
   *            avoid collisions, but there may be a small chance of collisions.
   */
  AnswerButtonsModelModelBuilder id(CharSequence key);

  /**
   * Identifier for the model. This will override any previous ids set in this method.
   *
   * @param key A CharSequence to be converted to a long via a hash algorithm. The hash attempts to
   *            avoid collisions, but there may be a small chance of collisions.
   * @param secondKey A second long to mix in to the key generated from the charSequence. A common
   *                  use case for this would be to use an unique identifier e.g. from a database,
   *                  and a second value representing the type.
   */
  AnswerButtonsModelModelBuilder id(CharSequence key, long secondKey);

  /**
   * Identifier for the model. This will override any previous ids set in this method.
   *
   * @param key A CharSequence to be converted to a long via a hash algorithm. The hash attempts to
   *            avoid collisions, but there may be a small chance of collisions.
   * @param otherKeys Further CharSequences to be converted to longs and mixed in the first key.
   */
  AnswerButtonsModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Identifier for the model. This will override any previous ids set in this method.
   *
   * @param key A number that will be used as this model's id. It should be unique from all other
   *            models of this type. This is useful to set the id to something meaningful like
   *            objectId especially if you are using notifyItemInserted and other related methods.
   */
  AnswerButtonsModelModelBuilder id(Number... key);

  /**
   * Override the default span size of 1 for this model. This can only be used if the list of
   * models is used in a grid with GridLayoutManager set up using EpoxyModel#buildSpanLookup.
   * <p>
   * Note that the default value of 1 is never resolved at runtime so overrides will stick
   * when models are moved around in the list.
   */
  AnswerButtonsModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * This only sets the flag. The choice of which answers count as correct comes from the Boolean
   * in each allAnswers pair.
   */
  AnswerButtonsModelModelBuilder showCorrectAnswers(boolean showCorrectAnswers);

  /**
   * Answers here are plain strings, the same type as the answer text in allAnswers and the value
   * passed to the click callback.
   */
  AnswerButtonsModelModelBuilder selectedAnswers(List<String> selectedAnswers);

  /**
   * This is a Kotlin function type. A Java lambda passed here must return Unit.INSTANCE, and
   * because of the ? super String bound it may also accept a wider type such as Object.
   */
  AnswerButtonsModelModelBuilder answerClickListener(
      Function1<? super String, Unit> answerClickListener);

  /**
   * @param allAnswers pairs of answer text and whether the answer is correct
   */
  AnswerButtonsModelModelBuilder allAnswers(List<Pair<String, Boolean>> allAnswers);

  /**
   * Answering is controlled separately from showing the correct answers, so the two flags can be
   * combined in any way.
   */
  AnswerButtonsModelModelBuilder canAnswer(boolean canAnswer);
}
