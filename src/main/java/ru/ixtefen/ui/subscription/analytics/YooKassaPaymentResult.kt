/*
 * Payment outcomes; each value string is the text that analytics parameters send.
 */
package ru.ixtefen.ui.subscription.analytics

enum class YooKassaPaymentResult(val value: String) {
    PAYMENT_SUCCESS("success"),
    PAYMENT_FAILED("error")
}
