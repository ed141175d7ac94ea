package ru.ixtefen.ui.test.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

object MyAnswerCorrectAnalyticsEvent : SimpleCompositeAnalyticsEvent() {
    private val eventName = "tapIAnsweredCorrectButton"
    override fun getEventName(): String = eventName
}
