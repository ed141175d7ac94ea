/*
 * Decides whether the current user still has to choose an anatomy system, reading the user once
 * without waiting.
 */
package ru.ixtefen.usecase.user

import javax.inject.Inject
import ru.ixtefen.domain.signup.SignupLoginFailure
import ru.ixtefen.domain.User

class MustSelectSystemUseCase @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
) {

    /** True, if current user didn't select its anatomyId yet */
    @Throws(SignupLoginFailure.UserIsMissing::class)
    fun mustSelect(): Boolean {
        // A missing user is thrown as an error rather than reported as false.
        val user = getCurrentUserUseCase.getUserSync() ?: throw SignupLoginFailure.UserIsMissing
        return user.currentAnatomySystemId == null
    }
}
