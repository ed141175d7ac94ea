/*
 * Holds the counts and the completion percent shown in the test summary.
 */
package ru.ixtefen.ui.textQuestions.questions

data class TextQuestionsTestViewState(
    val totalQuestionsCount: Int,
    val correctAnswersCount: Int,
    val wrongAnswersCount: Int,
    val completedPercent: Float
)
