/*
 * Starts an Apphud purchase for the selected plan. Without Play product details it publishes
 * FailedToLoadPlans and stops; otherwise it tags crash reports, passes the first offer's token and
 * routes the result to BasicPaymentResultHandler.
 */
package ru.ixtefen.ui.subscription

import android.app.Activity
import com.apphud.sdk.Apphud
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

internal suspend fun SubscriptionViewModel.runBasicPayment(
    selectedPlan: Plan,
    activity: Activity,
) {
    val appHudProduct = selectedPlan.appHudProduct
    val productDetails = appHudProduct?.productDetails
    // Returning here means Apphud.purchase is never called for this plan.
    if (productDetails == null) {
        Timber.w("Subscription: Selected plan has no productDetails, reloading plans")
        try {
            FirebaseCrashlytics.getInstance().log("Subscription: purchase blocked - no productDetails")
            FirebaseCrashlytics.getInstance().setCustomKey("subs_selected_plan_id", selectedPlan.id)
        } catch (_: Throwable) { }
        publishEvent(SubscriptionViewEvent.FailedToLoadPlans)
        return
    }
    // Crash keys describe the first phase of the first offer; any failure here is swallowed so the
    // purchase still proceeds.
    try {
        val selectedOffer = productDetails.subscriptionOfferDetails
                ?.firstOrNull()
        val selectedPhase = selectedOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()
        FirebaseCrashlytics.getInstance().setCustomKey(
            "subs_selected_plan_period",
            selectedPhase?.billingPeriod ?: ""
        )
        FirebaseCrashlytics.getInstance().setCustomKey(
            "subs_selected_plan_type",
            productDetails.productType
        )
    } catch (_: Throwable) { }
    // One-time products have no subscription offers, so the token is null.
    val subscriptionOfferToken = productDetails.subscriptionOfferDetails
            ?.firstOrNull()
            ?.offerToken
    Apphud.purchase(
        activity,
        appHudProduct,
        subscriptionOfferToken
    ) { purchaseResult ->
        BasicPaymentResultHandler(this).invoke(purchaseResult)
    }
}
