/*
 * Turns a SystemSection record from Parse into the domain SystemSection, or into null when the
 * record is disabled. It processes the image URLs through ParseFileUrlProcessor, reads names in
 * nine languages, and takes the anatomy system id, creation date, item count and order from
 * CommonParseDtoMapper. Missing translations are filled from another language before the model is
 * built, and the source ParseObject is carried along in the result.
 */
package ru.ixtefen.network

import com.parse.ParseObject
import ru.ixtefen.domain.SystemSection
import ru.ixtefen.utils.ParseFileUrlProcessor
import ru.ixtefen.utils.normalizeName
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SystemSectionDtoMapper @Inject constructor(
    private val commonMapper: CommonParseDtoMapper
) {

    fun map(obj: ParseObject): SystemSection? {

        // Callers must handle null: a record whose enabled flag is false or absent is skipped
        // before anything else is read.
        if (!obj.getBoolean(KEY_ENABLED)) return null

        val imagePath = ParseFileUrlProcessor.processBaseURL(obj.getParseFile(KEY_IMAGE_WEBP)?.url)
        val imageThumbPath = ParseFileUrlProcessor.processBaseURL(obj.getParseFile(KEY_IMAGE_THUMB)?.url)

        val nameRu = obj.getString(KEY_NAME_RU).normalizeName()
        val nameEn = obj.getString(KEY_NAME_EN).normalizeName()
        val nameLat = obj.getString(KEY_NAME_LAT).normalizeName()
        val nameDe = obj.getString(KEY_NAME_DE).normalizeName()
        val nameFr = obj.getString(KEY_NAME_FR).normalizeName()
        val nameKz = obj.getString(KEY_NAME_KZ).normalizeName()
        val namePt = obj.getString(KEY_NAME_PT).normalizeName()
        val nameEs = obj.getString(KEY_NAME_ES).normalizeName()
        val nameJp = obj.getString(KEY_NAME_JP).normalizeName()

        // The objectId serves as the section's identifier.
        val id = obj.objectId
        // Fails with a NullPointerException if the record has no anatomy system pointer id.
        val anatomySystemId = commonMapper.getAnatomySystemId(obj)
        val createdAt = commonMapper.getCreatedAt(obj)

        // Only an empty name triggers the fallback. Kazakh falls back to Russian and the others
        // fall back to English, so nameDe = "" with nameEn = "Heart" stores Heart for German.
        // Latin, Russian and English have no fallback.
        val deFinal = nameDe.ifEmpty { nameEn }
        val frFinal = nameFr.ifEmpty { nameEn }
        val kzFinal = nameKz.ifEmpty { nameRu }
        val ptFinal = namePt.ifEmpty { nameEn }
        val esFinal = nameEs.ifEmpty { nameEn }
        val jpFinal = nameJp.ifEmpty { nameEn }

        // Both URLs prefer the WebP image and fall back to the thumbnail, so the two fields always
        // hold the same value, which is null only when both processed URLs are null.
        val webPImage = imagePath ?: imageThumbPath
        val previewImage = imagePath ?: imageThumbPath

        val count = commonMapper.getItemsCount(obj)
        val order = commonMapper.getDisplayOrder(obj)
        // A missing hasDescription key reads as false.
        val hasDescription: Boolean = obj.getBoolean(Companion.KEY_HAS_DESCRIPTION)

        return SystemSection(
            id = id, anatomySystemId = anatomySystemId,  hasDescription = hasDescription,
            createdAt = createdAt, nameRu = nameRu, nameEn = nameEn, nameLat = nameLat,
            nameDe = deFinal, nameFr = frFinal, nameKz = kzFinal, namePt = ptFinal, nameEs = esFinal,
            nameJp = jpFinal, imageUrl = webPImage, imageThumbnailUrl = previewImage,
            itemsCount = count, displayOrder = order, parseObject = obj
        )
    }

    companion object {
        const val TABLE_SYSTEM_SECTION = "SystemSection"
        private const val KEY_ENABLED = "enabled"
        private const val KEY_IMAGE = "image"
        private const val KEY_IMAGE_WEBP = "imageWebP"
        private const val KEY_IMAGE_THUMB = "imageThumbnail"
        private const val KEY_NAME_RU = "nameRu"
        private const val KEY_NAME_EN = "nameEn"
        private const val KEY_NAME_LAT = "nameLat"
        private const val KEY_NAME_DE = "nameDe"
        private const val KEY_NAME_FR = "nameFr"
        private const val KEY_NAME_KZ = "nameKz"
        private const val KEY_NAME_PT = "namePt"
        private const val KEY_NAME_ES = "nameEs"
        private const val KEY_NAME_JP = "nameJp"
        private const val KEY_HAS_DESCRIPTION = "hasDescription"
    }
}
