/*
 * Hosts the app's fragment screens in one container and, on a fresh start, picks the root screen:
 * system selection onboarding, a target named by push extras, or the dashboard. Navigation goes
 * through an injected Cicerone Router, whose commands are carried out by a TransitionsAppNavigator
 * that is attached to the NavigatorHolder only between onResumeFragments and onPause. Deep links
 * are keyed by the host of the intent data and either become router commands or are forwarded to
 * the current fragment when it is a PdfArticleFragment. Each creation also runs the device
 * integrity check, whose callbacks can force a paywall, or a failure dialog that ends in logout
 * and a return to SplashActivity.
 */
package ru.ixtefen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.parse.ParseUser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.domain.signup.AuthType
import ru.ixtefen.integrity.DeviceIntegrityManager
import ru.ixtefen.pushNotification.PushAction
import ru.ixtefen.pushNotification.PushField
import ru.ixtefen.ui.atlas.articles.analytics.PlayAudioAnalyticsEvent
import ru.ixtefen.ui.core.AppDialogFragment
import ru.ixtefen.ui.core.BaseFragment
import ru.ixtefen.ui.core.TransitionsAppNavigator
import ru.ixtefen.ui.core.analytics.PushActionAnalyticsEvent
import ru.ixtefen.ui.onboarding.splash.SplashActivity
import ru.ixtefen.ui.pdfviewscreen.PdfArticleFragment
import ru.ixtefen.ui.pdfviewscreen.analytics.PdfArticleActionAnalyticsEvent
import ru.ixtefen.ui.videos.video.VideoActivity
import ru.ixtefen.usecase.user.MustSelectSystemUseCase
import timber.log.Timber

/**
 * Hilt injects the lateinit fields during super.onCreate, so none of them may be read before that
 * call.
 */
@AndroidEntryPoint
class AppActivity : Hilt_AppActivity() {
    /**
     * Returns null both when the container is empty and when its fragment is not a BaseFragment;
     * callers treat both cases alike.
     */
    private fun getCurrentFragment(): BaseFragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BaseFragment

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var integrityManager: DeviceIntegrityManager

    @Inject
    lateinit var mustSelectSystemUseCase: MustSelectSystemUseCase
    @Inject
    lateinit var navigatorHolder: NavigatorHolder
    @Inject
    lateinit var router: Router

    /**
     * Built together with the activity, but it only executes commands while attached to
     * navigatorHolder; router calls made while it is detached are buffered by the holder until the
     * next attach.
     */
    private val navigator: Navigator =
        TransitionsAppNavigator(
            this,
            R.id.fragmentContainer
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the window and the views inflated later
        // pick it up.
        setTheme(R.style.Theme_IxteFen_Main)
        // Hilt field injection happens inside this call, which is why the injected fields are used
        // only below it.
        super.onCreate(savedInstanceState)

        // Disable screenshots grab
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.main_activity)
        // Sets a process-wide default, so every Epoxy Carousel created afterwards snaps one page
        // at a time.
        Carousel.setDefaultGlobalSnapHelperFactory(object : Carousel.SnapHelperFactory() {
            override fun buildSnapHelper(context: Context): SnapHelper {
                return PagerSnapHelper()
            }
        })

        // A push action runs only when both values are non-null; getPushActionPayload decides
        // which extra supplies the payload.
        val pushAction: String? = getPushAction(intent)
        val pushActionPayload: String? = getPushActionPayload(intent)

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // back stack and setting a new root would discard it.
        if (savedInstanceState == null) {
            try {
                // System selection takes priority over a push action, so a push that arrives
                // before a system is chosen still lands on the selection screen.
                if (mustSelectSystemUseCase.mustSelect()) {
                    router.newRootScreen(Screens.selectAnatomySystem(isOnboarding = true))
                } else if (pushAction != null && pushActionPayload != null) {
                    executePushAction(pushAction, pushActionPayload)
                } else {
                    val extras = intent?.extras
                    // Missing extras and a missing key both produce an empty auth type, which is
                    // passed to the dashboard unchanged.
                    val authType = extras?.getString(EXTRA_AUTH_TYPE, "") ?: ""
                    router.newRootScreen(Screens.dashboard(authType))
                }
            } catch (error: Throwable) {
                Timber.e(error, "Failed to get current user")
                startActivity(SplashActivity.createIntent(this))
                finish()
            }
        }

