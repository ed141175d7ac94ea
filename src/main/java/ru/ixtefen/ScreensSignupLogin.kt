/*
 * Builds Cicerone screens for the splash and signup/login flow; splash forwards its logout flag,
 * while signup passes no arguments.
 */
package ru.ixtefen

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.ixtefen.ui.onboarding.signuplogin.SignupLoginFragment
import ru.ixtefen.ui.onboarding.splash.SplashFragment

internal object ScreensSignupLogin {
    fun splash(isUserLogout: Boolean = false) = FragmentScreen {
        SplashFragment.newInstance(isUserLogout)
    }

    fun signup() = FragmentScreen {
        SignupLoginFragment()
    }
}
