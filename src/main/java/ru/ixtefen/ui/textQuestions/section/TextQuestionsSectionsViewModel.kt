/*
 * Builds the list of text-question sections for the current anatomy system, pairs each with its
 * answer counts, and publishes the list as view state. Loading runs once at construction and again
 * on every progress-changed notification, so the list follows answer changes. A Failure during
 * loading becomes a one-off event instead of a state change, and all navigation goes through the
 * router.
 */
package ru.ixtefen.ui.textQuestions.section

import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.ixtefen.Screens
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.TextQuestionSection
import ru.ixtefen.domain.TextQuestionsProgress
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsProgressUseCase
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsSectionsUseCase
import ru.ixtefen.utils.appNotifications.AppNotification
import ru.ixtefen.utils.appNotifications.AppNotificationsProvider

import timber.log.Timber

class TextQuestionsSectionsViewModel @Inject constructor(
    private val router: Router,
    private val getSectionsUseCase: GetTextQuestionsSectionsUseCase,
    private val getProgressUseCase: GetTextQuestionsProgressUseCase,
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val appNotificationsProvider: AppNotificationsProvider
) : BaseViewModel<TextQuestionsSectionsViewState, TextQuestionsSectionsViewEvent>(
    TextQuestionsSectionsViewState.initialState
) {

    init {
        loadData()
        // This collector lives as long as viewModelScope; every other notification type is
        // ignored.
        viewModelScope.launch {
            appNotificationsProvider.notifications.collect {
                when(it){
                    is AppNotification.TextQuestionsProgressChanged -> {
                        loadData()
                    }
                    else -> {
                        //nop
                    }
                }

            }
        }
    }

    fun loadData() {
        // Each call starts its own coroutine, so overlapping calls can run at once and whichever
        // finishes last sets the published sections.
        viewModelScope.launch {
            try {
                val currentAnatomySystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                // With no system selected there is nothing to list, so the dashboard becomes the
                // new root screen and no state is published.
                if (currentAnatomySystem == null) {
                    router.newRootScreen(Screens.dashboard())
                    return@launch
                }
                val sections = getSectionsUseCase.getSections(currentAnatomySystem)
                val sectionsWithProgressViewState = mutableListOf<TextQuestionsSectionWithProgressViewState>()
                // Progress is fetched one section at a time, one suspend call each, and rows keep
                // the order getSections returned.
                for (section in sections) {
                    val progress = getProgressUseCase.getSectionProgress(currentAnatomySystem, section)
                    sectionsWithProgressViewState += mapToStateWithProgress(section, progress)
                }
                // isLoading is cleared only here; after a Failure the state keeps its previous
                // value, which is true at first.
                publishState(state.copy(
                    isLoading = false,
                    sections = sectionsWithProgressViewState
                ))
            } catch (error: Failure) {
                Timber.e(error, "Failed to load text questions sections")
                publishEvent(TextQuestionsSectionsViewEvent.TextQuestionsSectionsFailure(error))
            }
        }
    }

    /**
     * Counts are collection sizes: correctAnswers of 3 entries and wrongAnswers of 2 give
     * correctCount 3 and wrongCount 2, while totalQuestions is copied from totalQuestionsNumber.
     */
    private fun mapToStateWithProgress(
        section: TextQuestionSection,
        progress: TextQuestionsProgress
    ): TextQuestionsSectionWithProgressViewState {
        return TextQuestionsSectionWithProgressViewState(
            id = section.id,
            anatomySystemId = section.anatomySystemId,
            name = section.name,
            totalQuestions = progress.totalQuestionsNumber,
            correctCount = progress.correctAnswers.size,
            wrongCount = progress.wrongAnswers.size
        )
    }

    fun onSectionClicked(sectionId: String) {
        router.navigateTo(Screens.textQuestions(sectionId))
    }

    fun onBackPressed() {
        router.exit()
    }
}
