/*
 * Drives a combined sign-up and login screen by forwarding taps, keyboard actions and email edits
 * to SignupLoginViewModel, which replies through two flows. viewStateFlow carries lasting UI state
 * (password field enabled, focus requests, loading overlay) and is re-rendered on each emission.
 * viewEventFlow carries one-off outcomes: validation errors, the reset-link confirmation, login
 * success and the installation-limit alert. On success the fragment either opens AppActivity and
 * finishes the host activity, or first asks the view model for language selection. The
 * installation-limit dialog reports its buttons back through the overridden dialog-result
 * callbacks.
 */
package ru.ixtefen.ui.onboarding.signuplogin

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentSignupBinding
import ru.ixtefen.ui.core.MultilineSnackbar
import ru.ixtefen.ui.core.openLinkInBrowser
import ru.ixtefen.ui.onboarding.signuplogin.SignupLoginViewEvent.EmailNotFound
import ru.ixtefen.ui.onboarding.signuplogin.SignupLoginViewEvent.ExceededInstallationsNumber
import ru.ixtefen.ui.onboarding.signuplogin.SignupLoginViewEvent.InvalidEmail
import ru.ixtefen.ui.onboarding.signuplogin.SignupLoginViewEvent.InvalidPassword
import ru.ixtefen.ui.onboarding.signuplogin.SignupLoginViewEvent.PasswordRecoveryLinkSent
import ru.ixtefen.ui.onboarding.signuplogin.SignupLoginViewEvent.SignupLoginFailure
import ru.ixtefen.ui.onboarding.signuplogin.SignupLoginViewEvent.SignupLoginSuccess
import ru.ixtefen.ui.subscription.BuyFromRussiaDialogFragment
import ru.ixtefen.usecase.user.UserIdStorage
import ru.ixtefen.utils.hideKeyboard
import ru.ixtefen.utils.toVisibility

@AndroidEntryPoint
class SignupLoginFragment : Hilt_SignupLoginFragment(R.layout.fragment_signup) {
    private val viewModel: SignupLoginViewModel by viewModels()
    private val binding: FragmentSignupBinding by viewBinding(FragmentSignupBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            nextButton.setOnClickListener {
                viewModel.onNextClicked(email.text, password.text)
            }
            forgotPasswordButton.setOnClickListener {
                onForgotPassword()
            }
        }
        // launchWhenStarted suspends collection while the view is below STARTED instead of
        // cancelling it, so state emitted meanwhile is rendered on return, unlike the event
        // collection below.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { renderState(it) }
        }
        // Events are collected on the view lifecycle. Collection is cancelled whenever
        // the view drops below STARTED and restarts when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { renderEvent(it) }
        }
        // The keyboard Next action submits through the same onNextClicked call as the button
        // rather than only moving focus. Returning true consumes the action; any other action id
        // returns false and keeps default handling.
        binding.email.setOnEditorActionListener(EditorInfo.IME_ACTION_NEXT) { actionId ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    viewModel.onNextClicked(binding.email.text, binding.password.text)
                    true
                }
                else -> false
            }
        }
        binding.email.setOnTextChangedListener {
            viewModel.onEmailChanged(it)
        }

        binding.password.setOnEditorActionListener(EditorInfo.IME_ACTION_GO) { actionId ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    viewModel.onNextClicked(binding.email.text, binding.password.text)
                    true
                }
                else -> false
            }
        }
        binding.appToolbar.onBackPressedListener = { onBackPressed() }
    }

    private fun renderState(state: SignupLoginViewState) {
        with(binding) {
            password.setEditingEnabled(state.passwordFieldEnabled)
            // The focus flags are applied on every state emission, so a flag that stays true
            // refocuses its field on each re-render.
            if (state.focusToEmailAndKeyboard) {
                email.setFocus()
            }
            if (state.focusToPasswordAndKeyboard) {
                password.setFocus(false)
            }

            // The keyboard is hidden when loading starts and is not reopened when loading ends.
            if (state.loading) {
                password.hideKeyboard()
            }

            loading.loadingLayout.visibility = state.loading.toVisibility()
        }
    }

    /**
     * The when has no else branch, so adding an event type stops compilation until it is handled
     * here.
     */
    private fun renderEvent(event: SignupLoginViewEvent) =
        when (event) {
            InvalidEmail ->
                showErrorSnack(getString(R.string.onboarding_email_invalid))
            InvalidPassword ->
                showErrorSnack(getString(R.string.onboarding_password_invalid))
            is SignupLoginFailure -> showErrorSnack(mapFailureToText(event.failure))
            EmailNotFound ->
                showErrorSnack(getString(R.string.onboarding_email_not_found))
            PasswordRecoveryLinkSent -> {
                displayPasswordResetLinkSent()
            }
            is SignupLoginSuccess -> {
                // Without a selected language the screen stays put and only asks the view model to
                // start language selection; the activity is finished only after the auth intent is
                // started.
                if (event.isLanguageSelected) {
                    startActivity(AppActivity.createAuthIntent(requireContext(), event.authType))
                    requireActivity().finish()
                } else {
                    viewModel.selectUserLanguage()
                }
            }
            ExceededInstallationsNumber -> {
                displayExceededInstallationsAlert()
            }
        }

    private fun displayExceededInstallationsAlert() {
        // The stored user id is inserted as the format argument of the alert text.
        val message = getString(
            R.string.subscription_account_exceeded_installations_number,
            UserIdStorage.userId
        )
        // The dialog goes on the activity's fragment manager with no tag, so each new event shows
        // another instance.
        BuyFromRussiaDialogFragment.newInstance(dialogResultKey, message = message)
            .show(requireActivity().supportFragmentManager, null)
    }

    /**
     * The neutral button leaves through the same view model back path as onBackPressed, but
     * without hiding the keyboard.
     */
    override fun onDialogResultCustomNeutral() {
        viewModel.onBackPressed()
    }

    /**
     * Positive and negative buttons open URLs taken from string resources in a browser.
     */
    override fun onDialogResultCustomPositive() {
        openLinkInBrowser(resources.getString(R.string.social_whatsapp_url))
    }

    override fun onDialogResultCustomNegative() {
        openLinkInBrowser(resources.getString(R.string.social_telegram_url))
    }

    private fun showErrorSnack(text: String) {
        // The snackbar is anchored to the Next button and placed in the root view.
        MultilineSnackbar.showError(binding.root, text, binding.nextButton)
    }

    private fun onForgotPassword() {
        // Whatever email text is present, even empty, is sent; any reply arrives through
        // viewEventFlow.
        binding.email.hideKeyboard()
        viewModel.onResetPassword(binding.email.text)
    }

    private fun displayPasswordResetLinkSent() {
        showDialog(getString(R.string.onboarding_password_recovery_sent))
    }

    /**
     * Also reached from the toolbar back listener set in onViewCreated.
     */
    override fun onBackPressed() {
        binding.email.hideKeyboard()
        viewModel.onBackPressed()
    }
}
