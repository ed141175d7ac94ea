/*
 * Builds an analytics event named pdfArticleAction that carries the given action string under the
 * single parameter key action.
 */
package ru.ixtefen.ui.pdfviewscreen.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

class PdfArticleActionAnalyticsEvent(pdfArticleAction: String) : SimpleCompositeAnalyticsEvent() {

    override val eventName: String = "pdfArticleAction"
    override val eventParams: Map<String, String> = mapOf("action" to pdfArticleAction)

}
