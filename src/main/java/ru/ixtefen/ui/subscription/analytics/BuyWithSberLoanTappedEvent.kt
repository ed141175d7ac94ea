/*
 * Analytics event that sets only its name, buyWithSberLoanTapped, with no parameters of its own.
 */
package ru.ixtefen.ui.subscription.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

class BuyWithSberLoanTappedEvent() : SimpleCompositeAnalyticsEvent() {
    override val eventName = "buyWithSberLoanTapped"
}
