/*
 * Builds the atlas section list for the current anatomy system, pairing each section with its
 * correct and wrong answer counts and a name in the chosen language. Two sources collected in init
 * start loads: every emission of the user preferences flow and progress notifications routed
 * through AtlasNotificationCollector. Each load publishes its own state copy, so overlapping loads
 * may finish in any order. A Failure becomes an AtlasSectionsFailure event.
 */
package ru.ixtefen.ui.atlas.section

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
import ru.ixtefen.domain.SystemSection
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.article.GetArticlesUseCase
import ru.ixtefen.usecase.atlas.GetAtlasProgressUseCase
import ru.ixtefen.usecase.atlas.GetAtlasSectionsUseCase
import ru.ixtefen.utils.appNotifications.AppNotificationsProvider
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

class AtlasSectionsViewModel @Inject constructor(
    private val router: Router,
    private val getAtlasSectionsUseCase: GetAtlasSectionsUseCase,
    private val getAtlasProgressUseCase: GetAtlasProgressUseCase,
    private val getArticlesUseCase: GetArticlesUseCase,
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val appNotificationsProvider: AppNotificationsProvider,
    internal val userPreferences: UserPreferencesRepository
) : BaseViewModel<AtlasSectionsViewState, AtlasSectionsViewEvent>(AtlasSectionsViewState.initialState) {

    /**
     * Read once at construction and never refreshed here, so it keeps the user language from when
     * this view model was created; it also serves as the default for selectLanguage.
     */
    var userContentLanguage = userPreferences.userLanguage

    init {
        // Reload sections whenever the atlas language preference changes
        viewModelScope.launch {
            userPreferences.userPreferencesFlow.collect {
                loadData(it.atlasLanguage)
            }
        }
        viewModelScope.launch {
            // Each notification goes to the collector, which calls back into loadData with the
            // stored atlas language.
            appNotificationsProvider.notifications.collect(AtlasNotificationCollector(this@AtlasSectionsViewModel))
        }
    }

    /**
     * Internal so AtlasNotificationCollector can call it; each call launches its own coroutine,
     * and a load already running is not cancelled.
     */
    internal fun loadData(language: Language) {
        Log.d("mylogs", "Updating data by preference language = $language")
        viewModelScope.launch {
            try {
                // supervisorScope lets the two async lookups run in parallel while a Failure
                // thrown by either still surfaces at await and reaches the catch below.
                supervisorScope {
                    val anatomySystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                    // With no current anatomy system there is nothing to list, so the router
                    // resets to the dashboard and no state is published.
                    if (anatomySystem == null) {
                        router.newRootScreen(Screens.dashboard())
                        return@supervisorScope
                    }
                    val sections = async { getAtlasSectionsUseCase.getSections(anatomySystem) }
                    val progress = async { getAtlasProgressUseCase.getSectionsProgress(anatomySystem) }
                    val sectionList = sections.await()
                    val allSectionsProgress = progress.await()
                    val viewStates = sectionList.map {
                        it.mapToStateWithProgress(allSectionsProgress = allSectionsProgress, language = language) }
                    // isLoading is cleared only on success; after a Failure the state keeps its
                    // previous values and only the event is sent.
                    publishState(state.copy(
                        isLoading = false,
                        sectionsWithProgress = viewStates,
                        language = language,
                        userAtlasLanguage = userContentLanguage)
                    )

                }
            } catch (f: Failure) {
                Timber.e(f, "Failed to load sections")
                publishEvent(AtlasSectionsViewEvent.AtlasSectionsFailure(f))
            }
        }

    }

    private fun SystemSection.mapToStateWithProgress(
        allSectionsProgress: AtlasProgress,
        language: Language
    ): AtlasSectionWithProgressViewState {
        // Counts match answers by systemSectionId; for example, with three correct answers tagged
        // with this id and one tagged with another, correctCount is 3. The thumbnail is preferred
        // over the full image when present.
        return AtlasSectionWithProgressViewState(
            id = this.id,
            anatomySystemId = this.anatomySystemId,
            hasDescription = this.hasDescription,
            name = when (language) {
                Language.ENGLISH -> this.nameEn
                Language.RUSSIAN -> this.nameRu
                Language.GERMAN -> this.nameDe
                Language.SPANISH -> this.nameEs
                Language.PORTUGUESE -> this.namePt
                Language.FRENCH -> this.nameFr
                Language.JAPANESE -> this.nameJp
                Language.KAZAKH -> this.nameKz
                Language.LATIN -> this.nameLat
            },
            imageUrl = this.imageThumbnailUrl ?: this.imageUrl,
            totalQuestions = this.itemsCount,
            correctCount = allSectionsProgress.correctAnswers.filter { it.systemSectionId == this.id }.size,
            wrongCount = allSectionsProgress.wrongAnswers.filter { it.systemSectionId == this.id }.size
        )
    }

    /**
     * Writing atlasLanguage does not reload directly; the reload comes from the init collector
     * when userPreferencesFlow emits.
     */
    fun selectLanguage(language: Language = userContentLanguage) {
        userPreferences.atlasLanguage = language
    }

    fun onSectionClicked(sectionId: String) {
        router.navigateTo(Screens.atlasSubsection(sectionId))
    }

    fun onSectionArticleClicked(sectionId: String) {
        viewModelScope.launch {
            try {
                // Latin is swapped for English before the lookup, so a state in Latin opens the
                // English article.
                val language = if (state.language != Language.LATIN) state.language else Language.ENGLISH
                // Unlike loadData, a missing system just ends the coroutine without navigating,
                // and a null article below likewise does nothing.
                val system = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem() ?: return@launch
                getArticlesUseCase.getArticleFor(system, language, sectionId, null)?.let { article ->
                    router.navigateTo(Screens.article(article.id, language))
                }
            } catch (f: Failure) {
                Timber.e(f, "Failed to load sections")
                publishEvent(AtlasSectionsViewEvent.AtlasSectionsFailure(f))
            }
        }
    }

    fun onBackPressed() {
        router.exit()
    }

}
