package ru.ixtefen.ui.test.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

object IDKAnalyticsEvent : SimpleCompositeAnalyticsEvent() {
    private val eventName = "tapIdonKnowButton"
    override fun getEventName(): String = eventName
}
