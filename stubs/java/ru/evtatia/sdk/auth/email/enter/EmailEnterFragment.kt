// Local stand-in for the payment SDK's EmailEnter screen (not the real SDK, whose sources the tree lacks):
// a plain fragment with the two members the EmailEnter*Reference files call.
package ru.evtatia.sdk.auth.email.enter

import androidx.fragment.app.Fragment

object EmailEnter {
    /** One-off events the screen is told to show; the tree names no kinds of them. */
    interface Effect
}

class EmailEnterFragment : Fragment() {
    fun back() {
        parentFragmentManager.popBackStack()
    }

    /** This stand-in has no views, so an effect shows nothing. */
    fun showEffect(effect: EmailEnter.Effect) = Unit
}
