/*
 * Shows the subscription paywall: it draws plan cards from the view model's state flow and turns
 * one-off view model events into dialogs, a card form or a browser page. Taps go to the view
 * model, which answers through those two flows, both collected only while the view is at least
 * STARTED. Two fields carry decisions from one call to a later one: showMessage sets
 * closeOnDialogOk and onDialogResultOk reads it, while renderEvent sets onReturnFromBrowser before
 * opening a page and onResume runs it once. Leaving the screen goes through close, which either
 * finishes PaywallActivity or leaves navigation to the view model.
 */
package ru.ixtefen.ui.subscription

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.CardTokenization
import ru.ixtefen.R
import ru.ixtefen.core.Failure
import ru.ixtefen.databinding.FragmentSubscriptionBinding
import ru.ixtefen.ui.core.openLinkInBrowser
import ru.ixtefen.ui.subscription.adapter.SubscriptionBenefitsAdapter
import ru.ixtefen.ui.subscription.epoxyModel.planModel
import ru.ixtefen.ui.unity.PaywallActivity
import timber.log.Timber

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment(R.layout.fragment_subscription) {

    private val binding: FragmentSubscriptionBinding by viewBinding(FragmentSubscriptionBinding::bind)
    /**
     * Scoped to the fragment rather than its view, so plans survive a view rebuild; onCreate
     * relies on this to skip reloading.
     */
    private val viewModel: SubscriptionViewModel by viewModels()

    /**
     * A forced paywall can't be dismissed: it has no close button and ignores back.
     */
    private val isForced: Boolean by lazy { arguments?.getBoolean(ARGS_IS_FORCED) ?: false }

    /** Whether OK on the dialog now shown leaves the screen. */
    private var closeOnDialogOk = false

    /** The payment SDK's card form: its token goes to createPayment; leaving the form ends loading. */
    private val tokenizeCard = registerForActivityResult(CardTokenization()) { token ->
        if (token == null) viewModel.resetLoadingState()
        else viewModel.createPayment(token.paymentToken, token.paymentMethodType)
    }

    /** Runs once the user comes back from a page opened in the browser. */
    private var onReturnFromBrowser: (() -> Unit)? = null

    companion object {
        private const val ARGS_IS_FORCED = "ARGS_IS_FORCED"

        /**
         * isForced goes into the arguments bundle, which the fragment keeps across recreation, and
         * the lazy isForced field reads it back with false as the fallback.
         */
        fun newInstance(isForced: Boolean = false): Fragment {
            return SubscriptionFragment().apply {
                arguments = bundleOf(ARGS_IS_FORCED to isForced)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads only when the view model holds no plans, as on a first start or after an earlier
        // load produced none; a view model kept across a configuration change may already have
        // them.
        if (viewModel.state.plans.isEmpty()) viewModel.loadSubscriptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection suspends while the view lifecycle is below STARTED and ends with the view, so
        // renderState only touches a live binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { renderState(it) }
        }

        // flowWithLifecycle stops collecting below STARTED and starts again on return, so dialogs
        // and the card form are opened only while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { renderEvent(it) }
        }

        with(binding) {
            benefitsRecycler.adapter = SubscriptionBenefitsAdapter()
            // The close button calls onBackPressed, so hiding it here and the isForced check there
            // agree for a forced paywall.
            close.isVisible = !isForced
            close.setOnClickListener { onBackPressed() }
            subscribeLayout.setOnClickListener { viewModel.onPurchase(requireActivity()) }
            restore.setOnClickListener { viewModel.onRestorePurchases() }
            buyFromRussia.setOnClickListener {
                // Auth type and email come from the state at click time, not from the state
                // current when the listener was set.
                viewModel.installmentClick(viewModel.state.authType, viewModel.state.email)
            }
            privacyPolicyLink.setOnClickListener { openLinkInBrowser(getString(R.string.authorization_policy_link)) }
            rulesLink.setOnClickListener { openLinkInBrowser(getString(R.string.authorization_rules_link)) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The field is cleared before the stored callback runs, so each page opened triggers at
        // most one callback; on a first start the field is null and nothing runs.
        onReturnFromBrowser?.also { onReturnFromBrowser = null }?.invoke()
    }

    private fun renderState(state: SubscriptionViewState) {
        Timber.d("ViewState:\n$state")
        binding.loading.root.isVisible = state.isLoading
        binding.buyFromRussia.isVisible = state.displayInstallment
        // The plan list is rebuilt from each state; using the plan id as model id lets the diff
        // match each card to the same plan across renders.
        binding.plansRecycler.withModels {
            state.plans.forEach { plan ->
                planModel {
                    id(plan.id)
                    planId(plan.id)
                    // termOf turns the plan id into a label resource.
                    term(getString(termOf(plan.id)))
                    termPrice(plan.termPrice)
                    monthPrice(plan.monthPrice)
                    oldPrice("")
                    showBestChoice(plan.isAnnualPlan)
                    planChecked(plan.isSelected)
                    // Selection is only reported; the checked mark moves when the next state
                    // arrives with a different selected plan.
                    clickListener(View.OnClickListener { viewModel.onPlanSelected(plan.id) })
                }
            }
        }
    }

    /**
     * Any id matching none of the five constants below gets the 12-month label.
     */
    private fun termOf(planId: String): Int = when (planId) {
        SubscriptionViewModel.PLAN_ID_1_WEEK -> R.string.subscription_term_1_week
        SubscriptionViewModel.PLAN_ID_1_MONTH -> R.string.subscription_term_1_month
        SubscriptionViewModel.PLAN_ID_3_MONTHS -> R.string.subscription_term_3_months
        SubscriptionViewModel.PLAN_ID_6_MONTHS -> R.string.subscription_term_6_months
        SubscriptionViewModel.PLAN_ID_FOREVER -> R.string.subscription_term_forever
        else -> R.string.subscription_term_12_months
    }

    private fun renderEvent(event: SubscriptionViewEvent) {
        when (event) {
            // With no plans there is nothing to buy, so OK on this message leaves the screen.
            SubscriptionViewEvent.FailedToLoadPlans ->
                showMessage(R.string.subscription_failed_load_plans, closeOnOk = true)
            SubscriptionViewEvent.FailedToCreatePayment ->
                showMessage(R.string.subscription_failed_to_create_payment)
            SubscriptionViewEvent.CancelledPaymentStatus ->
                showMessage(R.string.subscription_cancelled_payment_status)
            is SubscriptionViewEvent.SubscriptionFailure -> {
                // Set here directly because this branch shows the error dialog instead of going
                // through showMessage.
                closeOnDialogOk = true
                // An error that is not a Failure reaches showErrorDialog as null.
                showErrorDialog(event.error as? Failure)
            }
            is SubscriptionViewEvent.TokenizePayment ->
                tokenizeCard.launch(CardTokenization.Request(event.amount, event.paymentMethodTypes))
            is SubscriptionViewEvent.PaymentConfirmation -> {
                // A blank URL leads to an immediate status check; otherwise the check is deferred
                // until onResume after the user comes back from the page.
                if (event.confirmationUrl.isBlank()) {
                    viewModel.checkPaymentStatus()
                } else {
                    onReturnFromBrowser = { viewModel.checkPaymentStatus() }
                    openLinkInBrowser(event.confirmationUrl)
                }
            }
            is SubscriptionViewEvent.PurchaseResult ->
                if (event.isSuccess) showMessage(R.string.subscription_result_message_success, closeOnOk = true)
                else showMessage(R.string.subscription_result_message_failure)
            is SubscriptionViewEvent.RestoreResult ->
                if (event.isSuccess) showMessage(R.string.subscription_restore_message_success, closeOnOk = true)
                else showMessage(R.string.subscription_restore_message_failure)
            is SubscriptionViewEvent.OpenInstallmentWebView -> {
                // installmentClose runs once the user returns from the account page opened next.
                onReturnFromBrowser = { viewModel.installmentClose() }
                openLinkInBrowser(getString(R.string.https_easyanatomyapp_com_account))
            }
        }
    }

    private fun showMessage(messageRes: Int, closeOnOk: Boolean = false) {
        // Overwrites whatever the previous dialog set, so only the dialog now shown decides what
        // OK does.
        closeOnDialogOk = closeOnOk
        showDialog(getString(messageRes))
    }

    override fun onDialogResultOk() {
        // OK on a dialog not marked to close does nothing; close tells the view model the exit
        // came from a dialog.
        if (closeOnDialogOk) close(isFromDialog = true)
    }

    override fun onBackPressed() {
        // On a forced paywall back is swallowed with no other effect.
        if (!isForced) close()
    }

    /**
     * PaywallActivity has no navigator of its own, so there leaving the screen finishes it.
     */
    private fun close(isFromDialog: Boolean = false) {
        val host = activity
        // Outside PaywallActivity the view model decides where back leads, told whether a dialog
        // caused it.
        if (host is PaywallActivity) host.finish() else viewModel.onBackPressed(isFromDialog)
    }
}
