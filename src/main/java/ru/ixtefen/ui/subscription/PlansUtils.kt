/*
 * Picks a priced phase or one-time offer from Play Billing product details and maps it to
 * EASubscription with a currency symbol.
 */
package ru.ixtefen.ui.subscription

import android.icu.util.Currency
import com.android.billingclient.api.ProductDetails

// -- Plans --
fun ProductDetails.subscriptionPricingPhase() = subscriptionOfferDetails
    ?.firstOrNull { offerDetails ->
        offerDetails.pricingPhases.pricingPhaseList.any { it.priceAmountMicros > 0 }
    }
    ?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros > 0 }

fun ProductDetails.oneTimePricingPhase() = oneTimePurchaseOfferDetails

/**
 * Price stays in micros, so 4990000 means 4.99 in that currency.
 */
fun ProductDetails.PricingPhase.toEASubscription() = EASubscription(
    price = priceAmountMicros,
    currencySymbol = Currency.getInstance(priceCurrencyCode).symbol,
    billingPeriod = billingPeriod
)

/**
 * One-time offers have no period, so it is left empty.
 */
fun ProductDetails.OneTimePurchaseOfferDetails.toEASubscription() = EASubscription(
    price = priceAmountMicros,
    currencySymbol = Currency.getInstance(priceCurrencyCode).symbol,
    billingPeriod = ""
)
