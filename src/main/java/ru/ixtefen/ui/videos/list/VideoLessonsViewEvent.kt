/*
 * Events the lessons screen emits: a failure with an optional cause, or a request to play a
 * lesson.
 */
package ru.ixtefen.ui.videos.list

import ru.ixtefen.core.Failure

sealed class VideoLessonsViewEvent {
    data class VideoLessonsFailure(val failure: Failure? = null) : VideoLessonsViewEvent()
    /**
     * Any of the three video ids may be null.
     */
    data class PlayVideoLesson(
        val lessonId: String,
        val vimeoVideoId: String?,
        val youtubeVideoId: String?,
        val yandexVideoId: String?
    ) : VideoLessonsViewEvent()
}
