/*
 * Holds one video lesson's metadata as an immutable value, with nullable ids for the YouTube,
 * Vimeo and Yandex hosts, any of which may be absent.
 */
package ru.ixtefen.domain

import com.parse.ParseObject
import java.util.Date

/**
 * As a data class, equality and hashing include every constructor field, parseObject among them.
 */
data class VideoLesson(
    val id: String,
    val anatomySystemId: String,
    val systemSectionId: String?,
    val createdAt: Date,
    val isFree: Boolean,
    val title: String,
    val subtitle: String,
    val duration: String,
    val youtubeVideoId: String?,
    val vimeoVideoId: String?,
    val previewImageUrl: String?,
    val language: Language,
    val displayOrder: Int,
    val parseObject: ParseObject?,
    val yandexVideoId: String?,
)
