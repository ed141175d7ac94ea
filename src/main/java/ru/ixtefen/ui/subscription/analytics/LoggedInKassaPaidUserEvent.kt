/*
 * Analytics event named loggedInKassaPaidUser that sends the constructor's authType string under
 * the parameter key AuthType.
 */
package ru.ixtefen.ui.subscription.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

class LoggedInKassaPaidUserEvent(authType: String) : SimpleCompositeAnalyticsEvent() {

    override val eventParams = mapOf(
        "AuthType" to authType
    )

    override val eventName = "loggedInKassaPaidUser"
}
