/*
 * Holds one section of an anatomy system as an immutable value, with its ids, creation time, a
 * name per language, optional image links, item count, sort position and an optional ParseObject;
 * getName returns the name for a given Language.
 */
package ru.ixtefen.domain

import com.parse.ParseObject
import java.util.Date

data class SystemSection(
    val id: String,
    val anatomySystemId: String,
    val createdAt: Date,
    val hasDescription: Boolean,
    val nameRu: String,
    val nameEn: String,
    val nameLat: String,
    val nameDe: String,
    val nameFr: String,
    val nameKz: String,
    val namePt: String,
    val nameEs: String,
    val nameJp: String,
    val imageUrl: String?,
    val imageThumbnailUrl: String?,
    val itemsCount: Int,
    val displayOrder: Int,
    val parseObject: ParseObject?
) {
    /**
     * With no else branch, this expression compiles only while it covers every Language value, so
     * a new language needs a name field and a branch here.
     */
    fun getName(language: Language): String = when (language) {
        Language.RUSSIAN -> nameRu
        Language.ENGLISH -> nameEn
        Language.LATIN -> nameLat
        Language.GERMAN -> nameDe
        Language.FRENCH -> nameFr
        Language.KAZAKH -> nameKz
        Language.PORTUGUESE -> namePt
        Language.SPANISH -> nameEs
        Language.JAPANESE -> nameJp
    }
}
