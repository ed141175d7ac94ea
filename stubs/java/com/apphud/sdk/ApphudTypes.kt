// Local stand-in for the Apphud billing SDK's listener, result, error, attribution and user-property
// types in com.apphud.sdk (not the real library): only the members the app uses.
package com.apphud.sdk

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.apphud.sdk.domain.ApphudNonRenewingPurchase
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudPlacement
import com.apphud.sdk.domain.ApphudSubscription
import com.apphud.sdk.domain.ApphudUser

interface ApphudListener {
    fun apphudFetchProductDetails(productDetails: List<ProductDetails>)
    fun paywallsDidFullyLoad(paywalls: List<ApphudPaywall>)
    fun placementsDidFullyLoad(placements: List<ApphudPlacement>)
    fun userDidLoad(user: ApphudUser)
    fun apphudDidReceivePurchase(purchase: Purchase)
    fun apphudDidChangeUserID(userId: String)
}

class ApphudError(message: String) : Exception(message)

class ApphudPurchaseResult(
    val subscription: ApphudSubscription? = null,
    val nonRenewingPurchase: ApphudNonRenewingPurchase? = null,
    val error: ApphudError? = null,
)

class ApphudAttributionData(val rawData: Map<String, Any>)

enum class ApphudAttributionProvider { FACEBOOK }

sealed class ApphudUserPropertyKey(val key: String) {
    object Email : ApphudUserPropertyKey("\$email")
    class CustomProperty(value: String) : ApphudUserPropertyKey(value)
}
