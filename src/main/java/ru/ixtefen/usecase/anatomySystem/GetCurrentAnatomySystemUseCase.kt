/*
 * Resolves the anatomy system the current user has chosen by loading the user and the full system
 * list, then matching the user's stored id against that list. Its own companion lock serializes
 * calls here, separately from the list use case's lock, which getSystems takes again.
 */
package ru.ixtefen.usecase.anatomySystem

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.ixtefen.core.Failure
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import timber.log.Timber

class GetCurrentAnatomySystemUseCase @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getAnatomySystemsUseCase: GetAnatomySystemsUseCase,
    private val failureMapper: ParseExceptionToFailureMapper
) {
    companion object {
        private val mutex = Mutex()
    }

    suspend fun getCurrentAnatomySystem(): AnatomySystem? {
        return mutex.withLock {
            try {
                val user = getCurrentUserUseCase.getUser()
                // The list is fetched before the user is checked, so a missing user still costs a
                // systems load.
                val systems = getAnatomySystemsUseCase.getSystems()

                if (user == null) {
                    // Thrown inside the try, so this failure also goes through the catch and the
                    // failure mapper.
                    throw Failure.ApplicationFailure(
                        "Can't get current anatomy system: the current user is empty"
                    )
                }

                return@withLock when {
                    user.currentAnatomySystemId == null -> {
                        Timber.e("Can't get current anatomy system: the system hasn't been chosen yet")
                        null
                    }
                    systems.isEmpty() -> {
                        Timber.e("Can't get current anatomy system: the anatomy systems list is empty")
                        null
                    }
                    else -> {
                        // If the id matches no system, this returns null without logging, e.g. id
                        // "c" against systems "a" and "b"; id "b" yields system "b".
                        systems.firstOrNull { it.id == user.currentAnatomySystemId }
                    }
                }
            } catch (e: Throwable) {
                Timber.e(e, "Failed to get the current anatomy system")
                throw failureMapper.map(e)
            }
        }
    }
}
