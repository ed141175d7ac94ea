package ru.ixtefen.ui.subscription.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

/**
 * Keys are sent exactly as written, including the space in "payment method".
 */
class YooKassaPaymentResultEvent(
    paymentResult: YooKassaPaymentResult,
    paymentMethod: String
) : SimpleCompositeAnalyticsEvent() {

    private val eventParams = mapOf(
        "result" to paymentResult.value,
        "payment method" to paymentMethod
    )

    override fun getEventName(): String {
        return "purchaseKassaInnApp"
    }

    override fun getEventParams(): Map<String, String> {
        return eventParams
    }
}
