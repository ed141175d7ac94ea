/*
 * Immutable snapshot of the total article count and the number read.
 */
package ru.ixtefen.ui.dashboard

data class DashboardArticlesViewState(
    val totalNumberOfArticles: Int,
    val numberOfReadArticles: Int
)
