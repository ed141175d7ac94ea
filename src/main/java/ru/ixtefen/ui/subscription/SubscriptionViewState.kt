/*
 * One immutable snapshot of the subscription screen: the fragment draws the loading overlay, the
 * installment button and the plan cards from it, and reads authType and email from the latest
 * snapshot when the installment button is tapped.
 */
package ru.ixtefen.ui.subscription

data class SubscriptionViewState(
    val isLoading: Boolean,
    val plans: List<Plan>,
    val benefits: List<Benefit>,
    val displayInstallment: Boolean,
    val isAllowedToChooseOtherPaymentMethod: Boolean,
    val authType: String?,
    val email: String?,
    val minInstallment: String,
    val isUserSDBL: Boolean
) {
    companion object {
        /**
         * Loading with no plans until loadSubscriptions publishes them.
         */
        val initialState = SubscriptionViewState(
            isLoading = true,
            plans = emptyList(),
            benefits = emptyList(),
            displayInstallment = false,
            isAllowedToChooseOtherPaymentMethod = false,
            authType = null,
            email = null,
            minInstallment = "",
            isUserSDBL = false
        )
    }
}
