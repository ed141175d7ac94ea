/*
 * Immutable state of a PDF article screen; as a data class, updates are made with copy, which
 * keeps the other fields.
 */
package ru.ixtefen.ui.pdfviewscreen

data class PdfArticleViewState(
    val isLoading: Boolean,
    val isFileDownloaded: Boolean,
    val currentPage: Int,
    val isVideoLoading: Boolean = false
) {
    companion object {
        /**
         * Starts with nothing loading or downloaded, on page 0.
         */
        val initialState: PdfArticleViewState =
            PdfArticleViewState(
                isLoading = false,
                isFileDownloaded = false,
                currentPage = 0,
                isVideoLoading = false
            )
    }
}
