/*
 * The analytics event for a tap on the audio button, with a "From" parameter naming where the tap
 * happened.
 */
package ru.ixtefen.ui.atlas.articles.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

class PlayAudioAnalyticsEvent(fromAction: String = "Atlas items") : SimpleCompositeAnalyticsEvent() {
    override val eventName: String = "tapAudioButton"

    override val eventParams: Map<String, String> = mapOf("From" to fromAction)
}
