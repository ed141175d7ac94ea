/*
 * Writes profile fields onto a Parse user and saves it on the injected dispatcher, bridging the
 * blocking save into a suspend call. updateInfo also updates the installation record after saving,
 * while updateUserLanguage only saves. Both record the user's objectId in UserIdStorage before
 * saving, and any failure is logged and rethrown as the mapper's failure.
 */
package ru.ixtefen.usecase.user

import com.parse.ParseUser
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.signup.AuthType
import ru.ixtefen.domain.signup.Platform
import ru.ixtefen.usecase.signup.UpdateUserInstallationUseCase
import timber.log.Timber

class UpdateUserInfoUseCase @Inject constructor(
    private val failureMapper: ParseExceptionToFailureMapper,
    private val updateUserInstallationUseCase: UpdateUserInstallationUseCase,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun updateInfo(
        authType: AuthType,
        displayName: String?,
        email: String?,
        emailSocial: String?,
        avatarUrl: String?,
        user: ParseUser? = null,
    ) {
        // An explicitly passed user takes precedence over the current one.
        val parseUser = user ?: ParseUser.getCurrentUser()

        parseUser.put("authType", authType.value)
        parseUser.put("platform", Platform.ANDROID.value)

        // Null or blank optional values are skipped, so existing fields keep their values rather
        // than being cleared, and emails are lowercased before storing.
        if (!email.isNullOrBlank()) {
            parseUser.email = email.lowercase()
        }
        if (!displayName.isNullOrBlank()) {
            parseUser.put("name", displayName)
        }
        if (!emailSocial.isNullOrBlank()) {
            parseUser.put("emailAtSocialProfile", emailSocial.lowercase())
        }
        if (!avatarUrl.isNullOrBlank()) {
            parseUser.put("image", avatarUrl)
        }
        UserIdStorage.userId = parseUser.objectId

        withContext(dispatcher) {
            // The block body runs synchronously, so the save and installation update block the
            // dispatcher's thread and the coroutine resumes once both finish.
            suspendCancellableCoroutine<Unit> { cont ->
                try {
                    parseUser.save()
                    // Runs only after a successful save, and an exception from either step is
                    // caught below.
                    updateUserInstallationUseCase.updateUser(parseUser)
                    cont.resume(Unit)
                } catch (e: Throwable) {
                    Timber.e(e, "Failed to update the user's info")
                    cont.resumeWithException(failureMapper.map(e))
                }
            }
        }
    }

    suspend fun updateUserLanguage(selectedLanguage: String) {
        val currentUser = ParseUser.getCurrentUser()
        currentUser.put("language", selectedLanguage)
        UserIdStorage.userId = currentUser.objectId
        withContext(dispatcher) {
            suspendCancellableCoroutine<Unit> { cont ->
                try {
                    currentUser.save()
                    cont.resume(Unit)
                } catch (e: Throwable) {
                    Timber.e(e, "Failed to update the user's language")
                    cont.resumeWithException(failureMapper.map(e))
                }
            }
        }
    }
}
