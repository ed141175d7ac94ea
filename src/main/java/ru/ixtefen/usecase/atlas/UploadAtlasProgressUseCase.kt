/*
 * Records whether the current user answered an Atlas test correctly, as an "AtlasTestsProgress"
 * Parse object kept in a local pin and on the server. upload resolves the current anatomy system
 * and user, loads that user's progress records, and looks for the one whose article pointer maps
 * to the given article id. An existing record is rewritten only when its stored answer differs,
 * and a missing one is created by uploadNewProgress. Each write posts AtlasProgressChanged, while
 * lookup and write errors are logged and rethrown through the failure mapper.
 */
package ru.ixtefen.usecase.atlas

import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import ru.ixtefen.core.AnatomySystemNotFoundFailure
import ru.ixtefen.core.Failure
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.AtlasArticleDtoMapper
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely
import ru.ixtefen.utils.appNotifications.AppNotification
import ru.ixtefen.utils.appNotifications.AppNotificationsRepository

import timber.log.Timber

class UploadAtlasProgressUseCase @Inject constructor(
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val appNotificationsRepository: AppNotificationsRepository,
    private val articleDtoMapper: AtlasArticleDtoMapper,
    private val failureMapper: ParseExceptionToFailureMapper,
    private val contentVersionProvider: ContentVersionProvider,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The Parse query, pin and mapping calls run inside withContext on the injected dispatcher, so
     * the caller's context is never used for them.
     */
    suspend fun upload(articleId: String, articleParse: ParseObject, isCorrectAnswer: Boolean): Unit = withContext(dispatcher) {
        // A missing system or user is thrown as is, before either try block, so these two failures
        // skip the failure mapper.
        val system = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
            ?: throw AnatomySystemNotFoundFailure()

        val user = getCurrentUserUseCase.getParseUserObject()
            ?: throw Failure.ApplicationFailure("Current user not found")

        // For system id "7" and user objectId "u1" this gives "AtlasTestsProgress7{u1}"; the same
        // name goes to the lookup and to every pin below.
        val pinName = "AtlasTestsProgress${system.id}{${user.objectId}}"
        val progress = try {
            // include loads the article behind each pointer, so the mapper below can read it
            // without another fetch.
            ParseQuery.getQuery<ParseObject>("AtlasTestsProgress")
                .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
                .whereEqualTo(KEY_USER_POINTER, user)
                .include("atlasItemPointer")
                .findLocallyOrRemotely(contentVersionProvider, pinName)
        } catch (e: Throwable) {
            Timber.e(e, "Failed to get the user's progress on Atlas")
            throw failureMapper.map(e)
        }
        try {
            val progressObject = progress.find {
                // A record without an article pointer is skipped rather than failing the search;
                // with several matches, find returns the first.
                val pointer = it["atlasItemPointer"] as ParseObject? ?: return@find false
                val remoteArticleId = articleDtoMapper.map(pointer).id
                remoteArticleId == articleId
            }
            if (progressObject != null) {
                // we have some progress on the given test
                if (progressObject.getBoolean(KEY_ANSWER_CORRECT) != isCorrectAnswer) {
                    // the new answer is different than the cached one
                    progressObject.put(KEY_ANSWER_CORRECT, isCorrectAnswer)
                    progressObject.saveEventually() // remotely
                    progressObject.pin(pinName) // locally
                    progressObject.saveEventually() // saved once more after pinning
                    // Listeners are notified only after a real change; an identical answer leaves
                    // the record and the notification untouched.
                    appNotificationsRepository.notifyChanged(AppNotification.AtlasProgressChanged)
                } else {
                    // we don't need to remotely update or upload anything since the answer has not changed
                }
            } else {
                // we don't have any progress on the given test
                uploadNewProgress(
                    parseUser = user,
                    pinName = pinName,
                    anatomySystem = system,
                    articleParse = articleParse,
                    correctAnswer = isCorrectAnswer
                )
                appNotificationsRepository.notifyChanged(AppNotification.AtlasProgressChanged)
            }
        } catch (e: Throwable) {
            Timber.e(e, "Failed to get the user's progress on Atlas")
            throw failureMapper.map(e)
        }
    }

    /**
     * Pins the new record under the shared pin name before queueing its server save, so it is
     * present locally even while offline.
     */
    @Throws(ParseException::class)
    private fun uploadNewProgress(
        parseUser: ParseUser,
        pinName: String,
        anatomySystem: AnatomySystem,
        articleParse: ParseObject,
        correctAnswer: Boolean
    ) {
        val progressObject = ParseObject("AtlasTestsProgress")
        progressObject.put(KEY_USER_POINTER, parseUser)
        progressObject.put("atlasItemPointer", articleParse)
        // The system's Parse object must be non-null; otherwise this throws, and upload's catch
        // maps the error like any other.
        progressObject.put("anatomySystemPointer", anatomySystem.parseObject!!)
        progressObject.put(KEY_ANSWER_CORRECT, correctAnswer)
        progressObject.pin(pinName)
        progressObject.saveEventually()
        Timber.i("PARSE-I/O [W] $pinName")
    }

    companion object {
        /**
         * Both keys are shared by the user filter in upload and by the fields written here, so
         * renaming one must keep the two in step.
         */
        private const val KEY_USER_POINTER = "userPointer"
        private const val KEY_ANSWER_CORRECT = "answeredCorrect"
    }
}
