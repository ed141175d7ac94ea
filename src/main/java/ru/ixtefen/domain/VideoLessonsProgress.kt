/*
 * Pairs a total lesson count with the list of lessons already watched.
 */
package ru.ixtefen.domain

data class VideoLessonsProgress(
    val totalLessonsNumber: Int,
    val watchedLessons: List<VideoLesson>
)
