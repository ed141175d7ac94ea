/*
 * Pairs a video lesson with whether it has been watched.
 */
package ru.ixtefen.ui.videos.list

import ru.ixtefen.domain.VideoLesson

data class VideoLessonWithProgressViewState(
    val lesson: VideoLesson,
    val isWatched: Boolean
)
