/*
 * Lists profile view events: subscription cancellation and deletion results, loading, logout, and
 * failure.
 */
package ru.ixtefen.ui.profile

import ru.ixtefen.core.Failure

sealed class ProfileViewEvent {

    object SubscriptionCancellationSuccess : ProfileViewEvent()

    object SubscriptionCancellationFailure : ProfileViewEvent()

    object SubscriptionDeleteSuccess : ProfileViewEvent()

    object ProfileLoading : ProfileViewEvent()

    /**
     * The failure detail defaults to null when no cause is given.
     */
    data class ProfileFailure(val failure: Failure? = null) : ProfileViewEvent()

    object LogoutCompleted : ProfileViewEvent()

}
