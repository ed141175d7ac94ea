/*
 * Mutable holder of a payment's amount, user id and payment id; every field has a default, so it
 * can be built without arguments.
 */
package ru.ixtefen.domain.createPayment

data class CreatePaymentData (
    var amount: Double = 0.0,
    var currentUserId: String = "",
    var paymentId: String = "",

)
