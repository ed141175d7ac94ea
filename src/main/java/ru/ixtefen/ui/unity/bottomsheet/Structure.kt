/*
 * Holds a Gson-mapped structure record with per-language name fields and an AtlasItem pointer.
 * Both methods build display text the same way: they try the pointer's name first, then the
 * record's own field, treat null and empty strings alike, and end with an empty string.
 */
package ru.ixtefen.ui.unity.bottomsheet

import com.google.gson.annotations.SerializedName
import ru.ixtefen.domain.AtlasItem
import ru.ixtefen.domain.Language

data class Structure(
    @SerializedName("objectId") val objectId: String,
    @SerializedName("colorId") val colorId: String?,
    @SerializedName("nodeName") val nodeName: String?,
    @SerializedName("viewLevel") val viewLevel: String?,
    @SerializedName("virtualAtlasAnatomySystem") val virtualAtlasAnatomySystem: String?,
    @SerializedName("nameLat") val nameLat: String?,
    @SerializedName("nameRu") val nameRu: String?,
    @SerializedName("nameEn") val nameEn: String?,
    @SerializedName("nameDe") val nameDe: String?,
    @SerializedName("nameJp") val nameJp: String?,
    @SerializedName("nameFr") val nameFr: String?,
    @SerializedName("nameEs") val nameEs: String?,
    @SerializedName("nameKz") val nameKz: String?,
    @SerializedName("namePt") val namePt: String?,
    @SerializedName("audioLat") val audioLat: String?,
    @SerializedName("musclesIds") val musclesIds: List<String>?,
    @SerializedName("atlasItemPointer") val atlasItemPointer: AtlasItem,
) {
    /**
     * Локализованное название для отображения в зависимости от языка.
     * Сначала берётся название из atlasItemPointer, затем собственное поле структуры для этого языка.
     * Fallback на nameEn, если локализация отсутствует.
     */
    fun getDisplayName(language: Language): String = when (language) {
        // A when expression without an else must cover every Language value, so adding a language
        // breaks compilation until it gets a branch here. Example for RUSSIAN: pointer nameRu ""
        // and own nameRu null make this branch null, so the result comes from the outer fallback.
        Language.RUSSIAN -> atlasItemPointer.nameRu?.takeIf { it.isNotEmpty() } ?: nameRu?.takeIf { it.isNotEmpty() }
        Language.ENGLISH -> atlasItemPointer.nameEn?.takeIf { it.isNotEmpty() } ?: nameEn?.takeIf { it.isNotEmpty() }
        Language.GERMAN -> atlasItemPointer.nameDe?.takeIf { it.isNotEmpty() } ?: nameDe?.takeIf { it.isNotEmpty() }
        Language.FRENCH -> atlasItemPointer.nameFr?.takeIf { it.isNotEmpty() } ?: nameFr?.takeIf { it.isNotEmpty() }
        Language.KAZAKH -> atlasItemPointer.nameKz?.takeIf { it.isNotEmpty() } ?: nameKz?.takeIf { it.isNotEmpty() }
        Language.LATIN -> atlasItemPointer.nameLat?.takeIf { it.isNotEmpty() } ?: nameLat?.takeIf { it.isNotEmpty() }
        Language.PORTUGUESE -> atlasItemPointer.namePt?.takeIf { it.isNotEmpty() } ?: namePt?.takeIf { it.isNotEmpty() }
        Language.SPANISH -> atlasItemPointer.nameEs?.takeIf { it.isNotEmpty() } ?: nameEs?.takeIf { it.isNotEmpty() }
        // Any null branch falls back to this record's nameEn, not the pointer's, and then to "".
        // The result is therefore never null. getSubtitle uses the same order for the Latin name.
        Language.JAPANESE -> atlasItemPointer.nameJp?.takeIf { it.isNotEmpty() } ?: nameJp?.takeIf { it.isNotEmpty() }
    } ?: nameEn?.takeIf { it.isNotEmpty() } ?: ""  // Последний fallback

    /**
     * Подзаголовок - латинское название.
     */
    fun getSubtitle(): String = atlasItemPointer.nameLat?.takeIf { it.isNotEmpty() } ?: nameLat?.takeIf { it.isNotEmpty() } ?: ""
}
