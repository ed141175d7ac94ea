package ru.ixtefen.ui.textQuestions.questions

import ru.ixtefen.core.Failure

/**
 * Screen events; a failure event may carry no failure.
 */
sealed class TextQuestionsViewEvent {
  data class TextQuestionsFailure(
      val failure: Failure? = null
  ) : TextQuestionsViewEvent()
}
