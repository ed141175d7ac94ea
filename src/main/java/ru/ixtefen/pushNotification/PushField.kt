package ru.ixtefen.pushNotification

/**
 * Перечислитель с допустимыми полями полезной нагрузки пуш-уведомлений
 *
 * @param [field] имя поля
 */
enum class PushField(val field: String) {

    /**
     * These are keys in the remote message data map, not in the notification block.
     */
    ACTION(field = "pushAction"),
    ARTICLE_ID(field = "descriptionId"),
    ATLAS_ID(field = "atlasItemId"),
    VIDEO_ID(field = "videoItemId"),
    PDF_ARTICLE_ID(field = "pdfArticleItemId")

}
