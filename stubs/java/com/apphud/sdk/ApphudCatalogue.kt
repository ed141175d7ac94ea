// Local stand-in data for the Apphud billing service (not the real library): the store's catalogue
// that the Apphud stand-in serves. Each product is Google Play's own product description, from which
// the served billing library builds its ProductDetails; placements list their paywall's products.
package com.apphud.sdk

import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudPlacement
import com.apphud.sdk.domain.ApphudProduct
import org.json.JSONObject

/**
 * The products and placements are a fixed list parsed from the JSON below, unlike Apphud, which
 * gets its products from Google Play and its placements from its own servers.
 */
internal object ApphudCatalogue {
    private const val CATALOGUE = """{
  "products": [
    {"productId": "weekly_subscription", "type": "subs", "title": "Week", "name": "Week", "subscriptionOfferDetails": [{"basePlanId": "week", "offerIdToken": "weekly_subscription-week", "pricingPhases": [{"priceAmountMicros": 299000000, "priceCurrencyCode": "RUB", "formattedPrice": "299 ₽", "billingPeriod": "P1W", "recurrenceMode": 1}]}]},
    {"productId": "monthly_subscription", "type": "subs", "title": "Month", "name": "Month", "subscriptionOfferDetails": [{"basePlanId": "month", "offerIdToken": "monthly_subscription-month", "pricingPhases": [{"priceAmountMicros": 599000000, "priceCurrencyCode": "RUB", "formattedPrice": "599 ₽", "billingPeriod": "P1M", "recurrenceMode": 1}]}]},
    {"productId": "3months_subscription", "type": "subs", "title": "3 months", "name": "3 months", "subscriptionOfferDetails": [{"basePlanId": "3months", "offerIdToken": "3months_subscription-3months", "pricingPhases": [{"priceAmountMicros": 1290000000, "priceCurrencyCode": "RUB", "formattedPrice": "1 290 ₽", "billingPeriod": "P3M", "recurrenceMode": 1}]}]},
    {"productId": "6months_subscription", "type": "subs", "title": "6 months", "name": "6 months", "subscriptionOfferDetails": [{"basePlanId": "6months", "offerIdToken": "6months_subscription-6months", "pricingPhases": [{"priceAmountMicros": 1990000000, "priceCurrencyCode": "RUB", "formattedPrice": "1 990 ₽", "billingPeriod": "P6M", "recurrenceMode": 1}]}]},
    {"productId": "12months_subscription", "type": "subs", "title": "Year", "name": "Year", "subscriptionOfferDetails": [{"basePlanId": "year", "offerIdToken": "12months_subscription-year", "pricingPhases": [{"priceAmountMicros": 2990000000, "priceCurrencyCode": "RUB", "formattedPrice": "2 990 ₽", "billingPeriod": "P1Y", "recurrenceMode": 1}]}]},
    {"productId": "12months_subscription2", "type": "subs", "title": "Year", "name": "Year", "subscriptionOfferDetails": [{"basePlanId": "year2", "offerIdToken": "12months_subscription2-year2", "pricingPhases": [{"priceAmountMicros": 2490000000, "priceCurrencyCode": "RUB", "formattedPrice": "2 490 ₽", "billingPeriod": "P1Y", "recurrenceMode": 1}]}]},
    {"productId": "forever_subscription", "type": "inapp", "title": "Forever", "name": "Forever", "oneTimePurchaseOfferDetails": {"priceAmountMicros": 5990000000, "priceCurrencyCode": "RUB", "formattedPrice": "5 990 ₽"}}
  ],
  "placements": {
    "universalPlacement": ["weekly_subscription", "monthly_subscription", "12months_subscription", "forever_subscription"],
    "russianPlacement": ["monthly_subscription", "3months_subscription", "6months_subscription", "12months_subscription", "forever_subscription"],
    "allProductsPlacement": ["weekly_subscription", "monthly_subscription", "3months_subscription", "6months_subscription", "12months_subscription", "12months_subscription2", "forever_subscription"]
  }
}"""

    /** ProductDetails is built by the billing library from Play's JSON; its constructor is not public. */
    private val fromJson = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        .apply { isAccessible = true }

    fun productDetails(): List<ProductDetails> {
        val products = JSONObject(CATALOGUE).getJSONArray("products")
        return (0 until products.length()).map { fromJson.newInstance(products.getJSONObject(it).toString()) }
    }

    fun placements(): List<ApphudPlacement> {
        val details = productDetails().associateBy { it.productId }
        val placements = JSONObject(CATALOGUE).getJSONObject("placements")
        return placements.keys().asSequence().map { id ->
            val ids = placements.getJSONArray(id)
            // A product id that is missing from the products list gives an ApphudProduct with null
            // productDetails.
            val products = (0 until ids.length()).map { ApphudProduct(details[ids.getString(it)]) }
            ApphudPlacement(id, ApphudPaywall(products))
        }.toList()
    }
}
