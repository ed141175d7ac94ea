/*
 * Resolves a streaming link for a video lesson and publishes it as screen state, or reports
 * problems as one-off events. Both loaders run in viewModelScope. Each fetches the lessons of the
 * current anatomy system, finds one lesson and asks serverInfoUseCase.isDefaultLocation, then
 * calls getYandexVideoLink or getVimeoVideoLink. A Failure thrown by any of these steps is logged
 * and published as VideoLessonFailure.
 */
package ru.ixtefen.ui.videos.video

import android.util.Log

import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.ixtefen.core.Failure
import ru.ixtefen.domain.VideoLesson
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.serverInfo.ServerInfoUseCase
import ru.ixtefen.usecase.video.GetVideoLessonsUseCase
import ru.ixtefen.usecase.video.GetVideoStreamingLinkUseCase

import timber.log.Timber

/**
 * Shows a video lesson's streaming link
 */
class VideoLessonViewModel @Inject constructor(
    private val getStreamingLinkUseCase: GetVideoStreamingLinkUseCase,
    private val getLessonsUseCase: GetVideoLessonsUseCase,
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val serverInfoUseCase: ServerInfoUseCase
) : BaseViewModel<VideoLessonViewState, VideoLessonViewEvent>(VideoLessonViewState.initialState) {

    /**
     * Finds the lesson by its id among the current system's lessons before any link is requested.
     */
    fun loadByLessonId(lessonId: String) {
        viewModelScope.launch {
            try {
                val currentSystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()!!
                val lesson: VideoLesson? = getLessonsUseCase.getVideoLessons(currentSystem).firstOrNull { it.id == lessonId }
                // An unknown id ends the coroutine with VideoLessonNotFoundFailure and no new
                // state, so isLoading stays as it was.
                if (lesson == null) {
                    publishEvent(VideoLessonViewEvent.VideoLessonNotFoundFailure(lessonId))
                    return@launch
                }
                Log.d("mylogs", "Video lesson = $lesson")
                // The location is checked only after a lesson is found, so a missing lesson skips
                // this call.
                val isRussianIp = serverInfoUseCase.isDefaultLocation()
                // Yandex is used only for the default location and when the lesson has a Yandex id; Vimeo otherwise
                val videoStreamingLink = if (isRussianIp && !lesson.yandexVideoId.isNullOrBlank()) {
                    getStreamingLinkUseCase.getYandexVideoLink(yandexVideoId = lesson.yandexVideoId)
                } else {
                    getStreamingLinkUseCase.getVimeoVideoLink(vimeoVideoId = lesson.vimeoVideoId.orEmpty())
                }
                Log.d("mylogs", "Final video streaming URL: $videoStreamingLink")
                // Only this success path sets isLoading to false; the not-found and failure paths
                // publish events only.
                publishState(state.copy(isLoading = false, videoStreamingLink = videoStreamingLink))
            } catch (failure: Failure) {
                Timber.e(failure, "Failed to get a video link for lessonId=${lessonId}")
                publishEvent(VideoLessonViewEvent.VideoLessonFailure(failure))
            }
        }
    }

    /**
     * Matches videoId against both ids of each lesson; unlike loadByLessonId, finding no lesson is
     * not an error.
     */
    fun loadByVideoId(videoId: String) {
        viewModelScope.launch {
            try {
                val currentSystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()!!
                val lesson = getLessonsUseCase.getVideoLessons(currentSystem).firstOrNull {
                    it.vimeoVideoId == videoId || it.yandexVideoId == videoId
                }
                val isRussianIp = serverInfoUseCase.isDefaultLocation()
                Log.d("mylogs", "loadByVideoId - User isRussianIp: $isRussianIp")
                // Example: if videoId matches no lesson, lesson is null and the else branch passes
                // videoId itself to getVimeoVideoLink, whatever the location.
                val videoStreamingLink = if (isRussianIp && lesson != null && !lesson.yandexVideoId.isNullOrBlank()) {
                    getStreamingLinkUseCase.getYandexVideoLink(yandexVideoId = lesson.yandexVideoId)
                } else {
                    getStreamingLinkUseCase.getVimeoVideoLink(vimeoVideoId = videoId)
                }
                Log.d("mylogs", "loadByVideoId - Final video streaming URL: $videoStreamingLink")
                publishState(state.copy(isLoading = false, videoStreamingLink = videoStreamingLink))
            } catch (failure: Failure) {
                // Same handling as loadByLessonId, but the log names the video id.
                Timber.e(failure, "Failed to get a video link for videoId=${videoId}")
                publishEvent(VideoLessonViewEvent.VideoLessonFailure(failure))
            }
        }
    }
}
