/*
 * Progress contract: the total article count and the list of articles read.
 */
package ru.ixtefen.domain

interface BaseArticleProgress {
    val totalArticlesNumber: Int
    val readArticles: List<BaseArticle>
}
