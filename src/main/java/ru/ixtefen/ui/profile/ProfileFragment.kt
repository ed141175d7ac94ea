/*
 * Shows the profile screen: avatar, display name, subscription status, chosen language, social and
 * legal links, and a logout button. ProfileViewModel pushes a full state through viewStateFlow,
 * and renderState redraws every section from it. One-off events from viewEventFlow drive
 * navigation, result dialogs and the shimmer placeholders. Taps go back to the view model as calls
 * such as logout, unsubscribe, deleteSubscription and selectLanguage. Confirmation dialogs share
 * currentDialogAction: it is set before a dialog opens and read in onDialogResultOk to pick the
 * view model call that confirming triggers.
 */
package ru.ixtefen.ui.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import coil.transform.CircleCropTransformation
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentProfileBinding
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.User
import ru.ixtefen.domain.createPayment.ProductIdEnum
import ru.ixtefen.domain.createPayment.UserPaymentInfoDto
import ru.ixtefen.ui.core.BaseFragment
import ru.ixtefen.ui.core.MultilineSnackbar
import ru.ixtefen.ui.core.SocialNetwork
import ru.ixtefen.ui.core.openLinkInBrowser
import ru.ixtefen.ui.languages.utils.CountryFlags
import ru.ixtefen.ui.onboarding.splash.SplashActivity
import ru.ixtefen.utils.toVisibility

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {
    private val binding by viewBinding(FragmentProfileBinding::bind)
    private val viewModel by viewModels<ProfileViewModel>()

    /**
     * Recomputed on every subscription render from whether a payment method id is present, and
     * read later by the subscription click handler.
     */
    private var isSubscriptionAlreadyCancelled = false
    /**
     * Names the action the next positive dialog result runs. The empty string means none, so
     * onDialogResultOk then does nothing.
     */
    private var currentDialogAction = ""
    /**
     * Kept so a SubscriptionDeleteSuccess event can dismiss the billing-issue sheet. It stays null
     * until that sheet is first opened.
     */
    private var subscriptionDialog: SubscriptionManagementBottomSheet? = null

    companion object {
        private const val ACTION_LOGOUT = "ACTION_LOGOUT"
        private const val ACTION_UNSUBSCRIBE = "ACTION_UNSUBSCRIBE"

        fun newInstance(): Fragment = ProfileFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appToolbar.onBackPressedListener = { onBackPressed() }

        binding.appVersion.applyInsetter {
            type(navigationBars = true) { margin() }
        }
        binding.appVersion.text = resources.getString(R.string.app_version, "2.0.4")

        setupSocialNetworksButtons()

        binding.logout.setOnClickListener { viewModel.logout() }

        // State and events are collected only while the view is at least STARTED. A state that
        // arrives while the view is stopped is drawn once it restarts.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { viewModel.viewStateFlow.collect { renderState(it) } }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { renderEvent(it) }
        }
    }

    /**
     * Each social button first reports which network was tapped to the view model, then opens that
     * network's link. The two legal links only open a page.
     */
    private fun setupSocialNetworksButtons() {
        with(binding.contacts) {
            goFacebook.setOnClickListener {
                viewModel.onSocialNetworkClicked(SocialNetwork.FACEBOOK)
                openLinkInBrowser(getString(R.string.social_facebook_url))
            }
            goTelegram.setOnClickListener {
                viewModel.onSocialNetworkClicked(SocialNetwork.TELEGRAM)
                openLinkInBrowser(getString(R.string.social_telegram_url))
            }
            goInstagram.setOnClickListener {
                viewModel.onSocialNetworkClicked(SocialNetwork.INSTAGRAM)
                openLinkInBrowser(getString(R.string.social_instagram_url))
            }
        }

        binding.privacyPolicyLink.setOnClickListener {
            openLinkInBrowser(getString(R.string.authorization_policy_link))
        }

        binding.rulesLink.setOnClickListener {
            openLinkInBrowser(getString(R.string.authorization_rules_link))
        }
    }

    private fun renderState(state: ProfileViewState) {
        // Without a user nothing is drawn, not even the loading overlay, so it keeps whatever
        // visibility it had before.
        val user = state.user ?: return
        binding.loading.loadingLayout.visibility = state.isLoading.toVisibility()
        renderAvatar(user.avatarUrl)
        renderName(user)
        renderSubscription(state)
        renderLanguage(state.userLanguage)
    }

    /**
     * A null URL loads the bundled placeholder directly. Otherwise Coil shows the same placeholder
     * while loading, on error and for null data, then crossfades to the image. Both paths crop to
     * a circle and hide the shimmer once the request is issued.
     */
    private fun renderAvatar(avatarUrl: String?) {
        if (avatarUrl == null) {
            with(binding.userAvatar) {
                load(R.drawable.ic_avatar_placeholder) {
                    transformations(CircleCropTransformation())
                }
            }
            binding.userAvatarShimmer.visibility = View.GONE
        } else {
            with(binding.userAvatar) {
                load(avatarUrl) {
                    placeholder(R.drawable.ic_avatar_placeholder)
                    error(R.drawable.ic_avatar_placeholder)
                    fallback(R.drawable.ic_avatar_placeholder)
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }
            }
            binding.userAvatarShimmer.visibility = View.GONE
        }
    }

    private fun renderName(user: User) {
        // Uses the first non-blank of displayName, email and userName. For example, a blank
        // displayName with an email present shows the email, and all three blank leaves the text
        // empty.
        binding.userName.text = when {
            user.displayName.orEmpty().isNotBlank() -> user.displayName.orEmpty()
            user.email.orEmpty().isNotBlank() -> user.email.orEmpty()
            user.userName.orEmpty().isNotBlank() -> user.userName.orEmpty()
            else -> ""
        }
        binding.userNameShimmer.visibility = View.GONE
    }

    private fun renderSubscription(state: ProfileViewState) {
        val userPaymentInfo = state.userPaymentInfo

        if (userPaymentInfo == null) {
            binding.subscriptionLayout.visibility = View.GONE
            return
        }

        // activePeriod is either the lifetime marker or the next billing date formatted as
        // day.month.year. productName swaps the marker for the localized lifetime label.
        val activePeriod = getSubscriptionActivePeriod(userPaymentInfo)
        val productName = if (activePeriod == "FOREVER_PLAN") {
            getString(R.string.subscription_term_forever)
        } else {
            activePeriod
        }
        // A billing issue replaces the subscription text with an error message, whatever the plan.
        binding.mySubscriptionTv.text = if (userPaymentInfo.hasBillingIssue) {
            getString(R.string.error_billing_issue)
        } else {
            getSubscriptionText(activePeriod, productName)
        }
        // Lifetime plans have nothing to cancel, so the row is meant to be non-interactive for
        // them.
        binding.subscriptionLayout.isClickable = activePeriod != "FOREVER_PLAN"
        // A missing payment method id is treated as a subscription that is already cancelled.
        isSubscriptionAlreadyCancelled = userPaymentInfo.paymentMethodId == null
        binding.subscriptionLayout.visibility = View.VISIBLE

        // The listener is replaced on every render and captures this render's payment info and
        // productName. A billing issue is checked first, so it wins even when the payment method
        // id is missing.
        binding.subscriptionLayout.setOnClickListener {
            when {
                userPaymentInfo.hasBillingIssue -> {
                    subscriptionDialog = SubscriptionManagementBottomSheet.newInstance().apply {
                        onDeleteButtonClick = { viewModel.deleteSubscription() }
                    }
                    subscriptionDialog?.show(requireActivity().supportFragmentManager, "PropertyDocumentsBottomDialog")
                }
                isSubscriptionAlreadyCancelled -> {
                    MultilineSnackbar.showError(
                        binding.root,
                        getString(R.string.profile_current_subscription_cancel_error, productName)
                    )
                }
                else -> {
                    // Set before the dialog opens so that confirming it makes onDialogResultOk
                    // call unsubscribe.
                    currentDialogAction = ACTION_UNSUBSCRIBE
                    val title = getString(R.string.profile_current_subscription_cancel_dialog_title)
                    val message = getString(R.string.profile_current_subscription_cancel_dialog_message)
                    showDialog(message = message, title = title, canCancel = true)
                }
            }
        }
    }

    /**
     * A billing date is wrapped in the active-until string resource. For lifetime plans the caller
     * passes the already localized label, which is returned unchanged.
     */
    private fun getSubscriptionText(subscriptionActivePeriod: String, activePeriodText: String): String {
        return if (subscriptionActivePeriod != "FOREVER_PLAN") {
            getString(R.string.profile_current_subscription_active_date, activePeriodText)
        } else {
            activePeriodText
        }
    }

    private fun renderLanguage(language: Language) {
        // Each supported language shows a flag and its own native name. Any other value falls back
        // to the English label.
        binding.myLanguageTv.text = when (language) {
            Language.RUSSIAN -> CountryFlags.getCountryFlagByCountryCode("RU") + " Русский"
            Language.ENGLISH -> CountryFlags.getCountryFlagByCountryCode("GB") + " English"
            Language.GERMAN -> CountryFlags.getCountryFlagByCountryCode("DE") + " Deutsch"
            Language.FRENCH -> CountryFlags.getCountryFlagByCountryCode("FR") + " Français"
            Language.KAZAKH -> CountryFlags.getCountryFlagByCountryCode("KZ") + " Қазақша"
            Language.PORTUGUESE -> CountryFlags.getCountryFlagByCountryCode("PT") + " Português"
            Language.SPANISH -> CountryFlags.getCountryFlagByCountryCode("ES") + " Español"
            Language.JAPANESE -> CountryFlags.getCountryFlagByCountryCode("JP") + " 日本語"
            else -> CountryFlags.getCountryFlagByCountryCode("GB") + " English"
        }
        binding.languageShimmer.visibility = View.GONE
        binding.languageLayout.visibility = View.VISIBLE
        binding.languageLayout.setOnClickListener {
            viewModel.selectLanguage()
        }
    }

    // Lifetime purchases have no billing date, so a marker value stands in for the period
    private fun getSubscriptionActivePeriod(paymentInfo: UserPaymentInfoDto) = when (ProductIdEnum.fromString(paymentInfo.productId)) {
        ProductIdEnum.LIFE_TIME_PURCHASE, ProductIdEnum.LIFE_TIME_PURCHASE_2 -> "FOREVER_PLAN"
        else -> getActivePeriod(paymentInfo.nextBillingDate)
    }

    /**
     * A null date falls back to the current moment. Locale.US keeps the digits in ASCII whatever
     * the device locale is.
     */
    private fun getActivePeriod(date: Date?): String {
        return SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date ?: Date())
    }

    private fun renderEvent(event: ProfileViewEvent) {
        when (event) {
            is ProfileViewEvent.ProfileFailure -> {
                // A failure with details opens an error dialog and arms the logout action, so
                // confirming it logs the user out. A failure without details logs out at once.
                if (event.failure != null) {
                    currentDialogAction = ACTION_LOGOUT
                    showErrorDialog(event.failure, false, false)
                } else {
                    viewModel.logout()
                }
            }

            // The shimmers stay visible until the next rendered state hides them section by
            // section.
            ProfileViewEvent.ProfileLoading -> activateShimmers()

            is ProfileViewEvent.LogoutCompleted -> {
                // Finishing the host activity after starting the splash screen keeps Back from
                // returning to this profile.
                startActivity(SplashActivity.createIntent(requireContext()))
                requireActivity().finish()
            }

            is ProfileViewEvent.SubscriptionCancellationSuccess -> {
                // Cleared so that confirming this message dialog triggers nothing.
                currentDialogAction = ""
                val message = getString(R.string.profile_current_subscription_cancel_success_message)
                showDialog(message)
            }

            is ProfileViewEvent.SubscriptionCancellationFailure -> {
                currentDialogAction = ""
                val message = getString(R.string.profile_current_subscription_cancel_failure_message)
                showDialog(message)
            }
            is ProfileViewEvent.SubscriptionDeleteSuccess -> {
                // Does nothing if the billing-issue sheet was never created.
                subscriptionDialog?.dismiss()
            }
        }
    }

    private fun activateShimmers() {
        binding.userAvatarShimmer.visibility = View.VISIBLE
        binding.languageShimmer.visibility = View.VISIBLE
        binding.userNameShimmer.visibility = View.VISIBLE
    }

    /**
     * Only the two armed actions lead to a view model call. An empty or any other value is
     * ignored.
     */
    override fun onDialogResultOk() {
        when (currentDialogAction) {
            ACTION_LOGOUT -> viewModel.logout()
            ACTION_UNSUBSCRIBE -> viewModel.unsubscribe()
        }
    }

    /**
     * The toolbar back arrow routes here too, through the listener set in onViewCreated, and the
     * view model decides the navigation.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
