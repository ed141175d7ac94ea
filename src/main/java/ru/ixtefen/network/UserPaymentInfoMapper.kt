/*
 * Copies the fields of a Parse payment record into a UserPaymentInfoDto, one column per property.
 * It applies no fallbacks or conversions beyond the Parse getters themselves. The amount is read
 * as a string and the user pointer as a ParseUser.
 */
package ru.ixtefen.network

import com.parse.ParseObject
import ru.ixtefen.domain.createPayment.UserPaymentInfoDto
import javax.inject.Inject

/**
 * Maps Parse payment records to [UserPaymentInfoDto].
 */
class UserPaymentInfoMapper @Inject constructor() {

    /**
     * Reads each property from the column named by the matching constant. Nothing is normalized,
     * so values such as amount, platform and productId pass through exactly as stored.
     */
    fun map(paymentObj: ParseObject): UserPaymentInfoDto {
        return UserPaymentInfoDto(
            transactionId = paymentObj.getString(KEY_TRANSACTION_ID),
            paymentMethod = paymentObj.getString(KEY_PAYMENT_METHOD),
            paymentMethodId = paymentObj.getString(KEY_PAYMENT_METHOD_ID),
            productId = paymentObj.getString(KEY_PRODUCT_ID),
            nextBillingDate = paymentObj.getDate(KEY_NEXT_BILLING_DATE),
            platform = paymentObj.getString(KEY_PLATFORM),
            amount = paymentObj.getString(KEY_AMOUNT),
            userPointer = paymentObj.getParseUser(KEY_USER_POINTER),
            hasBillingIssue = paymentObj.getBoolean(KEY_HAS_BILLING_ISSUE),
        )
    }

    companion object {
        /**
         * The keys are public constants, so other code can refer to the same column names.
         */
        const val KEY_TRANSACTION_ID = "transactionId"

        const val KEY_PAYMENT_METHOD = "paymentMethod"

        const val KEY_PAYMENT_METHOD_ID = "paymentMethodId"

        const val KEY_PRODUCT_ID = "productId"

        const val KEY_NEXT_BILLING_DATE = "nextBillingDate"

        const val KEY_PLATFORM = "platform"

        const val KEY_AMOUNT = "amount"

        const val KEY_USER_POINTER = "userPointer"

        const val KEY_HAS_BILLING_ISSUE = "hasBillingIssue"
    }
}
