/*
 * Drives the atlas subsections screen by fetching the current anatomy system, the section, its
 * subsections and the answer progress, and publishing view state through BaseViewModel. The stored
 * sectionId is state that every later action relies on, so loadSubsectionsFor must run before
 * clicks, reloads or test navigation. Preference changes observed in init reload the same section.
 * Most click handlers only navigate through the router, but the article click first resolves the
 * article.
 */
package ru.ixtefen.ui.atlas.subsection

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

import ru.ixtefen.Screens
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.AtlasProgress
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.Language.*
import ru.ixtefen.domain.SystemSubsection
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.testConfig.TestConfigInitInfo
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.article.GetArticlesUseCase
import ru.ixtefen.usecase.atlas.GetAtlasProgressUseCase
import ru.ixtefen.usecase.atlas.GetAtlasSectionsUseCase
import ru.ixtefen.usecase.atlas.GetAtlasSubsectionsUseCase
import ru.ixtefen.utils.appNotifications.AppNotificationsProvider
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository

import timber.log.Timber

class AtlasSubsectionsViewModel @Inject constructor(
    private val router: Router,
    private val getAtlasSectionsUseCase: GetAtlasSectionsUseCase,
    private val getAtlasSubsectionsUseCase: GetAtlasSubsectionsUseCase,
    private val getArticlesUseCase: GetArticlesUseCase,
    private val getAtlasProgressUseCase: GetAtlasProgressUseCase,
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val appNotificationsProvider: AppNotificationsProvider,
    internal val userPreferences: UserPreferencesRepository,
) : BaseViewModel<AtlasSubsectionsViewState, AtlasSubsectionsViewEvent>(AtlasSubsectionsViewState.initialState) {

    /**
     * Null until loadSubsectionsFor runs; the !! uses below and in the progress collector throw
     * while it is still null.
     */
    internal var sectionId: String? = null

    /**
     * Read once in init and never refreshed here, so the published userLanguage keeps its value
     * from construction.
     */
    private var userContentLanguage: Language

    init {
        userContentLanguage = userPreferences.userLanguage
        // Reload the current section whenever user preferences change
        viewModelScope.launch {
            // Each emission reloads only once a section has been chosen; emissions before
            // loadSubsectionsFor are skipped by the let.
            userPreferences.userPreferencesFlow.collect { preferences ->
                sectionId?.let { loadData(preferences.atlasLanguage, it) }
            }
        }
    }

    fun loadSubsectionsFor(sectionId: String) {
        this.sectionId = sectionId
        loadData(userPreferences.atlasLanguage, sectionId)
    }

    /**
     * Each call launches its own coroutine and earlier loads are not cancelled, so overlapping
     * calls publish in the order they finish.
     */
    internal fun loadData(language: Language, sectionId: String) {
        viewModelScope.launch {
            try {
                supervisorScope {
                    val currentAnatomySystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                    // With no current anatomy system there is nothing to show, so the dashboard
                    // becomes the new root screen and no list state is published.
                    if (currentAnatomySystem == null) {
                        router.newRootScreen(Screens.dashboard())
                        return@supervisorScope
                    }
                    val section =
                        getAtlasSectionsUseCase.getSection(currentAnatomySystem, sectionId)
                    // The section name is published before the slower subsection and progress
                    // requests, so the header can update before the list does.
                    publishState(state.copy(sectionName = section.getName(language)))
                    // Subsections and progress load in parallel; under supervisorScope one failing
                    // child does not cancel the other, and its exception surfaces at await.
                    val subsectionsDeferred =
                        async { getAtlasSubsectionsUseCase.getSubsections(currentAnatomySystem, sectionId) }
                    val progressDeferred = async { getAtlasProgressUseCase.getSubsectionsProgress(currentAnatomySystem, section) }
                    val subsections = subsectionsDeferred.await()
                    val progress = progressDeferred.await()
                    val viewStates = subsections.map { subsection ->
                        subsection.mapToStateWithProgress(progress, language)
                    }
                    // Section totals for the test block: 40 articles with 25 correct and 5 wrong
                    // answers give (40, 25, 5, completedPercent).
                    val sectionProgressTestState = AtlasSubsectionsTestViewState(
                        progress.totalArticlesNumber,
                        progress.correctAnswers.size,
                        progress.wrongAnswers.size,
                        progress.completedPercent
                    )
                    publishState(
                        state.copy(
                            isLoading = false,
                            subsections = viewStates,
                            language = language,
                            userLanguage = userContentLanguage,
                            test = sectionProgressTestState,
                        )
                    )
                }
            } catch (throwable: Failure) {
                // Only Failure is caught; other exceptions do not become a view event.
                Timber.e(throwable, "Failed to load subsections")
                publishEvent(AtlasSubsectionsViewEvent.AtlasSubsectionsFailure(throwable))
            }
        }
    }

    /**
     * Builds one row and counts the section-wide answers that belong to this subsection: correct
     * answers tagged a, b, a give correctCount 2 for subsection a.
     */
    private fun SystemSubsection.mapToStateWithProgress(
        allSubsectionsProgress: AtlasProgress,
        language: Language,
    ): AtlasSubsectionWithProgressViewState {
        return AtlasSubsectionWithProgressViewState(
            id = id,
            anatomySystemId = anatomySystemId,
            sectionId = anatomySystemSectionId,
            hasDescription = hasDescription,
            name = when (language) {
                // The when has no else branch, so a new Language value needs a branch here; the
                // image prefers the thumbnail URL when present.
                RUSSIAN -> nameRu
                ENGLISH -> nameEn
                GERMAN -> nameDe
                FRENCH -> nameFr
                KAZAKH -> nameKz
                LATIN -> nameLat
                PORTUGUESE -> namePt
                SPANISH -> nameEs
                JAPANESE -> nameJp
            },
            imageUrl = imageThumbnailUrl ?: imageUrl,
            totalQuestions = itemsCount,
            correctCount = allSubsectionsProgress.correctAnswers
                .filter { correctAnswer -> correctAnswer.systemSubsectionId == id }
                .size,
            wrongCount = allSubsectionsProgress.wrongAnswers
                .filter { wrongAnswer -> wrongAnswer.systemSubsectionId == id }
                .size,
        )
    }

    /**
     * Only stores the preference; the reload arrives through the userPreferencesFlow collector set
     * up in init.
     */
    fun selectLanguage(language: Language) {
        userPreferences.atlasLanguage = language
    }

    fun onSubsectionClicked(subsectionId: String) {
        Log.d("mylogs", "Clicked on subsection in atlas subscetion")
        // Requires sectionId; the third argument is false here and true in onShowErrorsClicked.
        router.navigateTo(Screens.atlasArticles(sectionId!!, subsectionId, false))
    }

    fun onStartTestClicked() {
        // state.test is set only by a successful loadData, so this throws if pressed before data
        // arrives; a null subsectionId makes the test cover the whole section.
        router.navigateTo(
            Screens.testConfiguration(
                TestConfigInitInfo(
                    isForAtlas = true,
                    sectionId = sectionId!!,
                    subsectionId = null,
                    maxQuestionsCount = state.test!!.totalQuestions,
                    answeredCorrectlyQuestionsCount = state.test!!.correctAnswers,
                    isWithWrongAnswersOnly = false
                )
            )
        )
    }

    fun onShowErrorsClicked() {
        // Opens articles for the whole section, with no subsection chosen.
        router.navigateTo(Screens.atlasArticles(sectionId!!, null, true))
    }

    fun onSubsectionArticleClicked(sectionId: String, subsectionId: String) {
        viewModelScope.launch {
            try {
                val anatomySystemLanguageFromAtlas = state.language
                // Articles are not loaded in Latin: LATIN maps to ENGLISH, and any other atlas
                // language such as GERMAN is used as is.
                val anatomySystemLanguageToLoad =
                    if (anatomySystemLanguageFromAtlas != LATIN) anatomySystemLanguageFromAtlas else ENGLISH
                // A missing anatomy system or article ends the handler silently, with no
                // navigation and no failure event.
                val anatomySystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem() ?: return@launch
                val article = getArticlesUseCase.getArticleFor(anatomySystem, anatomySystemLanguageToLoad, sectionId, subsectionId)
                if (article != null) {
                    router.navigateTo(Screens.article(article.id, anatomySystemLanguageToLoad))
                }
            } catch (throwable: Failure) {
                Timber.e(throwable, "Failed to load sections")
                publishEvent(AtlasSubsectionsViewEvent.AtlasSubsectionsFailure(throwable))
            }
        }
    }

    fun onBackPressed() {
        router.exit()
    }
}
