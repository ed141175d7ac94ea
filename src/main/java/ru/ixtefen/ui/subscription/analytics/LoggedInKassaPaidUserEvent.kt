package ru.ixtefen.ui.subscription.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

/**
 * Sends the given auth type under the "AuthType" key.
 */
class LoggedInKassaPaidUserEvent(authType: String) : SimpleCompositeAnalyticsEvent() {

    private val eventParams = mapOf(
        "AuthType" to authType
    )

    override fun getEventName() = "loggedInKassaPaidUser"

    override fun getEventParams(): Map<String, String> {
        return eventParams
    }
}
