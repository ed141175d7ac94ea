/*
 * Holds one integer version number per content category; every field defaults to zero, which the
 * repository treats as never stored.
 */
package ru.ixtefen.domain.contentVersion

data class ContentVersion(
    val anatomySystem: Int = 0,
    val systemSection: Int = 0,
    val systemSubsection: Int = 0,
    val atlasItem: Int = 0,
    val textQuestionSection: Int = 0,
    val textQuestionItem: Int = 0,
    val articles: Int = 0,
    val pdfArticles: Int = 0,
    val videos: Int = 0,
    val virtualAtlas: Int = 0
)
