/*
 * Drives the splash screen from a fresh install: the consent dialog's two buttons, the process
 * restart after Accept, and the route a signed-up user takes to the dashboard.
 */
package ru.ixtefen

import android.content.Intent
import com.parse.ParseInstallation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.ixtefen.testing.AppTest
import ru.ixtefen.ui.dashboard.DashboardFragment
import ru.ixtefen.ui.onboarding.splash.SplashActivity

/** The app's start, the privacy consent and the routing after it. */
class StartTest : AppTest() {

    @Test
    fun firstRunAsksConsentAndAcceptRestartsIntoSignIn() {
        val splash = launchSplash()
        waitForText("Your privacy")

        // Accept ends the process by throwing ProcessExit, so the tap is wrapped and the exception
        // is checked instead of failing the test.
        val exit = runCatching { tap("Accept") }.exceptionOrNull()
        assertTrue("the accept restarts the process", exit is ProcessExit)
        assertTrue(app.appSettingsRepository.isPrivacyPolicyAccepted)
        // Before the process exits, the restart is queued as a new-task start of SplashActivity.
        val restart = shadowOf(splash).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // After restartApp, the stored acceptance makes the second launch go straight to sign-in.
        restartApp()
        launchSplash()
        waitForText("Continue with Google")
        assertFalse(screenTexts().contains("Your privacy"))
        // the first launch with the policy accepted saves the installation
        waitUntil(what = "the saved installation") { ParseInstallation.getCurrentInstallation().objectId != null }
    }

    @Test
    fun declineClosesTheApp() {
        val splash = launchSplash()
        waitForText("Your privacy")
        tap("Decline")
        // Decline finishes the splash activity and leaves the acceptance flag false.
        assertTrue(splash.isFinishing)
        assertFalse(app.appSettingsRepository.isPrivacyPolicyAccepted)
    }

    @Test
    fun loggedInUserGoesOnToTheDashboard() {
        signUpReadyUser()
        assertEquals(AppActivity::class.java, followStarted(launchSplash()).javaClass)
        waitUntil(what = "the dashboard") { shownFragments.any { it is DashboardFragment } }
    }
}
