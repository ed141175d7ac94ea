/*
 * Holds one article as an immutable value: its text, titles, language and display order, placed
 * under an anatomy system with an optional section and subsection, and optionally the ParseObject
 * it came from.
 */
package ru.ixtefen.domain

import com.parse.ParseObject
import java.util.Date

data class Article(
    override val id: String,
    val anatomySystemId: String,
    val anatomySystemSectionId: String?,
    val anatomySystemSubsectionId: String?,
    val createdAt: Date,
    override val title: String,
    override val subtitle: String,
    val text: String,
    val language: Language,
    val displayOrder: Int,
    val parseObject: ParseObject?,
) :BaseArticle
