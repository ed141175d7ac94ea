/*
 * Holds one atlas article's ids, creation date, per-language names and wrong-answer lists, media
 * URLs, display order and an optional ParseObject. Two lookups map a Language value to the
 * matching field. Names exist for every language, while wrong answers exist only for Russian,
 * English and Latin. Both whens have no else branch, so a new Language constant will not compile
 * until both lookups handle it.
 */
package ru.ixtefen.domain

import com.parse.ParseObject
import java.util.Date

data class AtlasArticle(
    val id: String,
    val anatomySystemId: String,
    val systemSectionId: String?,
    val systemSubsectionId: String?,
    val createdAt: Date,
    // Localized names
    val nameRu: String,
    val nameEn: String,
    val nameDe: String,
    val nameFr: String,
    val nameKz: String,
    val nameLat: String,
    val namePt: String,
    val nameEs: String,
    val nameJp: String,
    // Localized wrong answers
    val wrongAnswersRu: List<String>,
    val wrongAnswersEn: List<String>,
    val wrongAnswersLat: List<String>,
    // Image and audio URLs
    val imageUrl: String?,
    val audioUrl: String?,
    // Metadata
    val displayOrder: Int,
    val parseObject: ParseObject?
) {
    /**
     * Returns the stored string as is, with no fallback when it is empty; for example
     * Language.GERMAN yields nameDe.
     */
    fun getName(language: Language): String {
        return when (language) {
            Language.RUSSIAN -> nameRu
            Language.ENGLISH -> nameEn
            Language.LATIN -> nameLat
            Language.KAZAKH -> nameKz
            Language.GERMAN -> nameDe
            Language.FRENCH -> nameFr
            Language.PORTUGUESE -> namePt
            Language.SPANISH -> nameEs
            Language.JAPANESE -> nameJp
        }
    }

    /**
     * A caller asking for French gets wrongAnswersEn, so those entries are English text rather
     * than French.
     */
    fun getWrongAnswers(language: Language): List<String> {
        return when (language) {
            Language.RUSSIAN -> wrongAnswersRu
            Language.ENGLISH -> wrongAnswersEn
            Language.LATIN -> wrongAnswersLat
            Language.KAZAKH -> wrongAnswersRu // Fallback to Russian
            Language.GERMAN -> wrongAnswersEn // Fallback to English
            Language.FRENCH -> wrongAnswersEn // Fallback to English
            Language.PORTUGUESE -> wrongAnswersEn // Fallback to English
            Language.SPANISH -> wrongAnswersEn // Fallback to English
            Language.JAPANESE -> wrongAnswersEn // Fallback to English
        }
    }
}
