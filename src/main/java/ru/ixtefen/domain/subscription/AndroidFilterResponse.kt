/*
 * A serializable result of an Android subscription check; only the flag and reason are required,
 * and the other fields default to null.
 */
package ru.ixtefen.domain.subscription

import kotlinx.serialization.Serializable

@Serializable
data class AndroidFilterResponse(
    val hasActiveSubscription: Boolean,
    val reason: String,
    val subscriptionSource: String? = null,
    val subscriptionStatus: String? = null, // статус подписки
    val productId: String? = null // ID продукта
) {
    /**
     * Returns hasActiveSubscription unchanged.
     */
    val isSubscriptionActive: Boolean
        get() = hasActiveSubscription
}
