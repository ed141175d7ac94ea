/*
 * Holds a subscription's price, currency symbol and billing period as plain values.
 */
package ru.ixtefen.ui.subscription

class EASubscription(
    val price: Long,
    val currencySymbol: String,
    val billingPeriod: String,
)
