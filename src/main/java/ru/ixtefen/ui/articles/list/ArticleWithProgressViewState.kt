/*
 * Pairs a list article with whether the reader has completed it.
 */
package ru.ixtefen.ui.articles.list

import ru.ixtefen.domain.BaseArticle

data class ArticleWithProgressViewState(
    val article: BaseArticle,
    val isCompleted: Boolean
)
