/*
 * Converts a Parse "VideoItem" record into the domain VideoLesson. The fields shared with other
 * records (anatomy system, display order, creation time, language) come from the injected
 * CommonParseDtoMapper. The video-specific columns are read directly here, using the keys in the
 * companion object, and the source ParseObject is kept on the result.
 */
package ru.ixtefen.network

import com.parse.ParseObject
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import ru.ixtefen.domain.VideoLesson
import ru.ixtefen.utils.ParseFileUrlProcessor
import ru.ixtefen.utils.getPointerId
import ru.ixtefen.utils.normalizeName

@Singleton
class VideoLessonDtoMapper @Inject constructor(
    private val commonMapper: CommonParseDtoMapper
) {
    companion object {
        /**
         * Unlike the column keys below, the table name is public, so code outside this mapper can
         * refer to it.
         */
        const val TABLE_VIDEOS = "VideoItem"
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"
        private const val KEY_DURATION = "duration"
        private const val KEY_YOUTUBE_ID = "youtubeVideoId"
        private const val KEY_VIMEO_ID = "vimeoId"
        private const val KEY_YANDEX_VIDEO_ID = "yandexVideoId"
        private const val KEY_IMAGE_WEBP = "imageWebP"
        private const val KEY_PREVIEW = "previewImage"
        private const val KEY_ANATOMY_SECTION_POINTER = "systemSectionPointer"
        private const val KEY_IS_FREE = "isFree"
    }

    /**
     * Преобразует объект ParseObject в модель видеоурока VideoLesson.
     */
    fun map(obj: ParseObject): VideoLesson {
        // A missing Parse file gives a null url before processBaseURL is applied; the same holds
        // for the preview on the next line.
        val image = ParseFileUrlProcessor.processBaseURL(obj.getParseFile(KEY_IMAGE_WEBP)?.url)
        val preview = ParseFileUrlProcessor.processBaseURL(obj.getParseFile(KEY_PREVIEW)?.url)

        return VideoLesson(
            id = obj.objectId!!,
            anatomySystemId = commonMapper.getAnatomySystemId(obj),
            systemSectionId = obj.getPointerId(KEY_ANATOMY_SECTION_POINTER),
            displayOrder = commonMapper.getDisplayOrder(obj),
            createdAt = commonMapper.getCreatedAt(obj),

            title = obj.getString(KEY_TITLE).normalizeName(),
            subtitle = obj.getString(KEY_SUBTITLE).normalizeName(),
            duration = obj.getString(KEY_DURATION).orEmpty(),
            youtubeVideoId = obj.getString(KEY_YOUTUBE_ID),
            vimeoVideoId = obj.getString(KEY_VIMEO_ID),
            previewImageUrl = image ?: preview,
            language = commonMapper.getLanguage(obj),
            isFree = obj.getBoolean(KEY_IS_FREE),
            yandexVideoId = obj.getString(KEY_YANDEX_VIDEO_ID),
            parseObject = obj
        )
    }

    private fun normalizeTitle(title: String): String {
        return title
            .replace(Regex("[#,*,\\n]"), "")
            .trim()
            .lowercase(Locale.ROOT)
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            .replace('_', ' ')
    }
}
