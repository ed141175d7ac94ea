// Local stand-in for the Apphud billing SDK's domain types in com.apphud.sdk.domain (not the real
// library): user, placements, paywalls, products and purchases with the members the app uses.
package com.apphud.sdk.domain

import com.android.billingclient.api.ProductDetails

class ApphudUser(val userId: String)

class ApphudPlacement(val identifier: String, val paywall: ApphudPaywall?)

class ApphudPaywall(val products: List<ApphudProduct>?)

class ApphudProduct(val productDetails: ProductDetails?)

enum class ApphudSubscriptionStatus { TRIAL, REGULAR }

class ApphudSubscription(
    val status: ApphudSubscriptionStatus,
    val expiresAt: Long,
    val isAutoRenewEnabled: Boolean,
) {
    val isActive: Boolean get() = expiresAt > System.currentTimeMillis()
}

/** A one-time purchase; this stand-in's store never refunds one, so it stays active. */
class ApphudNonRenewingPurchase(val productId: String) {
    fun isActive(): Boolean = true
}
