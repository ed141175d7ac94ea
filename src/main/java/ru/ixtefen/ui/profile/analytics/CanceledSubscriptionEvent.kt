/*
 * Singleton analytics event reported when the user cancels their subscription.
 */
package ru.ixtefen.ui.profile.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

object CanceledSubscriptionEvent : SimpleCompositeAnalyticsEvent() {
    override val eventName: String
        get() = "canceledSubscription"
}
