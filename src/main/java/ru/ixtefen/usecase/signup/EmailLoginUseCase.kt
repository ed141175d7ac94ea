/*
 * Logs a user in with a lowercased username and password, then updates that user's installation.
 * Failures are turned into domain failures.
 */
package ru.ixtefen.usecase.signup

import com.parse.ParseException
import com.parse.coroutines.parseLogIn
import javax.inject.Inject
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.signup.SignupLoginFailure
import timber.log.Timber

class EmailLoginUseCase @Inject constructor(
    private val failureMapper: ParseExceptionToFailureMapper,
    private val updateUserInstallationUseCase: UpdateUserInstallationUseCase
) {

    suspend fun login(userName: String, password: String) {
        try {
            // Lowercasing matches signup, which stores the lowercased email as the username.
            val user = parseLogIn(userName.lowercase(), password)
            updateUserInstallationUseCase.updateUser(user)
        } catch (ex: Throwable) {
            // An OBJECT_NOT_FOUND reply is reported as InvalidPassword without logging, while
            // every other error is logged and mapped.
            if (ex is ParseException && ex.code == ParseException.OBJECT_NOT_FOUND) {
                throw SignupLoginFailure.InvalidPassword
            }
            Timber.e(ex, "Failed to login a user")
            throw failureMapper.map(ex)
        }
    }
}
