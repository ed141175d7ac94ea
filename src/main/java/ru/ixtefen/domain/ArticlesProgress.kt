/*
 * Pairs a total article count with the list of articles already read, as a BaseArticleProgress.
 */
package ru.ixtefen.domain

data class ArticlesProgress(
    override val totalArticlesNumber: Int,
    override val readArticles: List<Article>
) : BaseArticleProgress
