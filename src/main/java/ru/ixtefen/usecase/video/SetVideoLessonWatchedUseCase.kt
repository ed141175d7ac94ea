/*
 * Marks a video lesson watched for the signed-in user by creating one progress row that points at
 * the user, the lesson and its anatomy system. Before writing it loads the systems and the current
 * progress, so a lesson already listed as watched gets no second row. Errors in the write path are
 * logged and rethrown through the mapper.
 */
package ru.ixtefen.usecase.video

import com.parse.ParseObject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.ixtefen.core.Failure
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.VideoLesson
import ru.ixtefen.usecase.GetRemoteConfigUseCase
import ru.ixtefen.usecase.anatomySystem.GetAnatomySystemsUseCase
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.usecase.video.GetVideoLessonsProgressUseCase.Companion.KEY_LESSON_POINTER
import ru.ixtefen.usecase.video.GetVideoLessonsProgressUseCase.Companion.KEY_USER_POINTER
import ru.ixtefen.usecase.video.GetVideoLessonsProgressUseCase.Companion.TABLE_VIDEOS_PROGRESS
import ru.ixtefen.utils.appNotifications.AppNotification
import ru.ixtefen.utils.appNotifications.AppNotificationsRepository
import timber.log.Timber

class SetVideoLessonWatchedUseCase @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getLessonsProgressUseCase: GetVideoLessonsProgressUseCase,
    private val getAnatomySystemsUseCase: GetAnatomySystemsUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val appNotificationsRepository: AppNotificationsRepository,
    private val failureMapper: ParseExceptionToFailureMapper,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Records the lesson as watched by the current user, once; throws ApplicationFailure when there
     * is no user. The row is pinned under the key GetVideoLessonsProgressUseCase reads, so the
     * progress shows at once, and uploaded with saveEventually.
     */
    suspend fun setWatched(lesson: VideoLesson): Unit = withContext(dispatcher) {
        // The missing-user failure is thrown before the try block, so it reaches the caller
        // unlogged and unmapped.
        val userObject = getCurrentUserUseCase.getParseUserObject()
            ?: throw Failure.ApplicationFailure("Current user not found")
        try {
            // first throws when no loaded system has the lesson's anatomySystemId; the catch below
            // maps that error like any other.
            val anatomySystem = getAnatomySystemsUseCase.getSystems().first { it.id == lesson.anatomySystemId }
            // Nothing to do if the lesson is already watched
            if (getLessonsProgressUseCase.getProgress(anatomySystem).watchedLessons.any { it.id == lesson.id }) {
                // Returning here skips the pin, the upload and the change notification.
                return@withContext
            }
            // The tag is the table name, then the system id, then the user id in braces: system
            // abc and user u1 give the table name followed by abc{u1}. When the remote config
            // shows all videos, a fixed id replaces the system id.
            val tag = if (!getRemoteConfigUseCase.getRemoteConfig().isShowAllVideos) {
                "$TABLE_VIDEOS_PROGRESS${anatomySystem.id}{${userObject.objectId}}"
            } else {
                "${TABLE_VIDEOS_PROGRESS}J7Ajw2RARd{${userObject.objectId}}"
            }
            ParseObject(TABLE_VIDEOS_PROGRESS).apply {
                put(KEY_USER_POINTER, userObject)
                // A lesson or system without a parseObject fails here with a NullPointerException,
                // which is caught and mapped.
                put(KEY_LESSON_POINTER, lesson.parseObject!!)
                put(KEY_ANATOMY_SYSTEM_POINTER, anatomySystem.parseObject!!)
                pin(tag)
                saveEventually()
            }
            Timber.i("PARSE-I/O [W] $tag")
            // This is sent after the pin, so listeners that read the progress again see the new
            // row.
            appNotificationsRepository.notifyChanged(AppNotification.VideoLessonProgressChanged)
        } catch (e: Throwable) {
            Timber.e(e, "Failed to set the user's progress on videos")
            throw failureMapper.map(e)
        }
    }

    companion object {
        /**
         * The user and lesson column names come from GetVideoLessonsProgressUseCase; only the
         * system column is set here.
         */
        private const val KEY_ANATOMY_SYSTEM_POINTER = "anatomySystemPointer"
    }
}
