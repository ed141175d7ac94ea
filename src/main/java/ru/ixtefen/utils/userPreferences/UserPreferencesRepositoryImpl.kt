/*
 * Keeps the user's language choices and test settings in one StateFlow, loaded once from a private
 * SharedPreferences file when the repository is built. Each setter replaces the flow value with a
 * copy that changes one field, then writes that field to storage, so observers see the change at
 * once and a later process start reads it back. Reads of these fields come from the flow, not from
 * storage, except the app-rated flag, which goes straight to storage. Missing language keys fall
 * back to the device locale language, and both test configs are rebuilt field by field from
 * separate keys.
 */
package ru.ixtefen.utils.userPreferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.testConfig.TestConfig
import ru.ixtefen.ui.testConfig.TestConfigInitInfo
import ru.ixtefen.ui.testConfig.TestType
import ru.ixtefen.utils.AppUtils

class UserPreferencesRepositoryImpl @Inject constructor (
    @ApplicationContext private val applicationContext: Context
): UserPreferencesRepository {

    /**
     * This must stay above the flow. Kotlin runs property initializers from top to bottom, and the
     * flow's seed reads this field, so declaring it below would make that read see a null
     * reference.
     */
    private val sharedPreferences: SharedPreferences = applicationContext
        .getSharedPreferences(USER_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The flow is seeded once from storage through the userPreferences getter, and afterwards only
     * the setters change it. StateFlow skips a value equal to the current one, so setting a field
     * to the value it already holds emits nothing.
     */
    private val _userPreferencesFlow = MutableStateFlow(userPreferences)
    override val userPreferencesFlow: StateFlow<UserPreferences> = _userPreferencesFlow

    /**
     * The getter reads the flow, so it reflects the last setter call even before the disk write
     * has finished.
     */
    override var userLanguage: Language
        get() = userPreferencesFlow.value.userLanguage
        set(language) {
            Log.d("mylogs", "User content language updated to $language")
            // The new state is copied from the current flow value with this one field changed,
            // so any value held only in memory is kept.
            _userPreferencesFlow.value = _userPreferencesFlow.value.copy(userLanguage = language)
            // Called without arguments, edit applies asynchronously: the in-memory preferences
            // change at once and the disk write follows later.
            sharedPreferences.edit {
                putString(USER_CONTENT_LANGUAGE, language.name)
            }
        }

    override var atlasLanguage: Language
        get() = userPreferencesFlow.value.atlasLanguage
        set(language) {
            Log.d("mylogs", "Atlas language updated to $language")
            // An atlas language of LATIN is held in memory only. A fresh load from storage reads
            // the last stored atlas language or the locale fallback.
            _userPreferencesFlow.value = _userPreferencesFlow.value.copy(atlasLanguage = language)
            // Latin is applied to the current state only and never persisted
            if (language != Language.LATIN) {
                sharedPreferences.edit {
                    putString(ATLAS_LANGUAGE_KEY, language.name)
                }
            }
        }

    override var articlesLanguage: Language
        get() = userPreferencesFlow.value.articlesLanguage
        set(language) {
            Log.d("mylogs", "Articles language updated to $language")
            _userPreferencesFlow.value = _userPreferencesFlow.value.copy(articlesLanguage = language)
            sharedPreferences.edit {
                putString(ARTICLES_LANGUAGE_KEY, language.name)
            }
        }

    override var videosLanguage: Language
        get() = userPreferencesFlow.value.videosLanguage
        set(language) {
            Log.d("mylogs", "Videos language updated to $language")
            _userPreferencesFlow.value = _userPreferencesFlow.value.copy(videosLanguage = language)
            sharedPreferences.edit {
                putString(VIDEOS_LANGUAGE_KEY, language.name)
            }
        }

    override var textQuestionsLanguage: Language
        get() = userPreferencesFlow.value.textQuestionsLanguage
        set(language) {
            Log.d("mylogs", "Text questions language updated to $language")
            _userPreferencesFlow.value = _userPreferencesFlow.value.copy(textQuestionsLanguage = language)
            sharedPreferences.edit {
                putString(TEXT_QUESTIONS_LANGUAGE_KEY, language.name)
            }
        }

    override var textQuestionsTestConfig: TestConfig
        get() = userPreferencesFlow.value.textQuestionsTestConfig
        set(testConfig) {
            // Only four fields reach storage here: mix, exclude, vibrate and language. On the next
            // load, getSavedTextQuestionsTestConfig fixes the type to PICK_ANSWER and the last two
            // flags to false, whatever was set here.
            _userPreferencesFlow.value = _userPreferencesFlow.value.copy(
                textQuestionsTestConfig = testConfig
            )
            sharedPreferences.edit{
                putBoolean(TEXT_QUESTIONS_TEST_CONFIG_MIX, testConfig.isMixQuestions)
                putBoolean(TEXT_QUESTIONS_TEST_CONFIG_EXCLUDE, testConfig.isExcludeAnsweredCorrectly)
                putBoolean(TEXT_QUESTIONS_TEST_CONFIG_VIBRATE, testConfig.isVibrate)
                putString(TEXT_QUESTIONS_TEST_CONFIG_LANG, testConfig.language.name)
            }
        }

    override var atlasTestConfig: TestConfig
        get() = userPreferencesFlow.value.atlasTestConfig
        set(testConfig) {
            Log.d("mylogs", "Test config update = $testConfig")
            _userPreferencesFlow.value = _userPreferencesFlow.value.copy(atlasTestConfig = testConfig)
            sharedPreferences.edit {
                putBoolean(ATLAS_TEST_CONFIG_MIX, testConfig.isMixQuestions)
                putBoolean(ATLAS_TEST_CONFIG_EXCLUDE, testConfig.isExcludeAnsweredCorrectly)
                putBoolean(ATLAS_TEST_CONFIG_VIBRATE, testConfig.isVibrate)
                putBoolean(ATLAS_TEST_CONFIG_TRANSLATION, testConfig.isShowTranslations)
                putBoolean(ATLAS_TEST_CONFIG_PUSH, testConfig.isSendPush)
                // The test type is stored as a single boolean. PICK_ANSWER writes true and any
                // other type writes false, and getSavedAtlasTestConfig reads false back as
                // WRITE_ANSWER.
                putBoolean(ATLAS_TEST_CONFIG_TYPE_PICK, testConfig.type == TestType.PICK_ANSWER)
                putString(ATLAS_TEST_CONFIG_LANG, testConfig.language.name)
            }
        }

    /**
     * This flag is not part of the flow. Each get reads storage directly and defaults to false
     * when the key was never written, and a set does not notify flow collectors.
     */
    override var isAppRated: Boolean
        get() = sharedPreferences.getBoolean(USER_APP_RATE, false)
        set(value) {
            Log.d("mylogs", "Saving user app rated value to $value")
            sharedPreferences.edit {
                putBoolean(USER_APP_RATE, value)
            }
        }


    /**
     * Rereads every key on each access. It seeds the initial state of the flow.
     */
    private val userPreferences: UserPreferences
        get() {
            // Each language falls back on its own. With only articles_language stored, the other
            // four take the locale language.
            val atlasLanguage = getLanguage(
                key = ATLAS_LANGUAGE_KEY,
                sharedPreferences = sharedPreferences
            )
            val articlesLanguage = getLanguage(
                key = ARTICLES_LANGUAGE_KEY,
                sharedPreferences = sharedPreferences
            )
            val videosLanguage = getLanguage(
                key = VIDEOS_LANGUAGE_KEY,
                sharedPreferences = sharedPreferences
            )
            val userContentLanguage = getLanguage(
                key = USER_CONTENT_LANGUAGE,
                sharedPreferences = sharedPreferences
            )
            val textQuestionsLanguage = getLanguage(
                key = TEXT_QUESTIONS_LANGUAGE_KEY,
                sharedPreferences = sharedPreferences
            )
            // The system language is captured once here, and the flow keeps this value because no
            // setter changes it. The systemLanguage property, by contrast, recomputes from the
            // locale on every read.
            val systemLanguage = systemLanguage

            val textQuestionsTestConfig = getSavedTextQuestionsTestConfig()
            val atlasTestConfig = getSavedAtlasTestConfig()

            return UserPreferences(
                atlasLanguage = atlasLanguage,
                articlesLanguage = articlesLanguage,
                videosLanguage = videosLanguage,
                textQuestionsLanguage = textQuestionsLanguage,
                systemLanguage = systemLanguage,
                userLanguage = userContentLanguage,
                textQuestionsTestConfig = textQuestionsTestConfig,
                atlasTestConfig = atlasTestConfig,
            )
        }

    private fun getSavedTextQuestionsTestConfig(): TestConfig {
        // The config is rebuilt with the type fixed to PICK_ANSWER and the last two flags fixed to
        // false, because the setter stores neither. The init info and the numeric argument are the
        // same constants on every load.
        return TestConfig(
            TestConfigInitInfo(false, "", null, 0, 0),
            TestType.PICK_ANSWER,
            getLanguage(TEXT_QUESTIONS_TEST_CONFIG_LANG, sharedPreferences),
            0,
            sharedPreferences.getBoolean(TEXT_QUESTIONS_TEST_CONFIG_MIX, false),
            sharedPreferences.getBoolean(TEXT_QUESTIONS_TEST_CONFIG_EXCLUDE, false),
            sharedPreferences.getBoolean(TEXT_QUESTIONS_TEST_CONFIG_VIBRATE, false),
            false,
            false
        )
    }

    private fun getSavedAtlasTestConfig(): TestConfig {
        return TestConfig(
            TestConfigInitInfo(false, "", null, 0, 0),
            if ( sharedPreferences.getBoolean(ATLAS_TEST_CONFIG_TYPE_PICK, true) ) {
                TestType.PICK_ANSWER
            } else {
                TestType.WRITE_ANSWER
            },
            getLanguage(ATLAS_TEST_CONFIG_LANG, sharedPreferences),
            0,
            sharedPreferences.getBoolean(ATLAS_TEST_CONFIG_MIX, false),
            sharedPreferences.getBoolean(ATLAS_TEST_CONFIG_EXCLUDE, false),
            sharedPreferences.getBoolean(ATLAS_TEST_CONFIG_VIBRATE, false),
            sharedPreferences.getBoolean(ATLAS_TEST_CONFIG_TRANSLATION, false),
            sharedPreferences.getBoolean(ATLAS_TEST_CONFIG_PUSH, false)
        )
    }

    /**
     * The conversion goes by enum name, so it throws IllegalArgumentException if the locale
     * language has no Language constant of the same name.
     */
    override val systemLanguage: Language
        get() = Language.valueOf(AppUtils.getLocaleLanguage().name)

    /**
     * Returns the stored name, or the locale language name when the key is absent. Either one is
     * passed to Language.valueOf, so a stored or locale name that matches no constant throws
     * instead of falling back. The parameter shadows the field of the same name, and every caller
     * passes that field.
     */
    private fun getLanguage(
        key: String,
        sharedPreferences: SharedPreferences
    ): Language {
        return Language.valueOf(
            sharedPreferences.getString(key, null) ?: AppUtils.getLocaleLanguage().name
        )
    }

    companion object {
        /**
         * Every key below lives in this one private file. Changing a key string makes values
         * already stored under the old key unreachable, and reads fall back to their defaults.
         */
        private const val USER_PREFERENCES_NAME = "user_preferences"
        private const val ATLAS_LANGUAGE_KEY = "atlas_language"
        private const val ARTICLES_LANGUAGE_KEY = "articles_language"
        private const val VIDEOS_LANGUAGE_KEY = "videos_language"
        private const val USER_CONTENT_LANGUAGE = "user_content_language"
        private const val TEXT_QUESTIONS_LANGUAGE_KEY = "text_questions_language"

        private const val USER_APP_RATE = "user_app_rate"

        /**
         * The text-questions and atlas test configs use separate key sets, so the same flag can
         * hold different values for the two tests.
         */
        private const val TEXT_QUESTIONS_TEST_CONFIG_MIX = "text_questions_test_mix_answers"
        private const val TEXT_QUESTIONS_TEST_CONFIG_EXCLUDE = "text_questions_test_exclude_answered"
        private const val TEXT_QUESTIONS_TEST_CONFIG_VIBRATE = "text_questions_test_vibrate"
        private const val TEXT_QUESTIONS_TEST_CONFIG_LANG = "text_questions_test_language"

        private const val ATLAS_TEST_CONFIG_MIX = "atlas_test_mix_answers"
        private const val ATLAS_TEST_CONFIG_EXCLUDE = "atlas_test_exclude_answered"
        private const val ATLAS_TEST_CONFIG_VIBRATE = "atlas_test_vibrate"
        private const val ATLAS_TEST_CONFIG_LANG = "atlas_test_language"
        private const val ATLAS_TEST_CONFIG_TRANSLATION = "atlas_test_translation"
        private const val ATLAS_TEST_CONFIG_PUSH = "atlas_test_push"
        private const val ATLAS_TEST_CONFIG_TYPE_PICK = "atlas_test_type_pick"

    }
}
