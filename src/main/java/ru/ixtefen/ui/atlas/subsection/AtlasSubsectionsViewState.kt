/*
 * Carries everything the subsections controller renders: the section name, the loading flag, the
 * subsection list, the chosen and user languages, and optional test statistics.
 */
package ru.ixtefen.ui.atlas.subsection

import ru.ixtefen.domain.Language

data class AtlasSubsectionsViewState(
    val sectionName: String?,
    val isLoading: Boolean,
    val subsections: List<AtlasSubsectionWithProgressViewState>,
    val language: Language,
    val userLanguage: Language,
    val test: AtlasSubsectionsTestViewState?,
) {
    companion object {
        /**
         * Starts out loading with no name, no test data and an empty list, so placeholder cards
         * appear.
         */
        val initialState = AtlasSubsectionsViewState(
            sectionName = null,
            isLoading = true,
            subsections = emptyList(),
            language = Language.RUSSIAN,
            userLanguage = Language.ENGLISH,
            test = null,
        )
    }

    /**
     * Reports only the subsection count instead of listing each entry.
     */
    override fun toString(): String = """
            Loading: $isLoading
            Section: $sectionName
            Language: $language
            Subsections: ${subsections.size}
            Test: $test
        """.trimIndent()
}
