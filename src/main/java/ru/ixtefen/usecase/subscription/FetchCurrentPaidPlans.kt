/*
 * Returns paid plans from the copy cached in subscriptionsRepository, and on a miss queries the
 * PaidPlan class through findLocallyOrRemotely, maps each object and caches the result for later
 * calls.
 */
package ru.ixtefen.usecase.subscription

import com.parse.ParseObject
import com.parse.ParseQuery

import ru.ixtefen.domain.createPayment.PaidPlan
import ru.ixtefen.utils.findLocallyOrRemotely

import timber.log.Timber

suspend fun OtherPaymentMethodUseCase.fetchCurrentPaidPlans(): List<PaidPlan> {
    return try {
        val paidPlans = subscriptionsRepository.getCurrentPaidPlans()
        if (paidPlans != null) {
            paidPlans
        } else {
            ParseQuery.getQuery<ParseObject>("PaidPlan")
                .findLocallyOrRemotely(contentVersionProvider)
                .map { paidPlanMapper.map(it) }
                .also {
                    subscriptionsRepository.saveCurrentPaidPlans(it)
                }
        }
    } catch (e: Throwable) {
        Timber.e("Failed to get paid plans")
        // Errors from the cache, the query or the mapper all end here and are logged, then
        // rethrown as failureMapper's error.
        throw failureMapper.map(e)
    }
}
