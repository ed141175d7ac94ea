/*
 * Immutable state of the sections screen: a loading flag, the section rows and two language
 * settings.
 */
package ru.ixtefen.ui.atlas.section

import ru.ixtefen.domain.Language

data class AtlasSectionsViewState(
    val isLoading: Boolean,
    val sectionsWithProgress: List<AtlasSectionWithProgressViewState>,
    val language: Language,
    val userAtlasLanguage: Language
) {

    /**
     * Summarizes the section list by its size instead of printing every row.
     */
    override fun toString(): String {
        return """
            Loading: $isLoading
            Language: $language
            UserAtlasLanguage: $userAtlasLanguage
            Sections: ${sectionsWithProgress.size}
        """.trimIndent()
    }

    companion object {
        /**
         * Starting state is loading with no sections, and both languages set to English.
         */
        val initialState = AtlasSectionsViewState(
            isLoading = true,
            sectionsWithProgress = emptyList(),
            language = Language.ENGLISH,
            userAtlasLanguage = Language.ENGLISH
        )
    }
}
