/*
 * Singleton analytics event reported when the user taps their subscription entry.
 */
package ru.ixtefen.ui.profile.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

object MySubscriptionTappedEvent : SimpleCompositeAnalyticsEvent() {
    override val eventName: String
        get() = "mySubscribtionTapped"
}
