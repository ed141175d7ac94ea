/*
 * Analytics event named purchaseInWebSuccess; it overrides only the name and sets no parameters.
 */
package ru.ixtefen.ui.subscription.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

class PurchaseInWebEvent() : SimpleCompositeAnalyticsEvent() {
    override val eventName = "purchaseInWebSuccess"
}
