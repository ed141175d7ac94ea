/*
 * A closed set of sign-up and login failures, each a singleton object, usable wherever a
 * Failure.OperationFailure is expected.
 */
package ru.ixtefen.domain.signup

import ru.ixtefen.core.Failure

sealed class SignupLoginFailure : Failure.OperationFailure() {
    object UserNameTaken : SignupLoginFailure()
    object EmailTaken : SignupLoginFailure()
    object InvalidToken : SignupLoginFailure()
    object EmailMissing : SignupLoginFailure()
    object InvalidPassword : SignupLoginFailure()
    object UserIsMissing : SignupLoginFailure()
}
