/*
 * One-time outcomes shown on the splash screen; only success carries data, the auth type used.
 */
package ru.ixtefen.ui.onboarding.splash

import ru.ixtefen.domain.signup.AuthType

sealed class SplashViewEvent {
    object SignupLoginError : SplashViewEvent()
    object SignupLoginCancelled : SplashViewEvent()
    data class SignupLoginSuccess(val authType: AuthType) : SplashViewEvent()
    object ExceededInstallationsNumber : SplashViewEvent()
}
