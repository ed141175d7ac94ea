/*
 * Serializable transaction status holding the status as a nullable raw string.
 */
package ru.ixtefen.domain.createPayment

import kotlinx.serialization.Serializable

@Serializable
data class PaymentStatusInfoDto(
    val transactionId: String,
    val status: String?,
)
