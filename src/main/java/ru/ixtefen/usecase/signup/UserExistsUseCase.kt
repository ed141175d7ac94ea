/*
 * Checks whether a Parse user with a given email exists by asking for the first user whose email
 * matches the lowercased input, bridging Parse's callback into a suspend function. A found row
 * gives true and OBJECT_NOT_FOUND gives false; any other ParseException is logged and thrown as
 * the mapped failure.
 */
package ru.ixtefen.usecase.signup

import com.parse.GetCallback
import com.parse.ParseException
import com.parse.ParseUser
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.ixtefen.core.ParseExceptionToFailureMapper
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// This use case is responsible for checking if user already exists
class UserExistsUseCase @Inject constructor(
    val failureMapper: ParseExceptionToFailureMapper,
) {

    // Check if user already exists
    suspend fun userExists(email: String): Boolean = suspendCancellableCoroutine { cont ->
        val query = ParseUser.getQuery()
        // The match is exact on the lowercased value, so only users saved with a lowercase email
        // are found.
        query.whereEqualTo("email", email.lowercase(Locale.ROOT))
        query.getFirstInBackground(object : GetCallback<ParseUser> {
            override fun done(user: ParseUser?, ex: ParseException?) {
                if (ex == null) {
                    cont.resume(true)
                } else if (ex.code == ParseException.OBJECT_NOT_FOUND) {
                    cont.resume(false)
                } else {
                    Timber.e(ex, "Failed to check if the user already exists")
                    cont.resumeWithException(failureMapper.map(ex))
                }
            }
        })
    }
}
