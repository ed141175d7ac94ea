/*
 * Turns an Apphud purchase result into view model updates: it reports any error, clears the
 * loading flag, then publishes a success or failure event.
 */
package ru.ixtefen.ui.subscription

import com.apphud.sdk.ApphudPurchaseResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

internal class BasicPaymentResultHandler(
    private val viewModel: SubscriptionViewModel,
) : (ApphudPurchaseResult) -> Unit {
    override fun invoke(apphudPurchaseResult: ApphudPurchaseResult) {
        apphudPurchaseResult.error?.let { error ->
            Timber.e(error, "Failed to purchase a subscription")
            try {
                FirebaseCrashlytics.getInstance().recordException(
                    apphudPurchaseResult.error!!,
                )
            } catch (_: Throwable) { }
        }
        // Loading ends on every result, success or failure, before any event is sent.
        viewModel.publishState(viewModel.state.copy(isLoading = false))
        val subscription = apphudPurchaseResult.subscription
        // Failure means no non-renewing purchase and no active subscription; an error alone does
        // not decide it.
        if (
            apphudPurchaseResult.nonRenewingPurchase == null &&
            (subscription == null || subscription.isActive.not())
        ) {
            viewModel.publishEvent(SubscriptionViewEvent.PurchaseResult(false))
            return
        }
        viewModel.publishEvent(SubscriptionViewEvent.PurchaseResult(true))
    }
}
