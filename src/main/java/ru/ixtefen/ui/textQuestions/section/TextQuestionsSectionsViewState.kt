/*
 * Immutable screen state holding a loading flag and the section rows, starting as loading with no
 * sections.
 */
package ru.ixtefen.ui.textQuestions.section

data class TextQuestionsSectionsViewState(
    val isLoading: Boolean,
    val sections: List<TextQuestionsSectionWithProgressViewState>
) {

    /**
     * Reports only the number of sections, not their contents.
     */
    override fun toString(): String {
        return """
            |Loading: $isLoading
            |Sections: ${sections.size}
        """.trimMargin()
    }

    companion object {
        val initialState = TextQuestionsSectionsViewState(isLoading = true, sections = emptyList())
    }
}
