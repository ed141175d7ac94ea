/*
 * Singleton analytics event whose only override is the fixed event name tapIdonKnowButton.
 */
package ru.ixtefen.ui.test.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

object IDKAnalyticsEvent : SimpleCompositeAnalyticsEvent() {
    override val eventName = "tapIdonKnowButton"
}
