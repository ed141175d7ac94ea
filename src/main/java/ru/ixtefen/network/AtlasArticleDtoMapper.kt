/*
 * Builds the domain AtlasArticle from a Parse AtlasItem row. It reads localized names, quiz
 * wrong-answer lists, media file URLs and section and subsection pointers. Unlike
 * AnatomySystemDtoMapper, it returns a value for every row, with no enabled check. Names are
 * normalized before the fallbacks are applied. The image prefers the WebP file and drops back to
 * the plain image column. System id, creation time and display order come from the shared
 * CommonParseDtoMapper.
 */
package ru.ixtefen.network

import com.parse.ParseObject
import javax.inject.Inject
import javax.inject.Singleton
import ru.ixtefen.domain.AtlasArticle
import ru.ixtefen.utils.ParseFileUrlProcessor
import ru.ixtefen.utils.getPointerId
import ru.ixtefen.utils.normalizeName

@Singleton
class AtlasArticleDtoMapper @Inject constructor(
    private val commonMapper: CommonParseDtoMapper
) {

    fun map(obj: ParseObject): AtlasArticle {

        // Both image URLs are computed; the WebP one wins and the plain image is used only when
        // the WebP result is null.
        val image = ParseFileUrlProcessor.processBaseURL(obj.getParseFile(KEY_IMAGE_WEBP)?.url)
        val imageAlt = ParseFileUrlProcessor.processBaseURL(obj.getParseFile(KEY_IMAGE)?.url)
        // The audio comes only from the Latin audio column and may be null.
        val audio = ParseFileUrlProcessor.processBaseURL(obj.getParseFile(KEY_AUDIO)?.url)
        val nameRuOrig = obj.getString(KEY_NAME_RU).normalizeName()
        val nameEnOrig = obj.getString(KEY_NAME_EN).normalizeName()
        val nameDeOrig = obj.getString(KEY_NAME_DE).normalizeName()
        val nameFrOrig = obj.getString(KEY_NAME_FR).normalizeName()
        val nameKzOrig = obj.getString(KEY_NAME_KZ).normalizeName()
        val nameLatOrig = obj.getString(KEY_NAME_LAT).normalizeName()
        val namePtOrig = obj.getString(KEY_NAME_PT).normalizeName()
        val nameEsOrig = obj.getString(KEY_NAME_ES).normalizeName()
        val nameJpOrig = obj.getString(KEY_NAME_JP).normalizeName()
        val id = obj.objectId
        val systemId = commonMapper.getAnatomySystemId(obj)
        // The section and subsection ids are read through getPointerId on their pointer columns; a
        // row may lack either one.
        val systemSectionId = obj.getPointerId(KEY_ANATOMY_SECTION_POINTER)
        val systemSubsectionId = obj.getPointerId(KEY_ANATOMY_SUBSECTION_POINTER)
        val createdAt = commonMapper.getCreatedAt(obj)

        // Empty De, Fr, Pt, Es and Jp names copy the normalized English name; for example, nameFr
        // "" with nameEn "Femur" gives nameFr "Femur".
        val nameDe = nameDeOrig.ifEmpty { nameEnOrig }
        val nameFr = nameFrOrig.ifEmpty { nameEnOrig }
        // The Kz name falls back to Russian, as in AnatomySystemDtoMapper.
        val nameKz = nameKzOrig.ifEmpty { nameRuOrig }
        val namePt = namePtOrig.ifEmpty { nameEnOrig }
        val nameEs = nameEsOrig.ifEmpty { nameEnOrig }
        val nameJp = nameJpOrig.ifEmpty { nameEnOrig }

        // A missing wrong-answer column becomes an empty list, and each entry goes through the
        // same normalizeName as the names, so quiz answers compare in one form.
        val wrongRuOrig = obj.getList<String>(KEY_WRONG_RU).orEmpty()
        val wrongRu = wrongRuOrig.map { it.normalizeName() }

        val wrongEnOrig = obj.getList<String>(KEY_WRONG_EN).orEmpty()
        val wrongEn = wrongEnOrig.map { it.normalizeName() }

        val wrongLatOrig = obj.getList<String>(KEY_WRONG_LAT).orEmpty()
        val wrongLat = wrongLatOrig.map { it.normalizeName() }

        val displayOrder = commonMapper.getDisplayOrder(obj)

        return AtlasArticle(
            id = id,
            anatomySystemId = systemId,
            systemSectionId = systemSectionId,
            systemSubsectionId = systemSubsectionId,
            createdAt = createdAt,
            nameRu = nameRuOrig,
            nameEn = nameEnOrig,
            nameDe = nameDe,
            nameFr = nameFr,
            nameKz = nameKz,
            nameLat = nameLatOrig,
            namePt = namePt,
            nameEs = nameEs,
            nameJp = nameJp,
            wrongAnswersRu = wrongRu,
            wrongAnswersEn = wrongEn,
            wrongAnswersLat = wrongLat,
            imageUrl = image ?: imageAlt,
            audioUrl = audio,
            displayOrder = displayOrder,
            parseObject = obj
        )
    }

    companion object {

        /**
         * Public constants, unlike the remaining keys, so that code outside this mapper can use
         * the class name and pointer columns.
         */
        const val TABLE_ATLAS_ARTICLE = "AtlasItem"
        const val KEY_ANATOMY_SECTION_POINTER = "systemSectionPointer"
        const val KEY_ANATOMY_SUBSECTION_POINTER = "systemSubsectionPointer"
        private const val KEY_IMAGE = "image"
        private const val KEY_IMAGE_WEBP = "imageWebP"
        private const val KEY_AUDIO = "audioLat"
        private const val KEY_NAME_RU = "nameRu"
        private const val KEY_NAME_EN = "nameEn"
        private const val KEY_NAME_DE = "nameDe"
        private const val KEY_NAME_FR = "nameFr"
        private const val KEY_NAME_KZ = "nameKz"
        private const val KEY_NAME_LAT = "nameLat"
        private const val KEY_NAME_PT = "namePt"
        private const val KEY_NAME_ES = "nameEs"
        private const val KEY_NAME_JP = "nameJp"
        private const val KEY_WRONG_RU = "wrongAnswersRu"
        private const val KEY_WRONG_EN = "wrongAnswersEn"
        private const val KEY_WRONG_LAT = "wrongAnswersLat"
    }
}
