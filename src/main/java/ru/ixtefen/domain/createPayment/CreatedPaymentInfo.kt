/*
 * Serializable record describing a payment after creation, including its status, confirmation URL
 * and transaction id.
 */
package ru.ixtefen.domain.createPayment

import kotlinx.serialization.Serializable

/**
 * No field has a default, so deserialization needs all seven; amount is a String here, unlike the
 * Double in CreatePaymentData.
 */
@Serializable
data class CreatedPaymentInfo (
    val status: String,
    val paymentMethodId: String,
    val confirmationUrl: String,
    val transactionId: String,
    val paymentMethod: String,
    val productId: String,
    val amount: String
)
