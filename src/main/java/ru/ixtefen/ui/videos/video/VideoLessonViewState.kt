/*
 * Holds the video screen's loading flag and streaming link, which toString prints as two lines.
 */
package ru.ixtefen.ui.videos.video

import kotlin.text.trimIndent

data class VideoLessonViewState(
    val isLoading: Boolean,
    val videoStreamingLink: String? = null
) {
    override fun toString(): String {
    return """
            Loading: $isLoading
            Video link: $videoStreamingLink
        """.trimIndent()
    }

    companion object {
        /**
         * Starts loading, with no link.
         */
        val initialState = VideoLessonViewState(true)
    }
}