        // Runs on every creation, recreations included; on a fresh start the root screen is still
        // only a buffered router command, so the handlers that need a PdfArticleFragment find none
        // and do nothing.
        checkDeepLinks(intent, false)

        // Integrity Hook: Check device integrity on app start
        checkDeviceIntegrity()
    }

    /**
     * Unlike onCreate, deep links are handled before push extras and the system-selection check is
     * skipped.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkDeepLinks(intent, true)
        val pushAction: String? = getPushAction(intent)
        val pushActionPayload: String? = getPushActionPayload(intent)

        if (pushAction != null && pushActionPayload != null) {
            executePushAction(pushAction, pushActionPayload)
        }
    }

    /**
     * Matches on the lowercased host, so the hosts PlayAudio and playaudio behave the same;
     * intents without data or with an unknown host do nothing, and each handled host also records
     * an analytics event.
     */
    private fun checkDeepLinks(intent: Intent?, isNewIntent: Boolean) {
        val appLinkData: Uri? = intent?.data
        val currentDeepLink = appLinkData?.host?.lowercase()
        currentDeepLink?.let {
            when (it) {
                "playaudio" -> {
                    // A link without an atlasitem parameter yields an empty id, which is still
                    // passed on.
                    val atlasItem = getDeepLinkAudioParams(appLinkData)
                    loadAudioByAtlasId(atlasItem)
                    analyticsTracker.trackEvent(PdfArticleActionAnalyticsEvent("playaudio"))
                    analyticsTracker.trackEvent(PlayAudioAnalyticsEvent("Pdf article"))
                }
                "openvideo" -> {
                    val videoitem = getDeepLinkVideoParams(appLinkData)
                    checkIfCanOpenVideo(videoitem)
                    analyticsTracker.trackEvent(PdfArticleActionAnalyticsEvent("openvideo"))
                }

                "opensection", "opensubsection" -> {
                    openAtlas()
                    analyticsTracker.trackEvent(PdfArticleActionAnalyticsEvent("openAtlasSections"))
                }
                "openatlas" -> {
                    val atlasItem = getDeepLinkAtlasParams(appLinkData)
                    loadAtlasItemById(atlasItem)
                    analyticsTracker.trackEvent(PdfArticleActionAnalyticsEvent("openatlas"))
                }
            }
        }
    }

    /**
     * Does nothing unless the container currently holds a PdfArticleFragment; the three load
     * helpers below follow the same rule.
     */
    private fun checkIfCanOpenVideo(videoItem: String) {
        (getCurrentFragment() as? PdfArticleFragment)?.checkIfCanOpenVideo(videoItem)

    }

    private fun openSectionById(sectionId: String) {
        router.navigateTo(Screens.atlasSubsection(sectionId))
    }

    private fun openAtlas() {
        router.navigateTo(Screens.atlasSection())
    }

    private fun loadAtlasItemById(atlasItem: String) {
        (getCurrentFragment() as? PdfArticleFragment)?.loadAtlasItemById(atlasItem)
    }

    private fun loadAudioByAtlasId(atlasItem: String) {
        (getCurrentFragment() as? PdfArticleFragment)?.loadAtlasForAudio(atlasItem)
    }

    private fun loadSubsectionAndSection(subSectionItem: String) {
        (getCurrentFragment() as? PdfArticleFragment)?.loadSubsectionById(subSectionItem)
    }

    /**
     * Reads the same atlasitem parameter as getDeepLinkAtlasParams; null data or a missing
     * parameter gives an empty string.
     */
    private fun getDeepLinkAudioParams(appLinkData: Uri?): String {
        return appLinkData?.getQueryParameter("atlasitem") ?: ""
    }

    private fun getDeepLinkVideoParams(appLinkData: Uri?): String {
        return appLinkData?.getQueryParameter("videoitem") ?: ""
    }

    private fun getDeepLinkSectionParams(appLinkData: Uri?): String {
        return appLinkData?.getQueryParameter("systemsection") ?: ""
    }

    private fun getDeepLinkSubSectionParams(appLinkData: Uri?): String {
        return appLinkData?.getQueryParameter("systemsubsection") ?: ""
    }

    private fun getDeepLinkAtlasParams(appLinkData: Uri?): String {
        return appLinkData?.getQueryParameter("atlasitem") ?: ""
    }

    companion object {
        /**
         * Key for a payload set by this class's own intent builders; getPushActionPayload checks
         * it before the push-specific fields.
         */
        private const val EXTRA_PUSH_ACTION_PAYLOAD: String = "pushActionPayload"

        /**
         * Clearing the task and starting a new one leaves this activity alone on the stack, so
         * every intent built here reaches onCreate rather than onNewIntent.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, AppActivity::class.java)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }

        /**
         * Pairs an action name with its payload; executePushAction later resolves the name through
         * PushAction.fromString.
         */
        fun createIntent(
            context: Context,
            action: String,
            actionPayload: String
        ): Intent = createIntent(context).apply {
            putExtra(PushField.ACTION.field, action)
            putExtra(EXTRA_PUSH_ACTION_PAYLOAD, actionPayload)
        }

        fun createAtlasFullScreenIntent(
            context: Context,
            atlasArticleId: String
        ): Intent = createIntent(context).apply {
            putExtra(PushField.ACTION.field, PushAction.OPEN_ATLAS.action)
            putExtra(EXTRA_PUSH_ACTION_PAYLOAD, atlasArticleId)
        }

        private const val EXTRA_AUTH_TYPE: String = "EXTRA_AUTH_TYPE"
        /**
         * The auth type is stored as its value string and read back in onCreate only when neither
         * system selection nor a push action applies.
         */
        fun createAuthIntent(
            context: Context,
            authType: AuthType
        ): Intent = createIntent(context).apply {
            putExtra(EXTRA_AUTH_TYPE, authType.value)
        }
    }

    /**
     * Attaching here rather than in onResume means fragments are already resumed when the
     * navigator runs buffered commands, such as the root screen requested in onCreate.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Detaching before super.onPause stops fragment transactions once state may be saved;
        // commands issued while paused wait for the next attach.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    /**
     * The current fragment takes over back handling completely; the activity default runs only
     * when the container holds no BaseFragment.
     */
    override fun onBackPressed() {
        val fragment = getCurrentFragment()
        if (fragment != null) {
            fragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    private fun getPushAction(intent: Intent): String? {
        return intent.extras?.getString(PushField.ACTION.field)
    }

    /**
     * Takes the first non-blank value in a fixed order: this class's own payload extra, then the
     * push article, atlas, video and PDF article ids. For example, a blank payload extra together
     * with an atlas id gives the atlas id, while null extras or all-blank values give null and
     * stop the push action.
     */
    private fun getPushActionPayload(intent: Intent): String? {
        var pushActionPayload: String? = null
        val extras = intent.extras
        if (extras != null) {
            val articleId = extras.getString(EXTRA_PUSH_ACTION_PAYLOAD)
            val pushArticleId = extras.getString(PushField.ARTICLE_ID.field)
            val pushAtlasId = extras.getString(PushField.ATLAS_ID.field)
            val pushVideoId = extras.getString(PushField.VIDEO_ID.field)
            val pushPdfArticleId = extras.getString(PushField.PDF_ARTICLE_ID.field)
            pushActionPayload =
                if (!articleId.isNullOrBlank()) articleId
                else if (!pushArticleId.isNullOrBlank()) pushArticleId
                else if (!pushAtlasId.isNullOrBlank()) pushAtlasId
                else if (!pushVideoId.isNullOrBlank()) pushVideoId
                else if (!pushPdfArticleId.isNullOrBlank()) pushPdfArticleId
                else null
        }
        return pushActionPayload
    }

    /**
     * A blank action or payload falls back to the dashboard alone; otherwise the action is logged
     * and mapped to a root chain with the dashboard at the bottom, so going back from the target
     * screen returns to the dashboard.
     */
    private fun executePushAction(
        action: String,
        actionPayload: String
    ) {
        if (action.isNotBlank() && actionPayload.isNotBlank()) {
            analyticsTracker.trackEvent(PushActionAnalyticsEvent(action))
            when (PushAction.fromString(action)) {
                // An unrecognised action name still resets navigation to the dashboard.
                PushAction.UNKNOWN -> router.newRootScreen(Screens.dashboard())
                PushAction.OPEN_VIDEO -> {
                    // The dashboard becomes root first so that closing VideoActivity leaves the
                    // user on it.
                    router.newRootScreen(Screens.dashboard())
                    openVideoById(actionPayload)
                }

                PushAction.OPEN_ARTICLE -> router.newRootChain(
                    Screens.dashboard(),
                    Screens.article(actionPayload)
                )

                // The second argument of pdfFragment is passed as an empty string.
                PushAction.OPEN_PDF_ARTICLE -> router.newRootChain(
                    Screens.dashboard(),
                    Screens.pdfFragment(actionPayload, "")
                )

                PushAction.OPEN_ATLAS -> router.newRootChain(
                    Screens.dashboard(),
                    Screens.atlasArticleFullScreen(actionPayload)
                )

                else -> {}
            }
        } else {
            router.newRootScreen(Screens.dashboard())
        }
    }

    /**
     * Only lessonId carries data here; the other video ids are empty or null, and isPushVideo
     * marks the launch as coming from a push.
     */
    private fun openVideoById(lessonId: String) {
        Log.d("mylogs", "Opening video activity with id $lessonId")
        startActivity(
            VideoActivity.createIntent(
                context = this,
                lessonId = lessonId,
                vimeoVideoId = "",
                youtubeVideoId = null,
                yandexVideoId = null,
                isPushVideo = true
            )
        )
    }

    /**
     * Checks device integrity and handles the outcomes:
     * - Logout required: show integrity failure dialog
     * - Paywall required: show subscription paywall
     */
    private fun checkDeviceIntegrity() {
        // The success and failure callbacks only log, so only the logout and paywall outcomes
        // change what the user sees.
        integrityManager.checkDeviceIntegrity(
            context = this,
            lifecycleOwner = this,
            onIntegritySuccess = {
                Timber.d("Device integrity verified successfully")
            },
            onIntegrityFailure = { error ->
                Timber.e("Integrity check failed: $error")
            },
            onLogoutRequired = { reason ->
                Timber.w("Logout required: $reason")
                showIntegrityFailureDialog()
            },
            onPaywallRequired = {
                showPaywallForSubscription()
            }
        )
    }

    /**
     * Shows the subscription paywall on top of the dashboard
     */
    private fun showPaywallForSubscription() {
        // Replaces the whole stack, so the forced paywall sits above a fresh dashboard and going
        // back reaches the dashboard.
        router.newRootChain(Screens.dashboard(), Screens.subscription(isForced = true))
    }

    /**
     * Shows integrity failure dialog with close and support button options
     */
    private fun showIntegrityFailureDialog() {
        // The dialog reports its result under this key, and the listener below must be registered
        // with the same key to receive it.
        val dialogTag = "IntegrityErrorDialog.${javaClass.simpleName}"
        val dialog: DialogFragment = AppDialogFragment.newInstance(
            resultKey = dialogTag,
            message = getString(R.string.integrity_filed_description),
            title = getString(R.string.integrity_filed_title),
            canCancel = true,
            neutralButtonText = getString(R.string.integrity_filed_support_button_text)
        )

        // With this activity as lifecycle owner, results are delivered only while it is at least
        // started, and the listener is removed when it is destroyed.
        supportFragmentManager.setFragmentResultListener(
            dialogTag,
            this
        ) { _, result ->
            when (result.getInt(BaseFragment.RESULT_DIALOG_ACTION_KEY, BaseFragment.RESULT_DIALOG_ACTION_OK)) {
                BaseFragment.RESULT_DIALOG_ACTION_OK -> {
                    Timber.d("User confirmed integrity error dialog")
                    performLogout()
                }
                BaseFragment.RESULT_DIALOG_ACTION_CANCEL -> {
                    Timber.d("User cancelled integrity error dialog")
                    // The email intent starts before logout begins, so the mail app opens while
                    // the logout and the return to SplashActivity continue.
                    openSupportEmail()
                    performLogout()
                }
            }
        }

        // This fragment tag differs from dialogTag; only the result key has to match the listener.
        dialog.show(supportFragmentManager, "IntegrityErrorDialog")
    }

    /**
     * Performs logout and navigates to login screen
     */
    private fun performLogout() {
        // Both outcomes lead to SplashActivity, and only the log entry differs between them.
        integrityManager.performLogout(
            lifecycleOwner = this,
            onLogoutSuccess = {
                Timber.d("Logout completed successfully")
                navigateToLoginScreen()
            },
            onLogoutError = { error ->
                // Even if logout failed, navigate to login screen
                navigateToLoginScreen()
                Timber.e("Logout failed: $error")
            }
        )
    }

    /**
     * Navigates to login screen
     */
    private fun navigateToLoginScreen() {
        Timber.d("Navigate to login screen")
        // Finishing removes this activity, so pressing back from the splash screen does not return
        // here.
        startActivity(SplashActivity.createIntent(this))
        finish()
    }

    /**
     * Opens support email intent with pre-filled subject and body
     */
    private fun openSupportEmail() {
        // Any exception while building or starting the intent is logged and shown as a short toast
        // instead of escaping into the dialog result listener.
        try {
            val appVersion = "2.0.4"
            val deviceModel = Build.MODEL
            val manufacturer = Build.MANUFACTURER
            val platform = "Android"
            
            // Get user info from Parse
            val currentUser = ParseUser.getCurrentUser()
            // Without a signed-in Parse user, the id becomes Unknown and the auth type null, and
            // both are still formatted into the body.
            val userId = currentUser?.objectId ?: "Unknown"
            val authType = currentUser?.getString("authType")
            
            val emailSubject = getString(R.string.integrity_filed_title)
            // trimIndent removes the shared indentation of the raw string, leaving one line per
            // field with blank lines between the groups.
            val emailBody = """
                ${getString(R.string.integrity_support_email_greeting)}
                
                ${getString(R.string.integrity_support_email_problem)}
                
                ${getString(R.string.integrity_support_email_app_version, appVersion)}
                ${getString(R.string.integrity_support_email_device_model, deviceModel)}
                ${getString(R.string.integrity_support_email_manufacturer, manufacturer)}
                ${getString(R.string.integrity_support_email_platform, platform)}
                ${getString(R.string.integrity_support_email_user_id, userId)}
                ${getString(R.string.integrity_support_email_auth_type, authType)}
                
                ${getString(R.string.integrity_support_email_regards)}
                ${getString(R.string.integrity_support_email_your_name)}
            """.trimIndent()
            
            // The address comes from the mail_uri resource, and the subject wraps the dialog title
            // in the integrity_error_title format.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse(getString(R.string.mail_uri))
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.integrity_error_title, emailSubject))
                putExtra(Intent.EXTRA_TEXT, emailBody)
            }
            
            // Check if there's an email app available
            if (emailIntent.resolveActivity(packageManager) != null) {
                startActivity(emailIntent)
                Timber.d("Email intent started successfully")
            } else {
                // Fallback: show toast if no email app is available
                Toast.makeText(
                    this,
                    getString(R.string.integrity_email_client_not_found),
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to start email intent")
            Toast.makeText(
                this,
                getString(R.string.integrity_email_client_error),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
