/*
 * Analytics event for a logout tap, declared as a class rather than a singleton.
 */
package ru.ixtefen.ui.profile.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

class LogoutAnalyticsEvent : SimpleCompositeAnalyticsEvent() {
    override val eventName: String = "logoutTapped"
}
