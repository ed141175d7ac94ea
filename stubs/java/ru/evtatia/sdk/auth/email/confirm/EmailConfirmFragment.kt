// Local stand-in for the payment SDK's EmailConfirm screen (not the real SDK, whose sources the tree lacks):
// a plain fragment with the two members the EmailConfirm*Reference files call.
package ru.evtatia.sdk.auth.email.confirm

import androidx.fragment.app.Fragment

object EmailConfirm {
    /** One-off events the screen is told to show; the tree names no kinds of them. */
    interface Effect
}

class EmailConfirmFragment : Fragment() {
    fun back() {
        parentFragmentManager.popBackStack()
    }

    /** This stand-in has no views, so an effect shows nothing. */
    fun showEffect(effect: EmailConfirm.Effect) = Unit
}
