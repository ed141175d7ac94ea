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

        // The delete runs on the caller's dispatcher and is awaited. With no match, nothing is
        // deleted remotely.
        parseQuery.findLocallyOrRemotely(contentVersionProvider).firstOrNull()
            ?.delete()

        // The cache is cleared once the remote delete has succeeded or found nothing.
        subscriptionsRepository.deleteUserPaymentInfo()
    } catch (error: Throwable) {
        Timber.e("Failed to cancel subscription")
        throw failureMapper.map(error)
    }
}
