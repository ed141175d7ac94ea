/*
 * Builds a PaidPlan from a Parse plan record, holding two product ids and a price in roubles.
 */
package ru.ixtefen.network

import com.parse.ParseObject
import ru.ixtefen.domain.createPayment.PaidPlan
import javax.inject.Inject

class PaidPlanMapper @Inject constructor() {

    fun map(paidPlanObj: ParseObject): PaidPlan {
        val productRUStoreId = paidPlanObj.getString(KEY_PRODUCT_ID) ?: ""
        val productAndroidStoreId = paidPlanObj.getString(KEY_PRODUCT_ANDROID_ID) ?: ""
        // Missing ids become empty strings and a missing price becomes 0. A fractional price is
        // truncated, so 199.9 gives 199.
        val amountRub = paidPlanObj.getNumber(KEY_AMOUNT_RUB)?.toInt() ?: 0

        return PaidPlan(
            productId = productRUStoreId,
            productIdAndroid = productAndroidStoreId,
            amountRUB = amountRub
        )
    }
    companion object {
        private const val KEY_PRODUCT_ID = "productId"
        private const val KEY_PRODUCT_ANDROID_ID = "productIdAndroid"
        private const val KEY_AMOUNT_RUB = "amountRUB"
    }
}
