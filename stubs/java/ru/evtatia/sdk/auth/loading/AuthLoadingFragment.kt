// Local stand-in for the payment SDK's AuthLoading screen (not the real SDK, whose sources the tree lacks):
// a plain fragment with the two members the AuthLoading*Reference files call.
package ru.evtatia.sdk.auth.loading

import androidx.fragment.app.Fragment

object AuthLoading {
    /** One-off events the screen is told to show; the tree names no kinds of them. */
    interface Effect
}

class AuthLoadingFragment : Fragment() {
    fun back() {
        parentFragmentManager.popBackStack()
    }

    /** This stand-in has no views, so an effect shows nothing. */
    fun showEffect(effect: AuthLoading.Effect) = Unit
}
