package ru.ixtefen.ui.core.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

/**
 * Records which push action the app was opened from, under the pushAction parameter.
 */
class PushActionAnalyticsEvent(action: String) : SimpleCompositeAnalyticsEvent() {

    private val eventName = "openedFromPushAction"
    private val eventParams = mapOf( "pushAction" to action)

    override fun getEventName(): String = eventName

    override fun getEventParams(): Map<String, String> = eventParams
}
