/*
 * Holds one subsection of an anatomy system: its parent system and section ids, a name in each of
 * nine languages, optional image and thumbnail URLs, item count, display order and, when present,
 * the ParseObject it was built from.
 */
package ru.ixtefen.domain

import com.parse.ParseObject
import java.util.Date

data class SystemSubsection(
    val id: String,
    val anatomySystemId: String,
    val anatomySystemSectionId: String,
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
    val parseObject: ParseObject?,
) {
    /**
     * The when has no else branch, so every Language constant needs its own case here; adding a
     * constant stops compilation until this function maps it to a name field.
     */
    fun getName(language: Language): String {
        return when (language) {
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
}
