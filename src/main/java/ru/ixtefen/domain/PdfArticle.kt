/*
 * Holds one PDF article's metadata in one language, with its link, display order, free flag and an
 * optional Parse object.
 */
package ru.ixtefen.domain

import com.parse.ParseObject

data class PdfArticle(
    override val id: String,
    val anatomySystemId: String,
    override val title: String,
    override val subtitle: String,
    val language: Language,
    val pdfArticleUrl: String,
    val displayOrder: Int,
    val isFree: Boolean = false,
    val parseObject: ParseObject?
) : BaseArticle
