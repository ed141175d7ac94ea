/*
 * Serializable paid plan holding two product ids and an integer amountRUB.
 */
package ru.ixtefen.domain.createPayment

import kotlinx.serialization.Serializable

@Serializable
data class PaidPlan(
    val productId: String,
    val productIdAndroid: String,
    val amountRUB: Int
)
