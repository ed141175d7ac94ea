/*
 * Registers a new Parse user whose username and email are both the lowercased email, tagged with
 * the email auth type and the Android platform. The callback-based signUpInBackground is wrapped
 * in a cancellable coroutine, so signup suspends until the callback resumes it. On success, the
 * current user's installation is updated, and its objectId is stored and passed to Apphud along
 * with the email. On error, the exception is logged and mapped.
 */
package ru.ixtefen.usecase.signup

import com.apphud.sdk.Apphud
import com.apphud.sdk.ApphudUserPropertyKey
import com.parse.ParseUser
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.signup.AuthType
import ru.ixtefen.domain.signup.EmailSignupInfo
import ru.ixtefen.domain.signup.Platform
import ru.ixtefen.usecase.user.UserIdStorage
import timber.log.Timber

class EmailSignupUseCase @Inject constructor(
    private val failureMapper: ParseExceptionToFailureMapper,
    private val updateUserInstallationUseCase: UpdateUserInstallationUseCase
) {

    suspend fun signup(userInfo: EmailSignupInfo) {
        val email = userInfo.email.lowercase()
        val username = email

        val user = ParseUser().apply {
            setPassword(userInfo.password)
            setUsername(username)
            setEmail(email)
            put("authType", AuthType.EMAIL.value)
            put("platform", Platform.ANDROID.value)
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            user.signUpInBackground { ex ->
                when {
                    ex == null -> {
                        // Assumes the current user is set once signup succeeds.
                        ParseUser.getCurrentUser()!!.let { parseUser ->
                            updateUserInstallationUseCase.updateUser(parseUser)
                            UserIdStorage.userId = parseUser.objectId
                            val userId = parseUser.objectId
                            Apphud.updateUserId(userId)
                            Apphud.setUserProperty(ApphudUserPropertyKey.Email, email)
                            // The coroutine resumes only after the storage and Apphud updates, so
                            // callers see them done.
                            continuation.resume(Unit)
                        }
                    }
                    else -> {
                        Timber.e(ex, "Failed to signup via email")
                        continuation.resumeWithException(failureMapper.map(ex))
                    }
                }
            }
        }
    }
}
