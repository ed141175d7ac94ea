/*
 * Immutable snapshot of the content language for each section, the system and user languages, and
 * the test settings for text questions and the atlas.
 */
package ru.ixtefen.utils.userPreferences

import ru.ixtefen.domain.Language
import ru.ixtefen.ui.testConfig.TestConfig

data class UserPreferences(
    val atlasLanguage: Language,
    val articlesLanguage: Language,
    val videosLanguage: Language,
    val textQuestionsLanguage: Language,
    val systemLanguage: Language,
    val userLanguage: Language,
    val textQuestionsTestConfig: TestConfig,
    val atlasTestConfig: TestConfig,
)
