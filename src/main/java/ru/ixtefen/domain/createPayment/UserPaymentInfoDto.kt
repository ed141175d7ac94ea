/*
 * Carries a user's payment details, all nullable except the billing-issue flag, plus a reference
 * to the Parse user.
 */
package ru.ixtefen.domain.createPayment

import com.parse.ParseUser
import java.util.Date

data class UserPaymentInfoDto(
    val transactionId: String?,
    val paymentMethod: String?,
    val paymentMethodId: String?,
    val productId: String?,
    val nextBillingDate: Date?,
    val platform: String?,
    val amount: String?,
    val userPointer: ParseUser?,
    val hasBillingIssue: Boolean,
)
