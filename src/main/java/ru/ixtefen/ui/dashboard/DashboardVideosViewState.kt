/*
 * Immutable snapshot of the total video count and the number watched.
 */
package ru.ixtefen.ui.dashboard

data class DashboardVideosViewState(
    val totalNumberOfVideos: Int,
    val numberOfWatchedVideos: Int
)
