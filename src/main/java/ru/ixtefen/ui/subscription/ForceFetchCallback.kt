/*
 * Callback for a forced placement fetch that logs and then reloads subscriptions through the view
 * model, whatever placements or error it receives.
 */
package ru.ixtefen.ui.subscription

import com.apphud.sdk.ApphudError
import com.apphud.sdk.domain.ApphudPlacement
import timber.log.Timber

internal class ForceFetchCallback(
    private val viewModel: SubscriptionViewModel,
) : (List<ApphudPlacement>, ApphudError?) -> Unit {
    override fun invoke(placements: List<ApphudPlacement>, error: ApphudError?) {
        Timber.d("Subscription: placements fetched via forceFetch callback")
        viewModel.loadSubscriptions(false)
    }
}
