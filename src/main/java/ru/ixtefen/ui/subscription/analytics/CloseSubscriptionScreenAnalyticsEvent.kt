/*
 * Singleton analytics event named cancelBtnOnSubscriptionsScreenTapped; it overrides only the name
 * and adds no parameters.
 */
package ru.ixtefen.ui.subscription.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

object CloseSubscriptionScreenAnalyticsEvent : SimpleCompositeAnalyticsEvent() {
    override val eventName = "cancelBtnOnSubscriptionsScreenTapped"

}
