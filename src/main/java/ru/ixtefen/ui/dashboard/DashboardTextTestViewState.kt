/*
 * Holds text-test question counts, split into correct and wrong, plus a float completion value.
 */
package ru.ixtefen.ui.dashboard

data class DashboardTextTestViewState(
    val totalQuestions: Int,
    val correctAnswers: Int,
    val wrongAnswers: Int,
    val completedPercent: Float
)
