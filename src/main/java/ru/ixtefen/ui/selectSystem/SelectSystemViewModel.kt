/*
 * Drives a screen where the user picks one anatomy system from a loaded list and saves it as their
 * current system. On creation it loads the systems and the user's language into the view state.
 * toggleAnatomySystem only changes the local selection, while setSelectedAnatomySystem saves it,
 * reports analytics and replaces the navigation root. Whether the user had no current system
 * before saving decides both the analytics event and the destination. Failures from either
 * coroutine set failure and canRetry, and retry repeats whichever step still applies.
 */
package ru.ixtefen.ui.selectSystem

import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.ixtefen.Screens
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.selectSystem.analytics.ChangeAnatomySystemAnalyticsEvent
import ru.ixtefen.ui.selectSystem.analytics.SelectAnatomySystemAnalyticsEvent
import ru.ixtefen.usecase.anatomySystem.GetAnatomySystemsUseCase
import ru.ixtefen.usecase.anatomySystem.SetAnatomySystemUseCase
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

class SelectSystemViewModel @Inject constructor(
    private val router: Router,
    private val analyticsTracker: AnalyticsTracker,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getAnatomySystemsUseCase: GetAnatomySystemsUseCase,
    private val setAnatomySystemUseCase: SetAnatomySystemUseCase,
    private val userPreferences: UserPreferencesRepository
) : BaseViewModel<SelectSystemViewState, Unit>(initialState = SelectSystemViewState.initialState) {

    init {
        loadAnatomySystems()
    }

    fun toggleAnatomySystem(systemId: String) {
        // Tapping the already selected id clears the selection: with "a" selected, toggling "a"
        // gives null, while toggling "b" gives "b".
        val newSystemId = if (state.selectedSystemId == systemId) null else systemId
        publishState(state = state.copy(selectedSystemId = newSystemId))
    }

    fun setSelectedAnatomySystem() {
        viewModelScope.launch {
            // This returns quietly when there is no current user, no selection, or a selected id
            // missing from the loaded list, and no state is published in those cases.
            val user = getCurrentUserUseCase.getUser() ?: return@launch

            // This is taken from the user read before the save, so it reflects whether a system
            // was set earlier.
            val selectedForTheFirstTime = user.currentAnatomySystemId == null
            val selectedSystemId = state.selectedSystemId ?: return@launch
            val selectedAnatomySystem =
                state.anatomySystems.find { it.id == selectedSystemId } ?: return@launch

            try {
                publishLoading()

                setAnatomySystemUseCase.setAnatomySystem(anatomySystemId = selectedSystemId)
                // Analytics and navigation run only after the save returns without throwing a
                // Failure.
                reportAnalytics(selectedAnatomySystem, selectedForTheFirstTime)
                navigateAway(selectedForTheFirstTime)
            } catch (failure: Failure) {
                Timber.e(failure, "Couldn't set the anatomy system")

                // Clearing loading while keeping the selection lets retry save the same system
                // again.
                publishState(state = state.copy(loading = false, failure = failure, canRetry = true))
            }
        }
    }

    fun retry() {
        // An empty list means the load failed or returned nothing, so the load is repeated first.
        // Otherwise the save is retried if something is selected, and with neither, nothing
        // happens.
        if (state.anatomySystems.isEmpty()) {
            loadAnatomySystems()
        } else if (state.selectedSystemId != null) {
            setSelectedAnatomySystem()
        }
    }

    private fun loadAnatomySystems() {
        viewModelScope.launch {
            try {
                publishLoading()
                val systems = getAnatomySystemsUseCase.getSystems()
                val language = userPreferences.userLanguage

                // A successful load drops any earlier selection and failure.
                publishState(
                    state = state.copy(
                        anatomySystems = systems,
                        selectedSystemId = null,
                        language = language,
                        loading = false,
                        failure = null,
                        canRetry = false
                    )
                )
            } catch (failure: Failure) {
                publishState(state = state.copy(loading = false, failure = failure, canRetry = true))
            }
        }
    }

    private fun navigateAway(selectedForTheFirstTime: Boolean) {
        // On a first selection, the subscription screen is stacked over the dashboard as the new
        // root chain. On a change, the dashboard alone becomes the root.
        if (selectedForTheFirstTime) {
            router.newRootChain(Screens.dashboard(), Screens.subscription())
        } else {
            router.newRootScreen(Screens.dashboard())
        }
    }

    private fun reportAnalytics(selectedAnatomySystem: AnatomySystem, selectedForTheFirstTime: Boolean) {
        val analyticsEvent = if (selectedForTheFirstTime) {
            SelectAnatomySystemAnalyticsEvent(selectedAnatomySystem)
        } else {
            ChangeAnatomySystemAnalyticsEvent(selectedAnatomySystem)
        }

        analyticsTracker.trackEvent(analyticsEvent)
    }

    fun onBackPressed() {
        router.exit()
    }

    /**
     * This leaves canRetry as it was, and only a completed load or a save failure updates it.
     */
    private fun publishLoading() = publishState(state = state.copy(loading = true, failure = null))
}
