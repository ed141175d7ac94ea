/*
 * Asks Parse to send a password-reset email for the lowercased address, suspending until the
 * background callback reports back.
 */
package ru.ixtefen.usecase.signup

import com.parse.ParseUser
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.ixtefen.core.ParseExceptionToFailureMapper
import timber.log.Timber

class ForgotPasswordUseCase @Inject constructor(
    private val failureMapper: ParseExceptionToFailureMapper
) {

    suspend fun requestPasswordReset(email: String) {
        suspendCancellableCoroutine<Unit> { continuation ->
            ParseUser.requestPasswordResetInBackground(email.lowercase()) { ex ->
                when {
                    // A null exception means the request succeeded. Any other result is logged and
                    // rethrown to the caller as a mapped failure.
                    ex == null -> continuation.resume(Unit)
                    else -> {
                        Timber.e(ex, "Failed to request a password reset")
                        continuation.resumeWithException(failureMapper.map(ex))
                    }
                }
            }
        }

    }
}
