/*
 * Sealed set of video lesson screen events, covering a general failure or a lesson id that was not
 * found.
 */
package ru.ixtefen.ui.videos.video

import ru.ixtefen.core.Failure

sealed class VideoLessonViewEvent {

    data class VideoLessonFailure(val failure: Failure? = null) : VideoLessonViewEvent()
    data class VideoLessonNotFoundFailure(val videoLessonId: String) : VideoLessonViewEvent()
}
