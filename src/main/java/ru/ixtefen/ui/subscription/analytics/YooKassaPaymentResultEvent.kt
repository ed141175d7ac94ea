/*
 * Analytics event named purchaseKassaInnApp that sends the outcome's value string under result and
 * the caller's method type under payment method; both keys go out exactly as written, including
 * the space.
 */
package ru.ixtefen.ui.subscription.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

class YooKassaPaymentResultEvent(
    result: YooKassaPaymentResult,
    paymentMethodType: String
) : SimpleCompositeAnalyticsEvent() {

    override val eventParams = mapOf(
        "result" to result.value,
        "payment method" to paymentMethodType
    )

    override val eventName = "purchaseKassaInnApp"
}
