/*
 * A closed event set for a PDF article screen, so a when over it can cover every case; success and
 * playback events carry a file, video id or audio URL.
 */
package ru.ixtefen.ui.pdfviewscreen

import java.io.File
import ru.ixtefen.core.Failure

sealed class PdfArticleViewEvent {
    /**
     * Failure payloads default to null, so a failure can be sent without a cause.
     */
    data class LoadPdfArticleFailure(val failure: Failure? = null) : PdfArticleViewEvent()
    data class DownloadFileSuccess(val pdfFile: File) : PdfArticleViewEvent()
    data class DownloadFileFailure(val failure: Failure? = null) : PdfArticleViewEvent()
    data class PlayVideoLesson(val videoId: String) : PdfArticleViewEvent()
    data class PlayAudioEvent(val audioUrl: String) : PdfArticleViewEvent()
    data class LoadAudioFailure(val failure: Failure? = null) : PdfArticleViewEvent()
    data class LoadAtlasFailure(val failure: Failure? = null) : PdfArticleViewEvent()
    data class LoadSubsectionFailure(val failure: Failure? = null) : PdfArticleViewEvent()
    object CheckSubscriptionFailure : PdfArticleViewEvent()
    object ReviewAppEvent : PdfArticleViewEvent()
}
