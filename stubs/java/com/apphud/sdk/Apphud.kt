// Local stand-in for the Apphud billing SDK's entry point com.apphud.sdk.Apphud (not the real
// library, which is not served): it answers unpaid. Its products come from ApphudCatalogue; no user
// has an active subscription and every purchase ends unpaid, unless a test sets paidForTest.
package com.apphud.sdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.android.billingclient.api.BillingClient
import com.apphud.sdk.domain.ApphudNonRenewingPurchase
import com.apphud.sdk.domain.ApphudPlacement
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.domain.ApphudSubscription
import com.apphud.sdk.domain.ApphudSubscriptionStatus
import com.apphud.sdk.domain.ApphudUser
import java.time.Period
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object Apphud {
    /** Test hook only, never set by the app: when true the store takes payment, so purchases end paid. */
    @JvmStatic
    @VisibleForTesting
    var paidForTest = false

    private var listener: ApphudListener? = null
    private var userId: String? = null
    @Volatile private var placements: List<ApphudPlacement> = emptyList()
    private val subscriptions = CopyOnWriteArrayList<ApphudSubscription>()
    private val nonRenewingPurchases = CopyOnWriteArrayList<ApphudNonRenewingPurchase>()
    internal val userProperties = mutableMapOf<String, Any?>()
    internal val attributions = mutableMapOf<ApphudAttributionProvider, Map<String, Any>>()

    /** Loads the catalogue and then reports user, products, paywalls and placements to the listener. */
    fun start(context: Context, apiKey: String, userId: String? = null) {
        this.userId = userId ?: UUID.randomUUID().toString()
        placements = ApphudCatalogue.placements()
        onMain {
            val listener = this.listener ?: return@onMain
            listener.userDidLoad(ApphudUser(this.userId.orEmpty()))
            listener.apphudFetchProductDetails(ApphudCatalogue.productDetails())
            listener.paywallsDidFullyLoad(placements.mapNotNull { it.paywall })
            listener.placementsDidFullyLoad(placements)
        }
    }

    fun setListener(listener: ApphudListener) {
        this.listener = listener
    }

    fun setAttribution(provider: ApphudAttributionProvider, data: ApphudAttributionData?, identifier: String? = null) {
        attributions[provider] = data?.rawData.orEmpty()
    }

    fun setUserProperty(key: ApphudUserPropertyKey, value: Any?) {
        userProperties[key.key] = value
    }

    fun updateUserId(userId: String) {
        this.userId = userId
    }

    /** Forgets the user and what it bought; the catalogue stays loaded. */
    fun logout() {
        userId = null
        subscriptions.clear()
        nonRenewingPurchases.clear()
        userProperties.clear()
    }

    fun subscription(): ApphudSubscription? = subscriptions.lastOrNull { it.isActive }

    fun isNonRenewingPurchaseActive(productId: String): Boolean =
        nonRenewingPurchases.any { it.productId == productId && it.isActive() }

    /** The placements loaded so far (none before start). */
    fun placements(): List<ApphudPlacement> = placements

    fun fetchPlacements(callback: (List<ApphudPlacement>, ApphudError?) -> Unit) {
        onMain {
            val loaded = placements
            callback(loaded, if (loaded.isEmpty()) ApphudError("Apphud is not started") else null)
        }
    }

    fun purchase(
        activity: Activity,
        apphudProduct: ApphudProduct,
        offerIdToken: String? = null,
        block: ((ApphudPurchaseResult) -> Unit)?,
    ) {
        val details = apphudProduct.productDetails
        val result = when {
            !paidForTest || details == null -> ApphudPurchaseResult(
                error = ApphudError("Purchase was not paid"),
            )
            details.productType == BillingClient.ProductType.SUBS -> {
                val offer = details.subscriptionOfferDetails?.let { offers -> offers.firstOrNull { it.offerToken == offerIdToken } ?: offers.firstOrNull() }
                val period = offer?.pricingPhases?.pricingPhaseList?.lastOrNull()?.billingPeriod ?: "P1M"
                val expiresAt = ZonedDateTime.now().plus(Period.parse(period)).toInstant().toEpochMilli()
                val subscription = ApphudSubscription(ApphudSubscriptionStatus.REGULAR, expiresAt, isAutoRenewEnabled = true)
                subscriptions.add(subscription)
                ApphudPurchaseResult(subscription = subscription)
            }
            else -> {
                val purchase = ApphudNonRenewingPurchase(details.productId)
                nonRenewingPurchases.add(purchase)
                ApphudPurchaseResult(nonRenewingPurchase = purchase)
            }
        }
        onMain { block?.invoke(result) }
    }

    fun restorePurchases(callback: (List<ApphudSubscription>?, List<ApphudNonRenewingPurchase>?, ApphudError?) -> Unit) {
        onMain { callback(subscriptions.toList(), nonRenewingPurchases.toList(), null) }
    }

    /** Answers come on the main thread, as the real SDK's do. */
    private fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
