/*
 * Closed set of outcomes a signup/login screen can receive: a wrapped failure, a success carrying
 * the auth type, or one of several data-free validation and recovery results.
 */
package ru.ixtefen.ui.onboarding.signuplogin

import ru.ixtefen.core.Failure
import ru.ixtefen.domain.signup.AuthType

sealed class SignupLoginViewEvent {

    data class SignupLoginFailure(val failure: Failure) : SignupLoginViewEvent()

    /**
     * isLanguageSelected is false unless the sender passes it explicitly.
     */
    data class SignupLoginSuccess(
        val authType: AuthType,
        val isLanguageSelected: Boolean = false
    ) : SignupLoginViewEvent()

    /**
     * Data-free cases are singletons, compared by identity.
     */
    object InvalidEmail : SignupLoginViewEvent()

    object InvalidPassword : SignupLoginViewEvent()

    object EmailNotFound : SignupLoginViewEvent()

    object PasswordRecoveryLinkSent : SignupLoginViewEvent()

    object ExceededInstallationsNumber : SignupLoginViewEvent()
}
