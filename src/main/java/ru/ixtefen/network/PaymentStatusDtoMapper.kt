/*
 * Maps a payment status DTO, which may be null, to PaymentStatusInfo.
 */
package ru.ixtefen.network

import ru.ixtefen.domain.createPayment.PaymentStatusEnum
import ru.ixtefen.domain.createPayment.PaymentStatusInfo
import ru.ixtefen.domain.createPayment.PaymentStatusInfoDto
import javax.inject.Inject

class PaymentStatusDtoMapper @Inject constructor() {

    fun map(paymentStatusInfoDto: PaymentStatusInfoDto?): PaymentStatusInfo {
        // A null DTO or a null id yields an empty transaction id. The status string, possibly
        // null, is passed to PaymentStatusEnum.fromString to resolve.
        val transactionId = paymentStatusInfoDto?.transactionId ?: ""
        val status = PaymentStatusEnum.fromString(paymentStatusInfoDto?.status)
        return PaymentStatusInfo(transactionId, status)
    }
}
