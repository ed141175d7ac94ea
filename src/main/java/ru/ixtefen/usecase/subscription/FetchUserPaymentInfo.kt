/*
 * Sends the payment details to the userpaymentinfo cloud function, maps the returned ParseObject
 * to a UserPaymentInfoDto, then stores and returns it. Any failure is logged and rethrown through
 * failureMapper.
 */
package ru.ixtefen.usecase.subscription

import com.parse.ParseObject
import com.parse.coroutines.callCloudFunction

import ru.ixtefen.domain.createPayment.UserPaymentInfoDto

import timber.log.Timber

suspend fun OtherPaymentMethodUseCase.fetchUserPaymentInfo(
    transactionId: String,
    paymentMethod: String,
    paymentMethodId: String,
    productId: String,
    platform: String,
    amount: String
): UserPaymentInfoDto {
    return try {
        // Every argument is passed as a string under its own key, so amount keeps whatever
        // formatting the caller gave it.
        val params = mapOf(
            Pair("transactionId", transactionId),
            Pair("paymentMethod", paymentMethod),
            Pair("paymentMethodId", paymentMethodId),
            Pair("productId", productId),
            Pair("platform", platform),
            Pair("amount", amount)
        )
        val response: ParseObject = callCloudFunction("userpaymentinfo", params)
        val dto = userPaymentInfoMapper.map(response)
        // With SubscriptionsRepositoryImpl, each store restarts a ten-minute window during which
        // getUserPaymentInfo returns this dto.
        subscriptionsRepository.setUserPaymentInfo(dto)
        dto
    } catch (e: Throwable) {
        Timber.e("Failed to get user payment info")
        throw failureMapper.map(e)
    }
}
