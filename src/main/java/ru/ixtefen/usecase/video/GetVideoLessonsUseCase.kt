/*
 * Loads video lessons from Parse "VideoItem" objects on the injected dispatcher and maps each one
 * to a VideoLesson with the DTO mapper. The list query checks remote config to decide whether to
 * filter by anatomy system. It then keeps only lessons in a supported language and orders them.
 * Both queries go through findLocallyOrRemotely with the content version provider. Any throwable
 * is logged and rethrown as the failure mapper's result.
 */
package ru.ixtefen.usecase.video

import android.util.Log

import com.parse.ParseObject
import com.parse.ParseQuery

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.VideoLesson
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.VideoLessonDtoMapper
import ru.ixtefen.usecase.GetRemoteConfigUseCase
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository

import timber.log.Timber

class GetVideoLessonsUseCase @Inject constructor(
    private val dtoMapper: VideoLessonDtoMapper,
    private val failureMapper: ParseExceptionToFailureMapper,
    private val userPreferences: UserPreferencesRepository,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val contentVersionProvider: ContentVersionProvider,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun getVideoLessons(
        anatomySystem: AnatomySystem,
        language: Language? = null
    ): List<VideoLesson> {
        return withContext(dispatcher) {
            try {
                // An explicit language argument wins; when it is null, the user's stored video
                // language is used.
                val videosLanguage = language ?: userPreferences.videosLanguage
                Log.d("mylogs", "Loading videos by language ${videosLanguage}")
                val config = getRemoteConfigUseCase.getRemoteConfig()
                val parseQuery =
                    ParseQuery.getQuery<ParseObject>("VideoItem")
                        .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
                // When the config shows all videos, the anatomy system filter is skipped, so the
                // anatomySystem argument has no effect and every VideoItem up to the limit is
                // returned.
                if (!config.isShowAllVideos)
                    parseQuery.whereEqualTo(
                        "anatomySystemPointer", anatomySystem.parseObject
                    )
                val parseObjectResults = parseQuery.findLocallyOrRemotely(
                    contentVersionProvider
                )
                val videos = parseObjectResults
                    .map(dtoMapper::map)
                    .filter { it.language == getAvailableVideoLanguage(videosLanguage) }
                Log.d("mylogs", "Loaded by language videos = ${videos}")
                // With more than one lesson lacking a display order, fall back to creation date
                val displayOrdersCount = videos.count { it.displayOrder == 0 }
                // Display orders 0, 2, 1 have one zero and sort to 0, 1, 2, while 0, 0, 3 sort by
                // createdAt instead; an empty list has zero zeros and stays empty.
                if (displayOrdersCount <= 1)
                    videos.sortedBy { it.displayOrder }
                else
                    videos.sortedBy { it.createdAt }
            } catch (e: Throwable) {
                Timber.e(e, "Failed to get videos")
                throw failureMapper.map(e)
            }
        }
    }

    /**
     * Only RUSSIAN, ENGLISH and GERMAN lessons exist as targets: KAZAKH maps to RUSSIAN and every
     * other language maps to ENGLISH.
     */
    private fun getAvailableVideoLanguage(language: Language): Language {
        return when(language) {
            Language.RUSSIAN, Language.ENGLISH, Language.GERMAN -> language
            Language.KAZAKH -> Language.RUSSIAN
            else -> Language.ENGLISH
        }
    }

    suspend fun getVideoLessonById(lessonId: String): VideoLesson {
        return withContext(dispatcher) {
            try {
                val parseQuery = ParseQuery.getQuery<ParseObject>("VideoItem")
                    .whereEqualTo("objectId", lessonId)
                val result = parseQuery.findLocallyOrRemotely(contentVersionProvider)
                // When no object matches the ID, first() throws NoSuchElementException, which the
                // catch logs and rethrows through the failure mapper.
                result.map(dtoMapper::map).first()
            } catch (e: Throwable) {
                Timber.e(e, "Failed to get video lesson with ID=$lessonId")
                throw failureMapper.map(e)
            }
        }
    }
}
