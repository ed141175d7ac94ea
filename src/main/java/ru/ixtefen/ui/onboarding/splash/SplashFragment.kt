/*
 * Shows the sign-in screen with a looping promo video, a styled title and buttons for Google
 * sign-in, email sign-up and policy links. A Google sign-in result comes back through an
 * activity-result launcher, its account data is passed to ParseUser as "google" auth data, and the
 * outcome goes to SplashViewModel. The fragment only forwards actions and results to the view
 * model and renders what it emits: state drives the loading overlay, and events show snackbars,
 * open the authenticated activity or show the installations-limit dialog. The same dialog is also
 * shown once when the fragment is opened with the logout argument set.
 */
package ru.ixtefen.ui.onboarding.splash

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.parse.ParseException
import com.parse.ParseUser
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentSplashBinding
import ru.ixtefen.ui.core.MultilineSnackbar
import ru.ixtefen.ui.core.openLinkInBrowser
import ru.ixtefen.ui.subscription.BuyFromRussiaDialogFragment
import ru.ixtefen.usecase.user.UserIdStorage
import timber.log.Timber

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(R.layout.fragment_splash) {

    /**
     * Bound from the fragment's view, so it is only usable while a view exists; the onStart,
     * onResume and onPause overrides rely on that.
     */
    private val binding by viewBinding(FragmentSplashBinding::bind)

    override val sharedTransitionName: String = "email"

    /**
     * requireArguments throws if the fragment was created without arguments, so instances should
     * come from newInstance; lazy reads the flag once per instance.
     */
    private val isUserWasLogout: Boolean by lazy { requireArguments().getBoolean(LOGOUT_USER) }

    /**
     * Lives on the fragment instance, not the view, so a recreated view of the same instance does
     * not show the logout alert again.
     */
    private var isShownFirstTime = true

    /**
     * Null until initGoogleLauncher runs; authGoogleClick uses a safe call, so a click before
     * registration launches nothing.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    private val viewModel by viewModels<SplashViewModel>()

    @Suppress("DEPRECATION")
    private val client: GoogleSignInClient
        get() {
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            return GoogleSignIn.getClient(requireActivity(), options)
        }

    @Suppress("DEPRECATION")
    private fun loginWithGoogle(account: GoogleSignInAccount) {
        // Missing account fields are sent as empty strings rather than omitted.
        val authData = mapOf(
            "id" to account.id.orEmpty(),
            "id_token" to account.idToken.orEmpty(),
            "email" to account.email.orEmpty(),
            "photo_url" to account.photoUrl.toString(),
            "displayName" to account.displayName.orEmpty()
        )
        val userTask = ParseUser.logInWithInBackground("google", authData)
        userTask.continueWith { task ->
            // A faulted task also counts as completed, so the fault is checked first
            if (task.isFaulted) {
                // Only a ParseException is passed on; any other error type reaches the view model
                // as null.
                viewModel.onLoginWithGoogleFinished(null, task.error as? ParseException)
            } else if (task.isCompleted) {
                viewModel.onLoginWithGoogleFinished(task.result, null)
            } else {
                viewModel.onLoginWithGoogleFinished(null, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val videoView = binding.videoView
        // Plays the raw resource through an android.resource URI built from the package name and
        // resource ID.
        videoView.setVideoURI(Uri.parse("android.resource://${requireContext().packageName}/${R.raw.promosplash}"))
        videoView.setMediaController(null)
        videoView.setOnClickListener { }
        videoView.setKeepScreenOn(false)
        videoView.isFocusable = false
        // setOnClickListener makes a view clickable, so clickable is turned off after it; the
        // order matters.
        videoView.isClickable = false
        videoView.setOnPreparedListener { mp -> mp.isLooping = true }
        videoView.setOnErrorListener { _, what, extra ->
            Timber.tag("SplashFragment").w("Video error: what=$what, extra=$extra")
            // Returning true marks the error handled, so VideoView shows no error dialog of its
            // own; the failure is only logged.
            true
        }
        videoView.start()

        setupSplashTitle()
        // Registers the result callback here, before the fragment reaches STARTED, as
        // registerForActivityResult requires.
        initGoogleLauncher()
        setupButtons()

        // Runs only on the first view creation; a recreated view relies on the restored dialog.
        if (isUserWasLogout && isShownFirstTime && savedInstanceState == null) {
            displayExceededInstallationsAlert()
        }
        isShownFirstTime = false

        // Rendering stops below STARTED, so the loading overlay only changes while the view is
        // started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel
                .viewStateFlow
                .collect { state -> renderState(state) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED, so snackbars, navigation and
            // dialogs only act on a started view.
            viewModel.viewEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { message -> renderEvent(message) }
        }
    }

    private fun setupSplashTitle() {
        val paymentShopName = getString(R.string.payment_shop_name)
        val titleText = getString(R.string.splash_screen_title, paymentShopName)

        val spannable = SpannableStringBuilder(titleText)
        // indexOf returns -1 when the formatted title does not contain the shop name; the check
        // below then skips styling. Example: title "Pay at Shop" with name "Shop" gives start 7,
        // end 11.
        val startIndex = titleText.indexOf(paymentShopName)
        val endIndex = startIndex + paymentShopName.length

        if (startIndex >= 0) {
            // Highlight the shop name inside the title
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Scales the shop name to 107% of the surrounding text size.
            spannable.setSpan(
                RelativeSizeSpan(1.07f),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.splashTitle.text = spannable
    }

    @Suppress("DEPRECATION")
    private fun initGoogleLauncher() {
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    // getResult throws ApiException when Google sign-in failed; that case is
                    // reported as a failure with no user and no Parse error.
                    val account = task.getResult(ApiException::class.java)
                    loginWithGoogle(account!!)
                } catch (e: ApiException) {
                    viewModel.onLoginWithGoogleFinished(null, null)
                }
            } else {
                // Any non-OK result is treated as a cancel; signing out clears the chosen account
                // so the next attempt can pick again.
                client.signOut()
                viewModel.onCancelingLoginWithSocialNetwork()
            }
        }
    }

    override fun onStart() {
        // Starts playback again each time the fragment becomes visible, including after it returns
        // from the back stack.
        binding.videoView.start()
        super.onStart()
    }

    override fun onResume() {
        binding.videoView.resume()
        super.onResume()
    }

    override fun onPause() {
        // suspend releases the player while paused; onResume calls resume to reopen the video.
        binding.videoView.suspend()
        super.onPause()
    }

    private fun setupButtons() {
        binding.authGoogle.setOnClickListener { authGoogleClick() }

        binding.emailButton.setOnClickListener { viewModel.goToEmailSignupLogin() }

        binding.privacyPolicyLink.setOnClickListener {
            val link = resources.getString(R.string.authorization_policy_link)
            openLinkInBrowser(link)
        }

        binding.rulesLink.setOnClickListener {
            val link = resources.getString(R.string.authorization_rules_link)
            openLinkInBrowser(link)
        }
    }

    private fun authGoogleClick() {
        // The view model is told first, before the sign-in activity is launched.
        viewModel.onStartLoginWithSocialNetwork()
        val googleClient = client
        // Signing out before every launch keeps a previously chosen account from being reused
        // without the picker.
        googleClient.signOut()
        launcher?.launch(googleClient.signInIntent)
    }

    private fun renderState(state: SplashViewState) {
        binding.loadingView.isVisible = state.loading
    }

    private fun renderEvent(event: SplashViewEvent) {
        when (event) {
            SplashViewEvent.SignupLoginError -> {
                val message = getString(R.string.authorization_social_error)
                MultilineSnackbar.showError(binding.root, message)
            }

            SplashViewEvent.SignupLoginCancelled -> {
                val message = getString(R.string.authorization_social_cancelled)
                MultilineSnackbar.showError(binding.root, message)
            }

            is SplashViewEvent.SignupLoginSuccess -> {
                // finish removes this activity, so Back from the authenticated screen does not
                // return to the splash.
                startActivity(AppActivity.createAuthIntent(requireContext(), event.authType))
                requireActivity().finish()
            }

            SplashViewEvent.ExceededInstallationsNumber -> {
                displayExceededInstallationsAlert()
            }
        }
    }

    private fun displayExceededInstallationsAlert() {
        val userId = UserIdStorage.userId
        // Puts the stored user ID into the dialog title.
        val title = getString(R.string.subscription_account_exceeded_installations_number, userId)

        // Shown on the activity's fragment manager rather than the child manager, so the dialog is
        // not tied to this fragment's view.
        BuyFromRussiaDialogFragment.newInstance(dialogResultKey, title = title)
            .show(requireActivity().supportFragmentManager, null)
    }

    override fun onBackPressed() {
        // Back handling is left entirely to the view model.
        viewModel.onBackPressed()
    }

    companion object {

        private const val LOGOUT_USER = "LOGOUT_USER"

        /**
         * The only place that sets LOGOUT_USER, which isUserWasLogout reads.
         */
        fun newInstance(isLogoutUser: Boolean): Fragment {
            return SplashFragment().apply {
                arguments = bundleOf(LOGOUT_USER to isLogoutUser)
            }
        }
    }

}
