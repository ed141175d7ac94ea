/*
 * Asks the "paymentdetails" cloud function for a transaction's status, parses the JSON string
 * reply into a PaymentStatusInfoDto and maps it to a PaymentStatusInfo for the UI. Any error along
 * the way is logged and rethrown through failureMapper.
 */
package ru.ixtefen.usecase.subscription

import com.parse.coroutines.callCloudFunction

import ru.ixtefen.domain.createPayment.PaymentStatusInfo
import ru.ixtefen.domain.createPayment.PaymentStatusInfoDto
import ru.ixtefen.utils.AppUtils

import timber.log.Timber

internal suspend fun OtherPaymentMethodUseCase.checkPaymentStatusRequest(
    transactionId: String,
    isLLC: Boolean,
): PaymentStatusInfo {
    // The request, JSON parsing and mapping all sit in one try, so network, decoding and mapping
    // errors all reach the same catch.
    return try {
        // prepare request
        val params = mapOf(
            "transactionId" to transactionId,
            "isLLC" to isLLC,
        )
        // make a request to the server
        val responseString = callCloudFunction<String>(
            functionName = "paymentdetails",
            params = params,
        )
        // convert string to object
        val paymentStatusResponse = AppUtils.convertJsonStringToObject<PaymentStatusInfoDto>(
            string = responseString,
            deserializer = PaymentStatusInfoDto.serializer(),
        )
        // map it to the UI object
        paymentStatusMapper.map(paymentStatusResponse)
    } catch (error: Throwable) {
        Timber.e("Failed to check payment status")
        throw failureMapper.map(error)
    }
}
