/*
 * Maps Parse rows into Article and PdfArticle, sharing the id, system, language and display-order
 * lookups through CommonParseDtoMapper. Both types get their title and subtitle the same way: a
 * stored column wins, otherwise the value is cut from the article text, and the result is cleaned
 * by normalizeTitle. Articles also keep section and subsection pointers, the creation time and the
 * full text. PDF articles keep a file URL and a free flag instead.
 */
package ru.ixtefen.network

import com.parse.ParseObject
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import ru.ixtefen.domain.Article
import ru.ixtefen.domain.PdfArticle
import ru.ixtefen.utils.ParseFileUrlProcessor
import ru.ixtefen.utils.getPointerId
import ru.ixtefen.utils.normalizeName

@Singleton
class ArticleDtoMapper @Inject constructor(private val commonMapper: CommonParseDtoMapper) {

    /**
     * The text is normalized once and reused both as the stored body and as the source for a
     * missing title or subtitle.
     */
    fun mapToArticle(obj: ParseObject): Article {

        val text = obj.getString(KEY_TEXT).normalizeName()
        val id = obj.objectId
        val systemId = commonMapper.getAnatomySystemId(obj)

        val systemSectionId = obj.getPointerId(KEY_ANATOMY_SECTION_POINTER)
        val systemSubsectionId = obj.getPointerId(KEY_ANATOMY_SUBSECTION_POINTER)
        val createdAt = commonMapper.getCreatedAt(obj)
        val title = getTitle(obj, text)
        val subtitle = getSubtitle(obj, text)
        val language = commonMapper.getLanguage(obj)
        val displayOrder = commonMapper.getDisplayOrder(obj)

        return Article(
            id = id,
            anatomySystemId = systemId,
            anatomySystemSectionId = systemSectionId,
            anatomySystemSubsectionId = systemSubsectionId,
            createdAt = createdAt,
            title = title,
            subtitle = subtitle,
            text = text,
            language = language,
            displayOrder = displayOrder,
            parseObject = obj
        )
    }

    /**
     * The text is read only to derive the title and subtitle; it is not stored on the PdfArticle.
     */
    fun mapToPdfArticle(obj: ParseObject): PdfArticle {
        val text = obj.getString(KEY_TEXT).normalizeName()
        val id = obj.objectId
        val systemId = commonMapper.getAnatomySystemId(obj)
        val title = getTitle(obj, text)
        val subtitle = getSubtitle(obj, text)
        val language = commonMapper.getLanguage(obj)
        // A missing PDF file, or a null processor result, becomes an empty URL rather than null.
        val pdfArticleUrl = ParseFileUrlProcessor.processBaseURL(obj.getParseFile(KEY_PDF_ARTICLE)?.url) ?: ""
        val displayOrder = commonMapper.getDisplayOrder(obj)
        val isFree = obj.getBoolean(KEY_IS_FREE)

        return PdfArticle(
            id = id,
            anatomySystemId = systemId,
            title = title,
            subtitle = subtitle,
            language = language,
            pdfArticleUrl = pdfArticleUrl,
            displayOrder = displayOrder,
            isFree = isFree,
            parseObject = obj
        )

    }

    /**
     * Takes the first line of the text when the title column is empty; text with no newline
     * becomes the whole title.
     */
    private fun getTitle(obj: ParseObject, text: String): String {
        val titleOrig = obj.getString(KEY_TITLE).normalizeName()

        return titleOrig.ifEmpty { text.substringBefore('\n') }.normalizeTitle()
    }

    /**
     * Takes up to 100 characters after the first newline when the subtitle column is empty.
     * substringAfter returns the whole text when there is no newline, so a one-line text yields
     * the same subtitle as its title.
     */
    private fun getSubtitle(obj: ParseObject, text: String): String {
        val subtitleOrig = obj.getString(KEY_SUBTITLE).normalizeName()

        return subtitleOrig.ifEmpty(fun(): String {
            // The cap applies before normalizeTitle, so the final subtitle can be shorter after
            // trimming and character removal.
            val maxSubtitleLength = 100
            return text.substringAfter('\n').take(maxSubtitleLength)
        }).normalizeTitle()
    }

    /**
     * Removes '#', '*', ',' and newlines, trims, lowercases, capitalizes the first character, then
     * turns underscores into spaces. For example, "## HEART_valve" becomes "HEART_valve", then
     * "heart_valve", then "Heart_valve", and finally "Heart valve".
     */
    private fun String.normalizeTitle() = this
        .replace(Regex("[#,*,\\n]"), "")
        .trim()
        .lowercase(Locale.ROOT)
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        .replace('_', ' ')

    companion object {

        // The Parse class for plain articles is "Description", not a name derived from Article.
        const val TABLE_ARTICLES = "Description"
        const val TABLE_PDF_ARTICLES = "PdfArticleItem"

        private const val KEY_TEXT = "text"
        private const val KEY_ANATOMY_SECTION_POINTER = "systemSectionPointer"
        private const val KEY_ANATOMY_SUBSECTION_POINTER = "systemSubsectionPointer"
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"
        private const val KEY_PDF_ARTICLE = "pdfArticle"
        private const val KEY_IS_FREE = "isFree"
    }
}
