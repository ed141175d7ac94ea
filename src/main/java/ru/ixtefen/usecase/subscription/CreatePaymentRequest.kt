/*
 * Starts a payment by sending the amount, payment token, idempotence key, user, platform, LLC flag
 * and product id to the "createPayment" cloud function. It then decodes the JSON string reply into
 * CreatedPaymentInfo, and logs failures with their cause before rethrowing them as mapped
 * failures.
 */
package ru.ixtefen.usecase.subscription

import com.parse.coroutines.callCloudFunction

import ru.ixtefen.domain.createPayment.CreatedPaymentInfo
import ru.ixtefen.utils.AppUtils

import timber.log.Timber

internal suspend fun OtherPaymentMethodUseCase.createPaymentRequest(
    amount: String,
    token: String,
    idempotenceKey: String,
    userId: String,
    platform: String,
    isLLC: Boolean,
    productId: String,
): CreatedPaymentInfo {
    // If decoding yields null, the !! below throws a NullPointerException, which the catch also
    // maps into a failure.
    return try {
        // prepare request
        val params = mapOf(
            "amount" to amount,
            "paymentToken" to token,
            "idempotenceKey" to idempotenceKey,
            "userId" to userId,
            "platform" to platform,
            "isLLC" to isLLC,
            "productId" to productId,
        )
        // make a request
        val responseString = callCloudFunction<String>(
            functionName = "createPayment",
            params = params,
        )
        // convert string to object
        AppUtils.convertJsonStringToObject(
            string = responseString,
            deserializer = CreatedPaymentInfo.serializer(),
        )!!
    } catch (error: Throwable) {
        Timber.e(error, "Failed to create payment")
        throw failureMapper.map(error)
    }
}
