/*
 * Drives the profile screen: it reloads the current user and payment info each time the user
 * preferences flow emits, and turns the results into published state or events. The shared loadJob
 * keeps only the latest load running. Logout ends the Parse session and deletes stored payment
 * info on the injected dispatcher, then logs out of Apphud before announcing completion.
 * Cancelling or deleting a subscription sets isLoading before the call and clears it on both the
 * success path and the Failure path. Navigation goes through the Cicerone router, and several
 * actions also send analytics events.
 */
package ru.ixtefen.ui.profile

import androidx.lifecycle.viewModelScope
import com.apphud.sdk.Apphud
import com.github.terrakok.cicerone.Router
import com.parse.ParseUser
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ixtefen.Screens
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.core.SocialNetwork
import ru.ixtefen.ui.core.analytics.SocialNetworkAnalyticsEvent
import ru.ixtefen.ui.languages.model.LanguageSelectionNavigation
import ru.ixtefen.ui.profile.analytics.CanceledSubscriptionEvent
import ru.ixtefen.ui.profile.analytics.LogoutAnalyticsEvent
import ru.ixtefen.ui.profile.analytics.MySubscriptionTappedEvent
import ru.ixtefen.usecase.subscription.OtherPaymentMethodUseCase
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

class ProfileViewModel @Inject constructor(
    private val router: Router,
    private val analyticsTracker: AnalyticsTracker,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val otherPaymentMethodUseCase: OtherPaymentMethodUseCase,
    private val userPreferences: UserPreferencesRepository,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<ProfileViewState, ProfileViewEvent>(
        ProfileViewState.initialState,
) {
    /**
     * Holds the load currently running so the next loadProfile call can cancel it. It is null
     * until the first load starts.
     */
    private var loadJob: Job? = null

    init {
        // Reload the profile whenever the user preferences (e.g. language) change
        viewModelScope.launch {
            // Each emission, including the first one collected, starts a new load with that
            // emission's language and cancels any load still running.
            userPreferences.userPreferencesFlow.collect {
                loadProfile(it.userLanguage)
            }
        }
    }

    /**
     * The loading event goes out before the old job is cancelled. The user and payment info are
     * then fetched one after the other inside the new job, and the language stored in the state is
     * the one passed in here.
     */
    private fun loadProfile(userLanguage: Language) {
        publishEvent(ProfileViewEvent.ProfileLoading)
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val user = getCurrentUserUseCase.getUser()
                val userPaymentInfo = otherPaymentMethodUseCase.checkForUserPaymentInfo()
                Timber.i("ProfileCheck. Info - $userPaymentInfo")
                // A null user ends the load with a failure event, so the state keeps its previous
                // user, userPaymentInfo and language.
                if (user == null) {
                    Timber.e("Failed to load the dashboard: current user is empty")
                    publishEvent(ProfileViewEvent.ProfileFailure())
                    return@launch
                }
                publishState(
                    state.copy(
                        user = user,
                        userPaymentInfo = userPaymentInfo,
                        userLanguage = userLanguage,
                        isLoading = false,
                    )
                )
            } catch (e: CancellationException) {
                // Rethrowing lets a cancellation from loadJob?.cancel() or from clearing
                // viewModelScope end the coroutine normally, instead of being logged below as a
                // load error.
                throw e
            } catch (e: Throwable) {
                // Any other error is only logged. No state or event is published, so the screen
                // keeps its previous state.
                Timber.e(e, "Failed to load the avatar")
            }
        }
    }

    fun logout() {
        analyticsTracker.trackEvent(LogoutAnalyticsEvent())
        // The loading state is published synchronously, before the coroutine starts, so the UI
        // shows it at once.
        publishState(state.copy(isLoading = true))
        viewModelScope.launch {
            // Both calls run on the injected dispatcher. Apphud.logout and the completion event
            // follow only after this block returns, back on viewModelScope's context.
            withContext(dispatcher) {
                ParseUser.logOut()
                otherPaymentMethodUseCase.subscriptionsRepository.deleteUserPaymentInfo()
            }
            Apphud.logout()
            publishEvent(ProfileViewEvent.LogoutCompleted)
        }
    }

    fun unsubscribe() {
        analyticsTracker.trackEvent(MySubscriptionTappedEvent)
        viewModelScope.launch {
            try {
                publishState(state.copy(isLoading = true))
                // The use case returns the updated payment info, and that value replaces the one
                // held in the state.
                val cancelInfo = otherPaymentMethodUseCase.cancelCurrentSubscription()
                publishState(state.copy(isLoading = false, userPaymentInfo = cancelInfo))
                analyticsTracker.trackEvent(CanceledSubscriptionEvent)
                publishEvent(ProfileViewEvent.SubscriptionCancellationSuccess)
            } catch (failure: Failure) {
                publishState(state.copy(isLoading = false))
                publishEvent(ProfileViewEvent.SubscriptionCancellationFailure)
            }
        }
    }

    fun deleteSubscription() {
        viewModelScope.launch {
            try {
                publishState(state.copy(isLoading = true))
                otherPaymentMethodUseCase.deleteCurrentSubscription()
                // A successful delete leaves no payment info, so the state's value is set to null
                // rather than refetched.
                publishState(state.copy(isLoading = false, userPaymentInfo = null))
                publishEvent(ProfileViewEvent.SubscriptionDeleteSuccess)
            } catch (failure: Failure) {
                publishState(state.copy(isLoading = false))
                publishEvent(ProfileViewEvent.SubscriptionCancellationFailure)
            }
        }
    }

    fun selectLanguage() {
        // PROFILE tells the language selection screen which screen opened it.
        router.navigateTo(Screens.selectLanguage(LanguageSelectionNavigation.PROFILE))
    }

    fun onSocialNetworkClicked(network: SocialNetwork) {
        analyticsTracker.trackEvent(SocialNetworkAnalyticsEvent(network))
    }

    fun onBackPressed() {
        router.exit()
    }

    companion object {
        const val FOREVER_PLAN = "FOREVER_PLAN"
    }
}
