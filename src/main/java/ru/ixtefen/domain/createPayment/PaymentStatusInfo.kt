/*
 * Pairs a transaction identifier with its parsed, enum-typed payment status.
 */
package ru.ixtefen.domain.createPayment

data class PaymentStatusInfo(
    val transactionId: String,
    val status: PaymentStatusEnum,
)
