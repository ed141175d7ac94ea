/*
 * Holds atlas question counts, a float completion value and an optional logo URL.
 */
package ru.ixtefen.ui.dashboard

data class DashboardAtlasViewState(
    val totalQuestions: Int,
    val correctAnswers: Int,
    val wrongAnswers: Int,
    val completedPercent: Float,
    val anatomySystemLogoUrl: String?,
)
