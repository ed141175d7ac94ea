/*
 * Reads the signed-in Parse user and converts it to a domain User through UserDto, recording its
 * objectId in UserIdStorage on each non-null read. The suspend variant waits for the user to
 * appear first, while the sync variant reads it once.
 */
package ru.ixtefen.usecase.user

import com.parse.ParseUser
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.ixtefen.domain.User
import ru.ixtefen.network.UserDto

class GetCurrentUserUseCase @Inject constructor() {

    suspend fun getUser(): User? {
        return getParseUser()?.let {
            UserIdStorage.userId = it.objectId
            UserDto(it).toDomain()
        }
    }

    fun getUserSync(): User? {
        return ParseUser.getCurrentUser()?.let {
            UserIdStorage.userId = it.objectId
            UserDto(it).toDomain()
        }
    }

    /** Polls for the current user up to 20 times, 100 ms apart, before giving up. */
    private suspend fun getParseUser(): ParseUser? {
        val maxWaitTime = 20

        var delayed = 0
        while (true) {
            // That makes up to 20 waits of 100 ms, about 2 s, after which a still-missing user
            // yields null.
            if (ParseUser.getCurrentUser() != null || delayed >= maxWaitTime) break
            delay(100)
            delayed++
        }
        return ParseUser.getCurrentUser()
    }

    fun getParseUserObject(): ParseUser? = ParseUser.getCurrentUser()
}
