/*
 * Builds the Epoxy list for a text-questions screen from a view state: a header, then a test
 * summary unless only errors are shown, then one model per question. renderState stores the state
 * and asks Epoxy to rebuild, and buildModels reads that stored state. Clicks and visibility
 * changes are passed on to the constructor callbacks.
 */
package ru.ixtefen.ui.textQuestions.questions

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.VisibilityState
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import ru.ixtefen.R
import ru.ixtefen.ui.core.epoxyModel.testResultModel
import ru.ixtefen.ui.core.epoxyModel.textHeaderModel
import ru.ixtefen.ui.core.widget.TestResultWidget
import ru.ixtefen.ui.textQuestions.questions.epoxyModel.textQuestionModel

class TextQuestionsController(
  private val context: Context,
  private val onToggleAnswersClicked: () -> Unit,
  private val onCardsClicked: () -> Unit,
  private val onErrorsClicked: () -> Unit,
  private val onHeaderVisibilityChanged: (sectionName: String, visibility: Int) -> Unit,
  private val onQuestionVisible: (position: Int) -> Unit
) : EpoxyController(), StickyHeaderCallbacks {
  /**
   * Set only by renderState; a model build before the first renderState call throws because this
   * is lateinit.
   */
  private lateinit var state: TextQuestionsViewState

  fun renderState(state: TextQuestionsViewState) {
    this.state = state
    requestModelBuild()
  }

  override fun buildModels() {
    textHeaderModel {
      id("QuestionsHeader")
      if (state.isShowOnlyErrors) {
        // In errors mode the section name goes into a string resource; a null name becomes an
        // empty string.
        header(context.resources.getString(R.string.test_errors_header, state.sectionName
            ?: ""))
      } else {
        header(state.sectionName ?: "")
      }
      onVisibilityStateChanged {_, _, visibility ->
        onHeaderVisibilityChanged(state.sectionName ?: "", visibility)
      }
    }

    // The test summary is hidden while only errors are shown
    if (!state.isShowOnlyErrors) {
      testResultModel {
        // The class name gives a fixed id, so Epoxy treats the summary as the same item across
        // rebuilds.
        id(TestResultWidget::class.simpleName)
        isLoading(state.isLoading)
        leftButton(R.string.test_errors)
        rightButton(R.string.test_cards)

        // When test is null the count and percent fields are left unset, and only loading and the
        // buttons apply.
        state.test?.apply {
          completedPercent(completedPercent)
          totalQuestionsCount(totalQuestionsCount)
          correctAnswersCount(correctAnswersCount)
          wrongAnswersCount(wrongAnswersCount)
        }

        // The start button opens the cards.
        startClickListener { _ ->
          onCardsClicked()
        }

        errorsClickListener { _ ->
          onErrorsClicked()
        }
      }
    }

    state.questions.forEach { questionViewState ->
      val question = questionViewState.question
      textQuestionModel {
        // The question id keeps each row stable across rebuilds.
        id(question.id)
        question(question.text)
        allAnswers(question.answers)
        isAnsweredCorrectly(questionViewState.answeredCorrectly)
        displayCorrectAnswers(state.isShowCorrectAnswers)
        answerToggleClickListener { _, _, _,_ ->
          onToggleAnswersClicked()
        }
        onVisibilityStateChanged { model, _, visibility ->
          if (visibility == VisibilityState.VISIBLE) {
            // The position counts the header and summary, so the first question is 2 with the
            // summary and 1 in errors mode.
            onQuestionVisible(adapter.getModelPosition(model))
          }
        }
      }
    }
  }

  /**
   * No position is sticky, so the header scrolls with the list.
   */
  override fun isStickyHeader(position: Int): Boolean {
    return false
  }
}
