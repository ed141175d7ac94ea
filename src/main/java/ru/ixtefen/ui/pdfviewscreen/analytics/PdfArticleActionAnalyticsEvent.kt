package ru.ixtefen.ui.pdfviewscreen.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

class PdfArticleActionAnalyticsEvent(pdfArticleAction: String) : SimpleCompositeAnalyticsEvent() {

    private val eventName: String = "pdfArticleAction"
    /**
     * Name and parameters are fixed at construction; the action string goes unchanged under the
     * "action" key.
     */
    private val eventParams: Map<String, String> = mapOf("action" to pdfArticleAction)

    override fun getEventName(): String = eventName

    override fun getEventParams(): Map<String, String> = eventParams

}
