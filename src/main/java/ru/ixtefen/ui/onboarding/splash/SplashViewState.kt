/*
 * Splash screen state, holding a single loading flag that starts as false.
 */
package ru.ixtefen.ui.onboarding.splash

data class SplashViewState(
        val loading: Boolean,
) {
    companion object {
        val initialState =
                SplashViewState(
                        loading = false
                )
    }
}
