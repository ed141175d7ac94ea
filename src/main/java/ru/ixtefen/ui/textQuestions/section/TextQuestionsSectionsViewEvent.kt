/*
 * A one-off screen event that carries an optional failure, which is null by default.
 */
package ru.ixtefen.ui.textQuestions.section

import ru.ixtefen.core.Failure

sealed class TextQuestionsSectionsViewEvent {
  data class TextQuestionsSectionsFailure(val failure: Failure? = null) : TextQuestionsSectionsViewEvent()
}
