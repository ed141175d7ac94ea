/*
 * Immutable data for one atlas section row, pairing display fields with question and answer
 * counts.
 */
package ru.ixtefen.ui.atlas.section

data class AtlasSectionWithProgressViewState(
    val id: String,
    val anatomySystemId: String,
    val hasDescription: Boolean,
    val name: String,
    val imageUrl: String?,
    val totalQuestions: Int,
    val correctCount: Int,
    val wrongCount: Int
)
