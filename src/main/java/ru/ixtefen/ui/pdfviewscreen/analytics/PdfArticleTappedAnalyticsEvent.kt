/*
 * Builds an analytics event named pdfArticleItemTapped whose only parameter, name, holds the
 * tapped article's title.
 */
package ru.ixtefen.ui.pdfviewscreen.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

class PdfArticleTappedAnalyticsEvent(articleTitle: String) : SimpleCompositeAnalyticsEvent() {

    override val eventName: String = "pdfArticleItemTapped"
    override val eventParams: Map<String, String> = mapOf("name" to articleTitle)

}
