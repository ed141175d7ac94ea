/*
 * Turns the results of Google and Facebook sign-in into a loading flag and one-time events for the
 * splash screen. The screen calls onStartLoginWithSocialNetwork before sign-in, then the matching
 * finished callback with the user or error. An error counts as a failure and a null user as a
 * cancel. A new user is first registered through the signup use case in a coroutine, while a
 * returning user succeeds at once. Both success paths are tracked in analytics and end in a
 * SignupLoginSuccess event.
 */
package ru.ixtefen.ui.onboarding.splash

import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import com.parse.ParseException
import com.parse.ParseUser
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ixtefen.ScreensSignupLogin
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.domain.signup.AuthType
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.onboarding.analytics.LoginSignupAnalyticsEvent
import ru.ixtefen.usecase.signup.SocialSingUpUseCase
import timber.log.Timber

class SplashViewModel @Inject constructor(
        private val router: Router,
        private val signupSocialUseCase: SocialSingUpUseCase,
        private val analyticsTracker: AnalyticsTracker
) : BaseViewModel<SplashViewState, SplashViewEvent>(SplashViewState.initialState) {

    fun goToEmailSignupLogin() {
        this.router.navigateTo(ScreensSignupLogin.signup())
    }

    fun onStartLoginWithSocialNetwork(): Job = publishLoading()

    fun onCancelingLoginWithSocialNetwork(): Job = publishNotLoading()

    fun onLoginWithGoogleFinished(user: ParseUser?, error: ParseException?) {
        onLoginWithSocialNetwork(AuthType.GOOGLE, user, error)
    }

    fun onLoginWithFacebookFinished(user: ParseUser?, error: ParseException?) {
        onLoginWithSocialNetwork(AuthType.FB, user, error)
    }

    private fun onLoginWithSocialNetwork(authType: AuthType, user: ParseUser?, error: ParseException?) {
        // The error is checked first, so a result with both a user and an error counts as a
        // failure.
        when {
            error != null -> {
                Timber.e("An error occurred when signing up/logging in with ${authType.value}: $error")
                publishNotLoading()
                publishEvent(SplashViewEvent.SignupLoginError)
            }
            user == null -> {
                Timber.d("Cancelled signup/login with ${authType.value}")
                publishNotLoading()
                publishEvent(SplashViewEvent.SignupLoginCancelled)
            }
            // isNew marks an account that Parse created during this login, so only that case runs
            // the signup use case.
            user.isNew -> {
                when (authType) {
                    AuthType.GOOGLE, AuthType.FB -> signupNewUser(authType, user)
                    else -> throw IllegalArgumentException("Unsupported social network authorization type: $authType")
                }
            }
            else -> {
                // A returning user is tracked right away, before the success event is published.
                analyticsTracker.trackEvent(LoginSignupAnalyticsEvent(authType))
                proceedAfterSignupLogin(authType)
            }
        }
    }

    private fun signupNewUser(authType: AuthType, user: ParseUser) {
        // The signup runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                signupSocialUseCase.signup(authType, user)
                analyticsTracker.trackEvent(LoginSignupAnalyticsEvent(authType))
                // Switching to Main ensures the success event is published on the main thread,
                // whatever thread the use case left it on.
                withContext(Dispatchers.Main) {
                    proceedAfterSignupLogin(authType)
                }
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Error signing up the user with social network $authType")
                publishNotLoading()
                publishEvent(SplashViewEvent.SignupLoginError)
            }
        }
    }

    /**
     * Both success paths end here: a returning user directly and a new user after signup.
     */
    internal fun proceedAfterSignupLogin(authType: AuthType) {
        publishEvent(SplashViewEvent.SignupLoginSuccess(authType))
    }

    /**
     * copy keeps every other field of the current state and changes only loading.
     */
    private fun publishLoading() =
            publishState(state.copy(loading = true))

    private fun publishNotLoading() =
            publishState(state.copy(loading = false))

    fun onBackPressed() {
        // exit closes the current screen in the splash container's router stack.
        this.router.exit()
    }
}
