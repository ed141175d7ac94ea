// Local stand-in for the payment SDK's PassportProfile screen (not the real SDK, whose sources the tree lacks):
// a plain fragment with the two members the PassportProfile*Reference files call.
package ru.evtatia.sdk.auth.passport

import androidx.fragment.app.Fragment

object PassportProfile {
    /** One-off events the screen is told to show; the tree names no kinds of them. */
    interface Effect
}

class PassportProfileFragment : Fragment() {
    fun back() {
        parentFragmentManager.popBackStack()
    }

    /** This stand-in has no views, so an effect shows nothing. */
    fun showEffect(effect: PassportProfile.Effect) = Unit
}
