/*
 * Turns one Parse SystemSubsection record into a domain SystemSubsection, reading its columns
 * through the key constants in the companion object. Shared columns such as anatomy system id,
 * creation time, display order and item count come from the injected CommonParseDtoMapper. Names
 * and image URLs are read here. Blank translated names fall back to the English or Russian name,
 * and image URLs prefer the WebP file. The source ParseObject is kept on the result.
 */
package ru.ixtefen.network

import com.parse.ParseObject
import ru.ixtefen.domain.SystemSubsection
import ru.ixtefen.utils.ParseFileUrlProcessor
import ru.ixtefen.utils.getPointerId
import ru.ixtefen.utils.normalizeName
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Maps raw Parse "SystemSubsection" objects into domain [SystemSubsection] entities.
 */
@Singleton
class SystemSubsectionDtoMapper @Inject constructor(
    private val commonMapper: CommonParseDtoMapper,
) {

    /**
     * Each image URL goes through ParseFileUrlProcessor.processBaseURL. When a file column is
     * missing, the ?. chain passes null into processBaseURL.
     */
    fun map(obj: ParseObject): SystemSubsection {
        val imageWebPUrl = ParseFileUrlProcessor.processBaseURL(obj.getParseFile(KEY_IMAGE_WEBP)?.url)
        val imageThumbUrl = ParseFileUrlProcessor.processBaseURL(obj.getParseFile(KEY_IMAGE_THUMB)?.url)
        val title = obj.getString(KEY_NAME_RU).normalizeName()
        val nameEn = obj.getString(KEY_NAME_EN).normalizeName()
        val latName = obj.getString(KEY_NAME_LAT).normalizeName()

        // Names that are empty after normalizeName fall back: German, French, Portuguese, Spanish
        // and Japanese use nameEn, while Kazakh uses the Russian title. For example, an empty
        // nameDe with nameEn "Heart" gives nameDe "Heart". A missing section pointer becomes "".
        // imageUrl and imageThumbnailUrl both take the WebP URL first, then fall back to the image
        // and thumbnail files.
        return SystemSubsection(
            id = obj.objectId,
            anatomySystemId = commonMapper.getAnatomySystemId(obj),
            anatomySystemSectionId = obj.getPointerId(KEY_ANATOMY_SECTION_POINTER) ?: "",
            createdAt = commonMapper.getCreatedAt(obj),
            hasDescription = obj.getBoolean(KEY_HAS_DESCRIPTION),
            nameRu = title,
            nameEn = nameEn,
            nameLat = latName,
            nameDe = obj.getString(KEY_NAME_DE).normalizeName().ifEmpty { nameEn },
            nameFr = obj.getString(KEY_NAME_FR).normalizeName().ifEmpty { nameEn },
            nameKz = obj.getString(KEY_NAME_KZ).normalizeName().ifEmpty { title },
            namePt = obj.getString(KEY_NAME_PT).normalizeName().ifEmpty { nameEn },
            nameEs = obj.getString(KEY_NAME_ES).normalizeName().ifEmpty { nameEn },
            nameJp = obj.getString(KEY_NAME_JP).normalizeName().ifEmpty { nameEn },
            imageUrl = imageWebPUrl ?: ParseFileUrlProcessor.processBaseURL(obj.getParseFile(KEY_IMAGE)?.url),
            imageThumbnailUrl = imageWebPUrl ?: imageThumbUrl,
            displayOrder = commonMapper.getDisplayOrder(obj),
            itemsCount = commonMapper.getItemsCount(obj),
            parseObject = obj,
        )
    }

    companion object {
        /**
         * Parse class name of these records. It is public, unlike the column keys below.
         */
        const val TABLE_SYSTEM_SUBSECTION = "SystemSubsection"

        private const val KEY_IMAGE_WEBP = "imageWebP"
        private const val KEY_IMAGE_THUMB = "imageThumbnail"
        private const val KEY_IMAGE = "image"
        private const val KEY_ANATOMY_SECTION_POINTER = "systemSectionPointer"
        private const val KEY_HAS_DESCRIPTION = "hasDescription"
        private const val KEY_NAME_RU = "nameRu"
        private const val KEY_NAME_EN = "nameEn"
        private const val KEY_NAME_LAT = "nameLat"
        private const val KEY_NAME_DE = "nameDe"
        private const val KEY_NAME_FR = "nameFr"
        private const val KEY_NAME_KZ = "nameKz"
        private const val KEY_NAME_PT = "namePt"
        private const val KEY_NAME_ES = "nameEs"
        private const val KEY_NAME_JP = "nameJp"
    }
}
