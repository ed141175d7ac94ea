/*
 * Decides where a launch goes, hosting its own fragment container for the signup/login flow. On a
 * fresh start it asks for the privacy policy first, then either hands off to the main activity
 * when a current user exists or shows the splash screen. The dialog's choice comes back as a
 * fragment result. Accepting stores the flag and restarts the app, so routing runs again and
 * passes the check. Router commands reach this activity only while its navigator is attached, from
 * onResumeFragments until onPause.
 */
package ru.ixtefen.ui.onboarding.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.ixtefen.AppActivity
import ru.ixtefen.IxteFenApp
import ru.ixtefen.R
import ru.ixtefen.ScreensSignupLogin
import ru.ixtefen.ui.core.BaseFragment
import ru.ixtefen.ui.core.PrivacyFullScreenDialogFragment
import ru.ixtefen.ui.core.TransitionsAppNavigator
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.utils.appSettings.AppSettingsRepository

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    companion object {
        /**
         * Clearing the task and starting a new one leaves the splash as the only activity, so back
         * cannot return to earlier screens.
         */
        fun createIntent(context: Context) = Intent(context, SplashActivity::class.java).apply {
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        private const val LOGOUT_USER = "LOGOUT_USER"
        /**
         * This intent sets no flags and only carries the logout extra, which onCreate reads and
         * passes on to the splash screen.
         */
        fun createLogOutIntent(context: Context, isLogout: Boolean) = Intent(context, SplashActivity::class.java).apply {
            this.putExtra(LOGOUT_USER, isLogout)
        }
    }

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var appSettingsRepository: AppSettingsRepository

    @Inject
    lateinit var getCurrentUserUseCase: GetCurrentUserUseCase

    /**
     * The navigator is bound to splashFragmentContainer, so screens opened through the router
     * replace fragments there.
     */
    private val navigator: Navigator = TransitionsAppNavigator(this, R.id.splashFragmentContainer)
    private val isEdgeToEdgeEnabled = true

    /**
     * The same key is given to the privacy dialog, so its result reaches the listener registered
     * in onCreate.
     */
    private val dialogResultKey: String = "DialogResultKey." + this.javaClass.simpleName

    private fun getCurrentFragment(): BaseFragment? {
        return supportFragmentManager.findFragmentById(R.id.splashFragmentContainer) as? BaseFragment
    }

    override fun isEdgeToEdgeEnabled(): Boolean {
        return isEdgeToEdgeEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so it applies to the views that are created.
        this.setTheme(R.style.Theme_IxteFen_Main_Video)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)

        // Results 1 and 2 close the activity, anything else accepts the privacy policy
        supportFragmentManager.setFragmentResultListener(dialogResultKey, this) { _, bundle ->
            when (bundle.getInt(BaseFragment.RESULT_DIALOG_ACTION_KEY, BaseFragment.RESULT_DIALOG_ACTION_OK)) {
                BaseFragment.RESULT_DIALOG_ACTION_CANCEL -> {
                    onDialogResultCancel()
                }
                BaseFragment.RESULT_DIALOG_ACTION_RETRY -> {
                    onDialogResultCancel()
                }
                else -> {
                    // A result bundle without the action key falls back to the OK default and
                    // lands here, accepting the policy.
                    onDialogResultOk()
                }
            }
        }

        // A missing extra reads as false, as on a normal launch.
        val isUserWasLogout = intent.getBooleanExtra(LOGOUT_USER, false)
        // After recreation the fragment manager restores the shown screen or dialog, so routing
        // again would add a second one.
        if (savedInstanceState == null) {
            routeToDestination(isUserWasLogout)
        }
    }

    private fun routeToDestination(isUserWasLogout: Boolean) {
        if (!appSettingsRepository.isPrivacyPolicyAccepted) {
            showPrivacyDialog()
        } else if (getCurrentUserUseCase.getParseUserObject() != null) {
            // All of this activity's extras, including the logout flag, are passed on to
            // AppActivity before the splash closes.
            startActivity(AppActivity.createIntent(this).putExtras(intent))
            finish()
        } else {
            // newRootScreen clears the router's back stack, so the splash screen becomes the root.
            router.newRootScreen(ScreensSignupLogin.splash(isUserWasLogout))
        }
    }

    private fun showPrivacyDialog() {
        val dialog = PrivacyFullScreenDialogFragment.newInstance(dialogResultKey)
        // Without a cancel, the dialog can only close through a result that the listener handles.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, null)
    }

    private fun onDialogResultOk() {
        // The flag is stored before the restart, so the next launch skips the dialog.
        appSettingsRepository.setPrivacyPolicyAccepted()
        IxteFenApp.restartTheApp(this)
    }

    private fun onDialogResultCancel() {
        finish()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        // Removing the navigator in onPause stops fragment transactions from being applied after
        // the activity is paused.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The safe cast yields null for an empty container or a non-BaseFragment, which falls back
        // to the default back handling.
        val currentFragment: BaseFragment? = getCurrentFragment()
        if (currentFragment != null) {
            currentFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }
}
