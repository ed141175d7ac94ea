/*
 * Holds the question counts and completion percent for a section's test widget.
 */
package ru.ixtefen.ui.atlas.subsection

data class AtlasSubsectionsTestViewState(
    val totalQuestions: Int,
    val correctAnswers: Int,
    val wrongAnswers: Int,
    val completedPercent: Float,
)
