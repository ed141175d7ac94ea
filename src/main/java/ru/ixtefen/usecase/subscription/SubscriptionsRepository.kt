/*
 * Declares the store for subscription data: product details, paywalls, user payment info that can
 * lapse, and paid plans that fetchCurrentPaidPlans reads before querying and saves afterwards.
 */
package ru.ixtefen.usecase.subscription

import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.domain.ApphudPaywall

import ru.ixtefen.domain.createPayment.PaidPlan
import ru.ixtefen.domain.createPayment.UserPaymentInfoDto

interface SubscriptionsRepository {
    fun setAvailablePlans(availablePlans: List<ProductDetails>)

    fun setUserPaymentInfo(userPaymentInfo: UserPaymentInfoDto?)

    fun deleteUserPaymentInfo()

    fun getUserPaymentInfo(): UserPaymentInfoDto?

    fun getPaywall(): ApphudPaywall?
    fun setPaywalls(paywalls: List<ApphudPaywall>)

    fun saveCurrentPaidPlans(paidPlans: List<PaidPlan>)

    /**
     * Null signals a cache miss, which makes fetchCurrentPaidPlans query the server.
     */
    fun getCurrentPaidPlans(): List<PaidPlan>?
}
