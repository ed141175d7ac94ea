/*
 * Loads the current user's watched video lessons for one anatomy system and pairs them with that
 * system's total lesson count in the study language. getProgress holds a companion-level mutex and
 * switches to the injected dispatcher. It then queries the progress table by user, and also by
 * system unless remote config shows all videos, resolving the query through findLocallyOrRemotely
 * with a version key. Each row's lesson pointer is mapped to a lesson, and only lessons in the
 * study language count as watched.
 */
package ru.ixtefen.usecase.video

import android.util.Log
import com.parse.ParseObject
import com.parse.ParseQuery
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.VideoLessonsProgress
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.VideoLessonDtoMapper
import ru.ixtefen.usecase.GetRemoteConfigUseCase
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

class GetVideoLessonsProgressUseCase @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val lessonDtoMapper: VideoLessonDtoMapper,
    private val failureMapper: ParseExceptionToFailureMapper,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val contentVersionProvider: ContentVersionProvider,
    private val userPreferences: UserPreferencesRepository,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun getProgress(anatomySystem: AnatomySystem): VideoLessonsProgress {
        mutex.withLock {
            return withContext(dispatcher) {
                try {
                    // the totalCount is given according to the language the user selected for studying
                    val studyLanguage = userPreferences.videosLanguage.let(::getAvailableVideoLanguage)
                    val remoteConfig = getRemoteConfigUseCase.getRemoteConfig()
                    // A missing user throws inside the try, so it is logged and passed through
                    // failureMapper like any other error.
                    val user = getCurrentUserUseCase.getParseUserObject() ?: throw Failure.ApplicationFailure("Current user not found")

                    // The key joins table name, system id and user objectId in braces, e.g. system
                    // "abc", user "u1" gives "VideoProgressabc{u1}". In show-all mode a fixed
                    // segment replaces the system id, so every system shares one key.
                    val versionKey = if (!remoteConfig.isShowAllVideos) {
                        "$TABLE_VIDEOS_PROGRESS${anatomySystem.id}{${user.objectId}}"
                    } else {
                        "${TABLE_VIDEOS_PROGRESS}J7Ajw2RARd{${user.objectId}}"
                    }

                    val query = ParseQuery
                        .getQuery<ParseObject>(TABLE_VIDEOS_PROGRESS)
                        .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
                        .whereEqualTo(KEY_USER_POINTER, user)
                    if (!remoteConfig.isShowAllVideos) {
                        query.whereEqualTo("anatomySystemPointer", anatomySystem.parseObject)
                    }
                    // Including the pointer makes the lesson objects arrive with their fields
                    // loaded for the mapper.
                    query.include(KEY_LESSON_POINTER)

                    val response = query.findLocallyOrRemotely(contentVersionProvider, versionKey)

                    // Rows whose lesson pointer is null are dropped rather than failing the whole
                    // load.
                    val lessons = response.mapNotNull { item ->
                        val lessonObject = item.get(KEY_LESSON_POINTER) as ParseObject?
                        lessonObject?.let { lessonDtoMapper.map(it) }
                    }

                    Log.d("mylogs", "Videos with progress = $lessons")

                    VideoLessonsProgress(
                        totalLessonsNumber = anatomySystem.getTotalVideoLessonsInLanguage(studyLanguage),
                        watchedLessons = lessons.filter { it.language == studyLanguage }
                    )
                } catch (e: Throwable) {
                    Timber.e(e, "Failed to get the user's progress on videos")
                    // Because the throw happens inside withLock, the mutex is released before the
                    // mapped failure reaches the caller.
                    throw failureMapper.map(e)
                }
            }
        }
    }

    /**
     * Kazakh falls back to Russian videos, and any other unsupported language falls back to
     * English.
     */
    private fun getAvailableVideoLanguage(language: Language) = when (language) {
        Language.RUSSIAN,
        Language.ENGLISH,
        Language.GERMAN
        -> language
        Language.KAZAKH -> Language.RUSSIAN
        else -> Language.ENGLISH
    }

    companion object {
        const val TABLE_VIDEOS_PROGRESS = "VideoProgress"
        const val KEY_USER_POINTER = "userPointer"
        const val KEY_LESSON_POINTER = "videoItemPointer"

        // shared by all instances so that progress loads never run concurrently
        private val mutex = Mutex()
    }

}
