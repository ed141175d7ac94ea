/*
 * Pairs the total article count with the PDF articles already read.
 */
package ru.ixtefen.domain

data class PdfArticlesProgress(
    override val totalArticlesNumber: Int,
    override val readArticles: List<PdfArticle>
) : BaseArticleProgress
