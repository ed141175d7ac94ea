/*
 * Holds the whole screen state for the text-questions list, including section, display flags,
 * loaded answered questions, language and optional test state. Instances are immutable, so each
 * change is a copy, and initialState is the loading starting point.
 */
package ru.ixtefen.ui.textQuestions.questions

import ru.ixtefen.domain.AnsweredTextQuestion
import ru.ixtefen.domain.Language

data class TextQuestionsViewState(
    val sectionName: String?,
    val sectionId: String,
    val isShowOnlyErrors: Boolean,
    val isCardsView: Boolean,
    val cardsViewStartWithCard: Int = -1,
    val isLoading: Boolean,
    val questions: List<AnsweredTextQuestion>,
    val isShowCorrectAnswers: Boolean,
    val language: Language,
    val test: TextQuestionsTestViewState?,
    val isSubscriptionActive: Boolean = false
) {

    /**
     * Prints only a summary: questions appear as a count, and sectionId and the view-mode flags
     * are left out.
     */
    override fun toString() = """
            Loading: $isLoading
            Section: $sectionName
            Language: $language
            isShowCorrectAnswers: $isShowCorrectAnswers
            Questions: ${questions.size}
            Test: $test
        """.trimIndent()

    companion object {
        // Starts in loading with no questions, no section name, Russian language and no test; the
        // subscription flag takes its false default.
        val initialState = TextQuestionsViewState(
            sectionName = null,
            sectionId = "",
            isShowCorrectAnswers = false,
            isShowOnlyErrors = false,
            isCardsView = false,
            isLoading = true,
            questions = listOf(),
            language = Language.RUSSIAN,
            test = null
        )
    }
}
