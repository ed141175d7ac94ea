/*
 * Cancels the current user's subscription through the "unsubscribe" cloud function, then maps the
 * returned object to payment info and caches it in the subscriptions repository before returning
 * it.
 */
package ru.ixtefen.usecase.subscription

import com.parse.ParseObject
import com.parse.coroutines.callCloudFunction

import ru.ixtefen.domain.createPayment.UserPaymentInfoDto

import timber.log.Timber

internal suspend fun OtherPaymentMethodUseCase.cancelCurrentSubscriptionRequest(): UserPaymentInfoDto {
    return try {
        // With no current user, an empty userId is sent to the server instead of failing here.
        val params = mapOf("userId" to (getCurrentUserUseCase.getUser()?.id ?: ""))
        val result = callCloudFunction<ParseObject>("unsubscribe", params)

        // map result and save it to the cache
        userPaymentInfoMapper.map(result).also {
            subscriptionsRepository.setUserPaymentInfo(it)
        }
    } catch (error: Throwable) {
        Timber.e("Failed to cancel subscription")
        throw failureMapper.map(error)
    }
}
