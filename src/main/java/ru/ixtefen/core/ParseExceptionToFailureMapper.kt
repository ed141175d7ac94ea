/*
 * Turns any throwable into a Failure: existing Failures pass through unchanged, Parse SDK errors
 * are mapped by their code, and anything else is wrapped.
 */
package ru.ixtefen.core

import com.parse.ParseException

import java.util.concurrent.CancellationException

import ru.ixtefen.domain.signup.SignupLoginFailure

class ParseExceptionToFailureMapper {
    
    fun map(exception: Throwable? = null): Failure {
        // Rethrown so that coroutine cancellation is not turned into a failure.
        if (exception is CancellationException) throw exception
        
        // A null or unknown exception reaches the else branch and gives an ApplicationFailure.
        return when (exception) {
            is Failure -> exception
            is ParseException -> mapParseException(exception)
            else -> Failure.ApplicationFailure(cause = exception)
        }
    }
    
    private fun mapParseException(parseException: ParseException): Failure = when (parseException.code) {
        ParseException.INVALID_SESSION_TOKEN -> SignupLoginFailure.InvalidToken
        ParseException.USERNAME_TAKEN -> SignupLoginFailure.UserNameTaken
        ParseException.EMAIL_TAKEN -> SignupLoginFailure.EmailTaken
        ParseException.EMAIL_MISSING -> SignupLoginFailure.EmailMissing
        // Only connection errors become NetworkFailure, keeping Parse's message; unlisted codes
        // become ApplicationFailure.
        ParseException.CONNECTION_FAILED -> Failure.NetworkFailure(message = parseException.message, cause = parseException)
        else -> Failure.ApplicationFailure(cause = parseException)
    }
}
