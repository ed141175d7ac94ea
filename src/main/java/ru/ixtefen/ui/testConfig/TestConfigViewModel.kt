/*
 * Drives the test setup screen. `loadData` takes the saved config for the atlas or text kind,
 * applies the given init info, a count of 10 and the user's language, then corrects the question
 * count. Every later edit also passes through `fixQuestionsCount` before it is published. When the
 * test starts, the view model logs an analytics event, saves the current config as the new default
 * for its kind and replaces this screen with the test. A `Failure` thrown while loading is logged
 * and published as an event, and the state stays as it was.
 */
package ru.ixtefen.ui.testConfig

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.ixtefen.Screens
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.testConfig.analytics.StartTestAnalyticsEvent
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository

import timber.log.Timber

class TestConfigViewModel @Inject constructor(
    private val router: Router,
    private val analyticsTracker: AnalyticsTracker,
    private val userPreferences: UserPreferencesRepository
) : BaseViewModel<TestConfigViewState, TestConfigViewEvent>(TestConfigViewState.initialState) {

    /**
     * Read once, when the view model is built, so a language change made later is not seen by this
     * instance.
     */
    private var userContentLanguage: Language = userPreferences.userLanguage

    fun loadData(initInfo: TestConfigInitInfo) {
        viewModelScope.launch {
            try {
                // The preferences default is first overwritten with this launch's data, then the
                // count is made to fit what is available.
                val defaultConfig = initInfo
                    .let { getDefaultConfig(it) }
                    .run { fixQuestionsCount(this) }

                publishState(
                    state.copy(
                        isLoading = false,
                        config = defaultConfig
                    )
                )
            } catch (failure: Failure) {
                Timber.e(failure, "Failed to load test configuration")
                publishEvent(TestConfigViewEvent.TestConfigFailure(failure))
            }
        }
    }

    fun onConfigChanged(newConfig: TestConfig) = publishState(
        state.copy(
            config = fixQuestionsCount(newConfig)
        )
    )

    /**
     * Exclusion of correctly answered questions stays on only if some answers exist and some
     * questions remain. In that case the count is capped at the second limit value, so 10 with a
     * limit of 4 becomes 4. Otherwise exclusion is turned off.
     */
    private fun fixQuestionsCount(config: TestConfig) =
        if (config.isExcludeAnsweredCorrectly && config.initInfo.answeredCorrectlyQuestionsCount > 0 && config.initInfo.hasUnansweredQuestions) {
            val maxQuestionsCanBeAsked = config
                .getQuestionsCountLimits().second

            config.copy(
                questionsCount =
                    if (config.questionsCount <= maxQuestionsCanBeAsked) config.questionsCount
                    else maxQuestionsCanBeAsked
            )
        } else {
            // When fewer than 10 questions exist, the count is set to all of them. For example, a
            // maximum of 6 sets the count to 6.
            if (config.initInfo.maxQuestionsCount < 10)
                config.copy(
                    questionsCount = config.initInfo.maxQuestionsCount,
                    isExcludeAnsweredCorrectly = false
                )
            else
                config.copy(
                    isExcludeAnsweredCorrectly = false
                )
        }

    /**
     * Tracking and saving both read `state.config` before navigation, so all three steps use the
     * same config.
     */
    fun onStartTestClicked() {
        trackAnalyticsStartEvent()
        saveDefaultConfig()
        router.replaceScreen(
            Screens.test(state.config)
        )
    }

    /**
     * Only atlas tests are split by answer type. Every non-atlas test is reported as TEXT,
     * whatever its type.
     */
    private fun trackAnalyticsStartEvent() = run {
        val isForAtlas = state.config.initInfo.isForAtlas

        StartTestAnalyticsEvent(
            triggeringEvent = when {
                isForAtlas && state.config.type == TestType.PICK_ANSWER -> StartTestAnalyticsEvent.TestType.ATLAS_PICK
                isForAtlas && state.config.type == TestType.WRITE_ANSWER -> StartTestAnalyticsEvent.TestType.ATLAS_WRITE

                else -> StartTestAnalyticsEvent.TestType.TEXT
            }
        ).let {
            analyticsTracker.trackEvent(it)
        }
    }

    /**
     * Atlas configs are always stored with PICK_ANSWER, so the write-answer choice is not
     * remembered as the default.
     */
    private fun saveDefaultConfig() = state.config.run {
        if (initInfo.isForAtlas) {
            Log.d("mylogs", "Saving default config with language = ${this.language}")
            userPreferences.atlasTestConfig = this
                .copy(
                    type = TestType.PICK_ANSWER
                )
        } else {
            userPreferences.textQuestionsTestConfig = this
        }
    }

    /**
     * Whatever count and language were saved are replaced: the count is always 10 here and is
     * corrected afterwards by the caller.
     */
    private fun getDefaultConfig(initInfo: TestConfigInitInfo) = (if (initInfo.isForAtlas)
        userPreferences.atlasTestConfig
    else
        userPreferences.textQuestionsTestConfig)
    .copy(
        initInfo = initInfo,
        questionsCount = 10,
        language = userContentLanguage,
        userLanguage = userContentLanguage
    )

    fun onBackPressed() {
        router.exit()
    }
}
