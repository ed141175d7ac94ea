/*
 * Turns a TestViewState into the Epoxy model list for one test screen: a progress header, then the
 * current question as text or atlas image, then either answer buttons or a typed-answer entry.
 * renderState must run before any build, because buildModels reads the lateinit state; each call
 * stores the new state and requests a rebuild. User actions leave through the constructor
 * callbacks. The progress model, always built first, is the sticky header.
 */
package ru.ixtefen.ui.test

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import ru.ixtefen.R
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.test.epoxyModel.answerButtonsModel
import ru.ixtefen.ui.test.epoxyModel.enterAnswerModel
import ru.ixtefen.ui.test.epoxyModel.testAtlasQuestionModel
import ru.ixtefen.ui.test.epoxyModel.testProgressModel
import ru.ixtefen.ui.test.epoxyModel.testTextQuestionModel
import ru.ixtefen.ui.testConfig.TestType

class TestController(
    private val context: Context,
    private val onCloseClicked: () -> Unit,
    private val onAnswerClicked: (String) -> Unit,
    private val onMyAnswerCorrectClicked: () -> Unit,
    private val onAtlasImageClicked: (String) -> Unit,
    private val onHeaderVisibilityChanged: (String, Int) -> Unit
) : EpoxyController(), StickyHeaderCallbacks {
    /**
     * Set only in renderState; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var testState: TestViewState

    fun renderState(testViewState: TestViewState) {
        testState = testViewState
        // request rebuild
        requestModelBuild()
    }

    override fun buildModels() {
        testProgressModel {
            id("testProgress")
            totalQuestionsCount(testState.questions.size)
            wrongAnswersCount(testState.wrongAnswers)
            correctAnswersCount(testState.correctAnswers)
            currentQuestion(testState.currentQuestionIndex)
            closeClickListener{ onCloseClicked() }
        }


        // With no questions only the progress header is built, so currentQuestion is never read
        // from an empty list.
        if (testState.questions.isNotEmpty()) {
            val currentQuestion = testState.currentQuestion
            if (testState.isForAtlas) {
                buildAtlasQuestionModel(currentQuestion)
            } else {
                buildTextQuestionModel(currentQuestion)
            }
        }
    }

    private fun buildTextQuestionModel(question: Question) {
        // A text question must carry text, otherwise this throws NullPointerException.
        val text = question.text!!
        testTextQuestionModel {
            id(text.id)
            textQuestion(text.text)
        }
        answerButtonsModel {
            id(text.id + "answers")
            // answeredCorrectly stays null until the current question is answered, so buttons
            // accept clicks before that and reveal correct answers after.
            canAnswer(testState.answeredCorrectly == null)
            showCorrectAnswers(testState.answeredCorrectly != null)
            allAnswers(question.answers)
            selectedAnswers(testState.selectedAnswers)
            answerClickListener(onAnswerClicked)
        }
    }

    private fun buildAtlasQuestionModel(question: Question) {
        // An atlas question must carry atlas data, otherwise this throws NullPointerException.
        val atlas = question.atlas!!
        testAtlasQuestionModel {
            id(atlas.id)
            articleId(atlas.id)
            title(testState.title)
            imageUrl(atlas.imageUrl)
            // Passes the model's article id so the click opens the article for the shown image.
            imageClickListener { model, parentView, clickedView, position ->
                onAtlasImageClicked(model.articleId())
            }
        }

        if (testState.config.type == TestType.PICK_ANSWER) {
            answerButtonsModel {
                id(atlas.id + "answers")
                canAnswer(testState.answeredCorrectly == null)
                showCorrectAnswers(testState.answeredCorrectly != null)
                allAnswers(question.answers)
                selectedAnswers(testState.selectedAnswers)
                answerClickListener(onAnswerClicked)
            }
        } else {
            enterAnswerModel {
                id(atlas.id + "answers")
                onAnswerEnteredListener(onAnswerClicked)
                onMyAnswerCorrectListener(onMyAnswerCorrectClicked)
                // Shows the first answer whose flag is true; throws NoSuchElementException if no
                // answer is marked correct.
                answerText(question.answers.first { it.second }.first)
                // Exhaustive over Language with no else, so a new language fails compilation until
                // its hint is mapped here.
                answerHint(when (testState.config.language) {
                    Language.RUSSIAN -> R.string.test_answer_rus
                    Language.ENGLISH -> R.string.test_answer_eng
                    Language.LATIN -> R.string.test_answer_lat
                    Language.GERMAN -> R.string.test_answer_ger
                    Language.FRENCH -> R.string.test_answer_fr
                    Language.KAZAKH -> R.string.test_answer_kz
                    Language.PORTUGUESE -> R.string.test_answer_pt
                    Language.SPANISH -> R.string.test_answer_es
                    Language.JAPANESE -> R.string.test_answer_jp
                })
                displayAnsweredCorrectly(testState.answeredCorrectly)
                displayMyAnswerCorrect(testState.isDisplayMyAnswerCorrect)
                wrongRanges(testState.wrongRanges)
            }
        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Position 0 is the progress model, since buildModels adds it before anything else.
        return position == 0
    }
}
