/*
 * Turns Failure values into user-facing strings from the app's resources. map picks a string for
 * each Failure subtype. An OperationFailure is narrowed further: a SignupLoginFailure gets a
 * specific message, and any other operation failure falls back to the general error.
 */
package ru.ixtefen.ui.core

import android.content.Context
import ru.ixtefen.R
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.signup.SignupLoginFailure

class FailureToTextMapper(private val context: Context) {

    fun map(failure: Failure): String {
        // This when has no else branch, which compiles only because it covers every Failure
        // subtype, so adding a subtype means adding a branch here.
        return when (failure) {
            is Failure.NetworkFailure -> context.resources.getString(R.string.error_no_connection)
            is Failure.UnauthorizedFailure -> context.resources.getString(R.string.error_not_authorized)
            is Failure.ServerFailure -> context.resources.getString(R.string.error_general)
            is Failure.ApplicationFailure -> context.resources.getString(R.string.error_general)
            is Failure.OperationFailure -> mapOperationFailure(failure)
        }
    }

    private fun mapOperationFailure(failure: Failure.OperationFailure): String {
        return when(failure) {
            is SignupLoginFailure -> mapSignupFailure(failure)
            else -> context.resources.getString(R.string.error_general)
        }
    }

    private fun mapSignupFailure(signupLoginFailure: SignupLoginFailure): String {
        // The bare names are compared by equality, and this when also has no else branch, so every
        // SignupLoginFailure case must be listed.
        return when (signupLoginFailure) {
            SignupLoginFailure.EmailTaken -> context.resources.getString(R.string.error_user_taken)
            SignupLoginFailure.EmailMissing -> context.resources.getString(R.string.error_email_missing)
            // A wrong password and a missing user show the same message.
            SignupLoginFailure.InvalidPassword, SignupLoginFailure.UserIsMissing -> context.resources.getString(
                R.string.error_wrong_password)
            SignupLoginFailure.InvalidToken -> context.resources.getString(R.string.error_invalid_token)
            // A taken user name reuses the taken-email text.
            SignupLoginFailure.UserNameTaken -> context.resources.getString(R.string.error_user_taken)
        }
    }
}
