/*
 * Snapshot of the lessons screen state that the controller renders.
 */
package ru.ixtefen.ui.videos.list

data class VideoLessonsViewState(
    val isLoading: Boolean,
    val lessonsWithProgress: List<VideoLessonWithProgressViewState>,
    val showWarning: Boolean,
    val isLessonLoading: Boolean = false
) {
    /**
     * Prints only the flags and the lesson count, not the lessons.
     */
    override fun toString() =
        """
            Loading: $isLoading
            ShowWarning: $showWarning
            Videos: ${lessonsWithProgress.size}
        """.trimIndent()

    companion object {

        // Starts loading with no lessons, so the controller shows placeholders.
        val initialState = VideoLessonsViewState(
            isLoading = true,
            lessonsWithProgress = emptyList(),
            showWarning = false
        )

    }
}
