/*
 * Holds the counts and completion percent shown in the test-result row.
 */
package ru.ixtefen.ui.atlas.articles

data class AtlasArticlesTestViewState(
    val totalQuestionsCount: Int,
    val correctAnswersCount: Int,
    val wrongAnswersCount: Int,
    val completedPercent: Float
)
