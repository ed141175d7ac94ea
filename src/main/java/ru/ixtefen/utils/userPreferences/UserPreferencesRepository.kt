/*
 * Reads and writes the same settings as UserPreferences and publishes the current snapshot as a
 * StateFlow; systemLanguage is read-only, and isAppRated is not part of the snapshot.
 */
package ru.ixtefen.utils.userPreferences

import kotlinx.coroutines.flow.StateFlow

import ru.ixtefen.domain.Language
import ru.ixtefen.ui.testConfig.TestConfig

interface UserPreferencesRepository {
    var atlasLanguage: Language
    var articlesLanguage: Language
    var videosLanguage: Language
    var textQuestionsLanguage: Language
    val systemLanguage: Language
    var userLanguage: Language
    var textQuestionsTestConfig: TestConfig
    var atlasTestConfig: TestConfig
    val userPreferencesFlow: StateFlow<UserPreferences>

    var isAppRated: Boolean
}
