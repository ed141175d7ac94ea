/*
 * Stores the chosen anatomy system on the current user, records it as an Apphud user property, and
 * points the current installation at it, in that order on the injected dispatcher. A failure at
 * any step is logged and rethrown as the mapped failure, and the steps already done are not
 * undone.
 */
package ru.ixtefen.usecase.anatomySystem

import com.apphud.sdk.Apphud
import com.apphud.sdk.ApphudUserPropertyKey
import com.parse.ParseInstallation
import com.parse.ParseObject
import com.parse.ParseUser
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.ixtefen.core.ParseExceptionToFailureMapper
import timber.log.Timber

class SetAnatomySystemUseCase @Inject constructor(
    private val failureMapper: ParseExceptionToFailureMapper,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun setAnatomySystem(anatomySystemId: String) {
        val user = ParseUser.getCurrentUser()
        // The pointer carries only the class name and id, so no fetch happens here.
        val anatomySystemPointer = ParseObject.createWithoutData("AnatomySystem", anatomySystemId)
        user.put("anatomySystemPointer", anatomySystemPointer)

        withContext(dispatcher) {
            try {
                user.save()
                Apphud.setUserProperty(ApphudUserPropertyKey.CustomProperty("anatomySystem"), anatomySystemId)
                val installation = ParseInstallation.getCurrentInstallation()
                installation.put("anatomySystem", anatomySystemPointer)
                installation.save()
            } catch (e: Throwable) {
                Timber.e(e, "Failed to set the anatomy system")
                throw failureMapper.map(e)
            }
        }
    }
}
