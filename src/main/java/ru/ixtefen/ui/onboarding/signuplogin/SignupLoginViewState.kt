/*
 * Immutable screen state that the view model replaces with copies; the initial value has empty
 * fields, a closed password field and focus requested on the email.
 */
package ru.ixtefen.ui.onboarding.signuplogin

data class SignupLoginViewState(
        val email: String,
        val password: String,
        val passwordFieldEnabled: Boolean,
        val focusToEmailAndKeyboard: Boolean,
        val focusToPasswordAndKeyboard: Boolean,
        val loading: Boolean
) {
    companion object {
        val initialState = SignupLoginViewState(
                email = "",
                password = "",
                passwordFieldEnabled = false,
                focusToEmailAndKeyboard = true,
                focusToPasswordAndKeyboard = false,
                loading = false
        )
    }
}
