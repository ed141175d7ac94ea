/*
 * Runs an email-first sign-in screen: the user enters an email, the password field opens, and a
 * valid password triggers an account lookup that chooses login or signup. Outcomes go out as view
 * events. Field focus, password-field visibility and the loading flag live in an immutable state
 * that each step replaces with a modified copy. Network calls run in coroutines on the view model
 * scope, and both catch blocks clear loading before emitting the failure event.
 */
package ru.ixtefen.ui.onboarding.signuplogin

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.ixtefen.Screens
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.User
import ru.ixtefen.domain.signup.AuthType
import ru.ixtefen.domain.signup.EmailSignupInfo
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.core.isValidEmail
import ru.ixtefen.ui.languages.model.LanguageSelectionNavigation
import ru.ixtefen.ui.onboarding.analytics.LoginSignupAnalyticsEvent
import ru.ixtefen.usecase.signup.EmailLoginUseCase
import ru.ixtefen.usecase.signup.EmailSignupUseCase
import ru.ixtefen.usecase.signup.ForgotPasswordUseCase
import ru.ixtefen.usecase.signup.UserExistsUseCase
import ru.ixtefen.usecase.user.GetCurrentUserUseCase

class SignupLoginViewModel @Inject constructor(
    private val router: Router,
    private val emailSignupUseCase: EmailSignupUseCase,
    private val userExistsUseCase: UserExistsUseCase,
    private val emailLoginUseCase: EmailLoginUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val forgotPasswordUseCase: ForgotPasswordUseCase,
    private val analyticsTracker: AnalyticsTracker
) : BaseViewModel<SignupLoginViewState, SignupLoginViewEvent>(SignupLoginViewState.initialState) {

    /**
     * Branch order matters. The email is checked first, and a still-closed password field is only
     * opened, without checking the password. The password is validated only once the field is
     * open, and only then is the account looked up. After onEmailChanged has seen a valid email,
     * the field is already open, so the first click goes straight to password validation.
     */
    fun onNextClicked(email: String, password: String) {
        when {
            !email.isValidEmail() -> publishEvent(SignupLoginViewEvent.InvalidEmail)
            !state.passwordFieldEnabled -> proceedToEnterPassword()
            state.passwordFieldEnabled && !password.isValidPassword() -> publishEvent(SignupLoginViewEvent.InvalidPassword)
            else -> loginOrSignup(email, password)
        }
    }

    /**
     * Editing the email closes the password field again whenever the email becomes invalid, and
     * clears both focus requests.
     */
    fun onEmailChanged(email: String) {
        publishState(
            state.copy(
                passwordFieldEnabled = email.isValidEmail(),
                focusToEmailAndKeyboard = false,
                focusToPasswordAndKeyboard = false
            )
        )
    }

    /**
     * Checks that the account exists before requesting a reset link, so an unknown email yields
     * EmailNotFound instead of a reset request. A Failure from either call clears loading and is
     * reported as a failure event.
     */
    fun onResetPassword(email: String) {
        if (!email.isValidEmail()){
            publishEvent(SignupLoginViewEvent.InvalidEmail)
            return
        }
        publishLoading()
        viewModelScope.launch {
            try {
                val userExists = userExistsUseCase.userExists(email)
                if (userExists) {
                    forgotPasswordUseCase.requestPasswordReset(email)
                    publishNotLoading()
                    publishEvent(SignupLoginViewEvent.PasswordRecoveryLinkSent)
                } else {
                    publishNotLoading()
                    publishEvent(SignupLoginViewEvent.EmailNotFound)
                }
            } catch (throwable: Failure) {
                publishNotLoading()
                publishEvent(SignupLoginViewEvent.SignupLoginFailure(throwable))
            }
        }
    }

    fun selectUserLanguage() {
        router.navigateTo(Screens.selectLanguage(LanguageSelectionNavigation.REGISTRATION))
    }

    fun onBackPressed() {
        router.exit()
    }

    /**
     * Opens the password field and moves focus and keyboard to it.
     */
    private fun proceedToEnterPassword() {
        publishState(
            state.copy(
                passwordFieldEnabled = true,
                focusToEmailAndKeyboard = false,
                focusToPasswordAndKeyboard = true
            )
        )
    }

    /**
     * Login and signup are awaited inside this try, so a Failure thrown by either of them is also
     * caught and reported here.
     */
    private fun loginOrSignup(email: String, password: String) {
        publishLoading()
        viewModelScope.launch {
            try {
                val userExists = userExistsUseCase.userExists(email)

                if (userExists) {
                    Log.d("mylogs", "User exists, login process")
                    login(email, password)
                } else {
                    Log.d("mylogs", "User doesnt exist, registration process")
                    signup(email, password)
                }
            } catch (throwable: Failure) {
                publishNotLoading()
                publishEvent(SignupLoginViewEvent.SignupLoginFailure(throwable))
            }
        }
    }

    /**
     * Registers with the email also used as the user name, then reads the current user.
     * isUserLanguageSelected is false when there is no user or the user has no language, and the
     * success event carries it.
     */
    private suspend fun signup(email: String, password: String) {
        val info = EmailSignupInfo(
            email, password,
            userName = email
        )
        emailSignupUseCase.signup(info)
        val currentUser: User? = getCurrentUserUseCase.getUser()
        val isUserLanguageSelected = currentUser?.userLanguage != null
        Log.d(
            "mylogs", "Current user = ${currentUser?.userName} and" +
                    " isUserLanguageSelected = $isUserLanguageSelected " +
                    "language = ${currentUser?.userLanguage}"
        )
        analyticsTracker.trackEvent(LoginSignupAnalyticsEvent(AuthType.EMAIL))
        publishEvent(SignupLoginViewEvent.SignupLoginSuccess(AuthType.EMAIL, isUserLanguageSelected))
    }

    /**
     * After authentication this follows the same steps as signup: read the user, derive the
     * language flag, track and publish success.
     */
    private suspend fun login(email: String, password: String) {
        emailLoginUseCase.login(email, password)
        val currentUser: User? = getCurrentUserUseCase.getUser()
        val isUserLanguageSelected = currentUser?.userLanguage != null
        Log.d(
            "mylogs",
            "Current user = ${currentUser?.userName} and isUserLanguageSelected = $isUserLanguageSelected  language = ${currentUser?.userLanguage}"
        )
        analyticsTracker.trackEvent(LoginSignupAnalyticsEvent(AuthType.EMAIL))
        publishEvent(SignupLoginViewEvent.SignupLoginSuccess(AuthType.EMAIL, isUserLanguageSelected))
    }

    /**
     * Requires 8 to 50 non-whitespace characters with at least one digit, one lowercase and one
     * uppercase ASCII letter. For example, "Abcdefg1" matches, "abcdefg1" fails for lack of an
     * uppercase letter, and "Abc def1" fails on the space.
     */
    private fun String.isValidPassword(): Boolean {
        val strongPwdRegex = "^" +
                "(?=.*[0-9])" +         //at least 1 digit
                "(?=.*[a-z])" +         //at least 1 lower case letter
                "(?=.*[A-Z])" +         //at least 1 upper case letter
                "(?=\\S+$)" +           //no white spaces
                ".{8,50}" +             //at least 8 characters and max 50 characters
                "$"
        return strongPwdRegex.toRegex().matches(this)
    }

    /**
     * Both helpers replace only the loading flag in a copy of the current state.
     */
    private fun publishLoading() = publishState(state.copy(loading = true))

    private fun publishNotLoading() = publishState(state.copy(loading = false))
}
