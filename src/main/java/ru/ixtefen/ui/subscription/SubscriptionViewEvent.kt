package ru.ixtefen.ui.subscription

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

sealed class SubscriptionViewEvent {
    object FailedToLoadPlans : SubscriptionViewEvent()
    object FailedToCreatePayment : SubscriptionViewEvent()
    object CancelledPaymentStatus : SubscriptionViewEvent()
    data class SubscriptionFailure(val error: Throwable) : SubscriptionViewEvent()

    /**
     * Asks the screen to tokenize a card payment of amount for the plan paymentId.
     */
    data class TokenizePayment(
        val amount: Double,
        val paymentId: String,
        val userId: String,
        val paymentMethodTypes: Set<PaymentMethodType>
    ) : SubscriptionViewEvent()

    /**
     * The created payment waits for the user to confirm it at confirmationUrl.
     */
    data class PaymentConfirmation(
        val paymentMethodType: PaymentMethodType,
        val confirmationUrl: String
    ) : SubscriptionViewEvent()

    data class PurchaseResult(val isSuccess: Boolean) : SubscriptionViewEvent()
    data class RestoreResult(val isSuccess: Boolean) : SubscriptionViewEvent()
    data class OpenInstallmentWebView(val authType: String?, val email: String?) : SubscriptionViewEvent()
}
