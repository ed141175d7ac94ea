/*
 * Declares the chained setter interface for configuring an Epoxy model of an answer-entry view.
 * Each method takes one property or listener and returns the same builder type, so calls can be
 * chained in any order. The properties cover identity, span size, hint, answer text, correctness
 * display and wrong ranges. The listeners cover answer entry, confirming one's own answer, and
 * bind and visibility events typed to EnterAnswerModelModel_ and EnterAnswerModel.
 */
package ru.ixtefen.ui.test.epoxyModel;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.ixtefen.ui.test.WordWithWrongRanges;

public interface EnterAnswerModelModelBuilder {

  EnterAnswerModelModelBuilder id(long id);

  EnterAnswerModelModelBuilder id(long id1, long id2);

  EnterAnswerModelModelBuilder id(CharSequence key);

  /**
   * The required first key before the varargs means at least one CharSequence is always passed.
   */
  EnterAnswerModelModelBuilder id(CharSequence key1, CharSequence... keys);

  EnterAnswerModelModelBuilder id(CharSequence key, long id);

  EnterAnswerModelModelBuilder id(Number... ids);

  EnterAnswerModelModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  EnterAnswerModelModelBuilder wrongRanges(List<WordWithWrongRanges> wrongRanges);

  EnterAnswerModelModelBuilder answerHint(int answerHintRes);

  /**
   * The three answerHint overloads offer alternative hint sources: a resource, a resource with
   * format arguments, or literal text.
   */
  EnterAnswerModelModelBuilder answerHint(int answerHintRes, Object... answerHintFormatArgs);

  EnterAnswerModelModelBuilder answerHint(CharSequence answerHint);

  /**
   * A boxed Boolean, unlike the primitive below, so null can be passed as a third state.
   */
  EnterAnswerModelModelBuilder displayAnsweredCorrectly(@Nullable Boolean displayAsCorrect);

  EnterAnswerModelModelBuilder displayMyAnswerCorrect(boolean displayMyAnswerCorrect);

  EnterAnswerModelModelBuilder answerHintQuantityRes(int answerHintRes,
      int quantity, Object... answerHintFormatArgs);

  EnterAnswerModelModelBuilder answerText(String answerText);

  /**
   * Kotlin function type as seen from Java: it takes the entered String and returns Unit.
   */
  EnterAnswerModelModelBuilder onAnswerEnteredListener(
      Function1<? super String, Unit> onAnswerEnteredListener);

  EnterAnswerModelModelBuilder onMyAnswerCorrectListener(
      Function0<Unit> onMyAnswerCorrectListener);

  EnterAnswerModelModelBuilder onBind(OnModelBoundListener<EnterAnswerModelModel_, EnterAnswerModel> listener);

  EnterAnswerModelModelBuilder onUnbind(OnModelUnboundListener<EnterAnswerModelModel_, EnterAnswerModel> listener);

  EnterAnswerModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EnterAnswerModelModel_, EnterAnswerModel> listener);

  EnterAnswerModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EnterAnswerModelModel_, EnterAnswerModel> listener);
}
