package ru.ixtefen.usecase.subscription

import com.parse.DeleteCallback
import com.parse.ParseObject
import com.parse.ParseQuery

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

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

        // deleteInBackground is awaited. With no match, nothing is deleted remotely.
        parseQuery.findLocallyOrRemotely(contentVersionProvider).firstOrNull()
            ?.let { paymentInfo ->
                suspendCoroutine<Unit> { continuation ->
                    paymentInfo.deleteInBackground(DeleteCallback { e ->
                        if (e == null) continuation.resume(Unit)
                        else continuation.resumeWithException(e)
                    })
                }
            }

        // The cache is cleared once the remote delete has succeeded or found nothing.
        subscriptionsRepository.deleteUserPaymentInfo()
    } catch (error: Throwable) {
        Timber.e("Failed to cancel subscription")
        throw failureMapper.map(error)
    }
}
