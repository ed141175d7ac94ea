/*
 * Holds one subsection's identifiers, name, optional image and question counts for showing its
 * progress.
 */
package ru.ixtefen.ui.atlas.subsection

data class AtlasSubsectionWithProgressViewState(
    val id: String,
    val anatomySystemId: String,
    val sectionId: String,
    val hasDescription: Boolean,
    val name: String,
    val imageUrl: String?,
    val totalQuestions: Int,
    val correctCount: Int,
    val wrongCount: Int
)
