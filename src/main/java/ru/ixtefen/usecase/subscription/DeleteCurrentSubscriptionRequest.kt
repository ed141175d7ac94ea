package ru.ixtefen.usecase.subscription

import com.parse.ParseObject
import com.parse.ParseQuery

import ru.ixtefen.core.Failure
import ru.ixtefen.utils.findLocallyOrRemotely

import timber.log.Timber

internal suspend fun OtherPaymentMethodUseCase.deleteCurrentSubscriptionRequest() {
    try {
        // find current user's payment info and delete it
        val currentUser = getCurrentUserUseCase.getParseUserObject()
            ?: throw Failure.ApplicationFailure("Current user not found")

        val parseQuery = ParseQuery.getQuery<ParseObject>("UserPaymentInfo")
            .whereEqualTo("userPointer", currentUser)

        // deleteInBackground is not awaited. With no match, nothing is deleted remotely.
        parseQuery.findLocallyOrRemotely(contentVersionProvider).firstOrNull()
            ?.deleteInBackground()

        // The cache is cleared whatever the remote delete does.
        subscriptionsRepository.deleteUserPaymentInfo()
    } catch (error: Throwable) {
        Timber.e("Failed to cancel subscription")
        throw failureMapper.map(error)
    }
}
