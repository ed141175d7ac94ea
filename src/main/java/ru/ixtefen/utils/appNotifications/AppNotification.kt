/*
 * Closed set of payload-free signals, one singleton object per kind of content whose progress
 * changed.
 */
package ru.ixtefen.utils.appNotifications

sealed class AppNotification {
    object TextQuestionsProgressChanged : AppNotification()
    object AtlasProgressChanged : AppNotification()
    object PdfArticlesProgressChanged : AppNotification()
    object VideoLessonProgressChanged : AppNotification()
    object ArticleProgressChanged : AppNotification()
}
