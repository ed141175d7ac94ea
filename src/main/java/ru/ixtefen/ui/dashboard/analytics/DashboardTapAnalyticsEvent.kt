/*
 * Builds the analytics event sent when a dashboard widget is tapped. The chosen Widget's value
 * becomes the event name, and the anatomy system, named in Latin, is its one parameter.
 */
package ru.ixtefen.ui.dashboard.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.Language

class DashboardTapAnalyticsEvent(
    anatomySystem: AnatomySystem,
    widget: Widget
) : SimpleCompositeAnalyticsEvent() {

    override val eventName: String = widget.value

    override val eventParams: Map<String, String> = mapOf(
        "Anatomy system" to anatomySystem.getName(Language.LATIN)
    )

    /**
     * Each constant's string is sent verbatim as the event name.
     */
    enum class Widget(val value: String) {
        ATLAS("atlasTapped"),
        TEXT_QUESTIONS("textQuizTapped"),
        ARTICLES("articlesTapped"),
        PDF_ARTICLES("pdfArticlesTapped"),
        ATLAS_3D("virtualAtlasOpened"),
    }
}
