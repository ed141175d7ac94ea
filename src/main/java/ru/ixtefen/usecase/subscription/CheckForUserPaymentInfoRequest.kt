package ru.ixtefen.usecase.subscription

import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind

import ru.ixtefen.core.Failure
import ru.ixtefen.domain.createPayment.UserPaymentInfoDto

import timber.log.Timber

/**
 * Requests payment info for current user
 * Returns not null value if user has completed payment info, null otherwise
 */
internal suspend fun OtherPaymentMethodUseCase.checkForUserPaymentInfoRequest(): UserPaymentInfoDto? {
    return try {
        // request data from cache
        val cache = subscriptionsRepository.getUserPaymentInfo()

        // if the cached value is not null, return it.
        // Otherwise request it from server.
        if (cache != null) {
            // A cached value is returned without contacting the server.
            cache
        } else {

            // make request to the server
            val currentUser = getCurrentUserUseCase.getParseUserObject()
                ?: throw Failure.ApplicationFailure("Current user not found")

            val parseQuery = ParseQuery.getQuery<ParseObject>("UserPaymentInfo")
                .whereEqualTo("userPointer", currentUser)
                .fromNetwork()

            val userResults = parseQuery.suspendFind()
            // Only the first matching row is used. No rows gives null.
            val mapped = userResults.firstOrNull()?.let { userPaymentInfoMapper.map(it) }

            // save value to the cache
            if (mapped != null)
                // Null is never cached, so the next call queries the server again.
                subscriptionsRepository.setUserPaymentInfo(mapped)

            mapped
        }
    } catch (error: Throwable) {
        Timber.e("Failed to get user payment info")
        // A missing current user also ends here as a mapped failure.
        throw failureMapper.map(error)
    }
}
