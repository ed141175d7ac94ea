/*
 * Drives the start screen through Google sign-in, e-mail sign-up and login, a wrong password,
 * password reset and the choice of content language. Afterwards it checks the backend user row,
 * the installation and the preferences. googleSignIn restarts the app, fills the sign-in screen
 * and returns the fetched user row after logging out, so it can be called repeatedly. The e-mail
 * flows use the shared helpers sendEmailForm, type and existingUser, and newEmail gives each
 * sign-up its own address.
 */
package ru.ixtefen.onboarding

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.signin.SignInActivity
import com.parse.ParseInstallation
import com.parse.ParseUser
import java.io.File
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.domain.Language
import ru.ixtefen.testing.AppTest
import ru.ixtefen.ui.languages.LanguageSelectFragment
import ru.ixtefen.ui.selectSystem.SelectSystemFragment

/** Sign-in with Google or e-mail, password reset and the content language, from the start screen. */
class OnboardingTest : AppTest() {

    /**
     * Eight characters of a random UUID make each address differ between calls, so sign-ups create
     * new accounts.
     */
    private fun newEmail() = "new-${UUID.randomUUID().toString().take(8)}@example.com"

    /** Taps "Continue with Google", acts on Google's sign-in screen (the stand-in's) and hands its result back. */
    private fun onGoogleSignIn(splash: Activity, act: (SignInActivity) -> Unit) {
        waitForText("Continue with Google")
        tap("Continue with Google")
        answerStartedForResult(splash, SignInActivity::class.java, act)
    }

    private fun googleSignIn(email: String): ParseUser {
        // Restarting first lets this helper run several times within one test.
        restartApp()
        val splash = launchSplash()
        onGoogleSignIn(splash) { signIn ->
            signIn.findViewById<EditText>(android.R.id.text1).setText(email)
            signIn.findViewById<EditText>(android.R.id.text2).setText("Ann Lee")
            tap("Sign in")
        }

        // A successful sign-in finishes the splash and starts AppActivity with google as the auth
        // type extra.
        waitUntil(what = "sign-in") { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(AppActivity::class.java.name, next.component!!.className)
        assertEquals("google", next.getStringExtra("EXTRA_AUTH_TYPE"))
        // fetch reads the row back from the server, so the asserted fields are what sign-in stored
        // there.
        val row = ParseUser.getCurrentUser().fetch()
        assertEquals(listOf("google", "android", "Ann Lee", email), listOf("authType", "platform", "name", "emailAtSocialProfile").map { row.getString(it) })
        // Logging out makes the next call sign in anew.
        return row.also { ParseUser.logOut() }
    }

    @Test
    fun googleSignInCreatesTheUserAndOpensTheApp() {
        acceptPrivacy()
        val email = newEmail()
        val first = googleSignIn(email)
        // The same e-mail signs into the same user; a different e-mail creates another user.
        assertEquals(first.objectId, googleSignIn(email).objectId)
        assertTrue(googleSignIn(newEmail()).objectId != first.objectId)
    }

    @Test
    fun backOnGoogleSignInLeavesTheUserOnTheStartScreen() {
        acceptPrivacy()
        val splash = launchSplash()
        val loading = splash.findViewById<View>(R.id.loadingView)
        onGoogleSignIn(splash) {
            // The loading view is shown while the Google screen is open. Back must hide it again,
            // without creating a user or leaving the splash.
            assertTrue(loading.isShown)
            it.onBackPressed()
        }
        waitUntil(what = "loading cleared") { !loading.isShown }
        assertEquals(null, ParseUser.getCurrentUser())
        assertTrue(!splash.isFinishing)
        assertTrue(shownText("Continue with Google").isShown)
    }

    @Test
    fun emailSignUpOfOneUserAndLoginOfAnother() {
        acceptPrivacy()
        val known = existingUser { put("language", "en") }
        launchSplash()

        // An address with no dot after the @ is rejected on the form with a message before any
        // account is made.
        sendEmailForm("new-user@example", "Secret-123")
        waitForText("Please enter a valid e-mail")
        val email = newEmail()
        type(R.id.email, email)
        tap("Next")
        waitUntil(what = "language selection") { shownFragments.any { it is LanguageSelectFragment } }
        val user = ParseUser.getCurrentUser().fetch()
        assertEquals(listOf(email, "email", "android"), listOf(user.email, user.getString("authType"), user.getString("platform")))
        // The installation's user pointer may be set after the language screen appears, so it is
        // polled until it names the new user.
        waitUntil(what = "the installation linked") {
            ParseInstallation.getCurrentInstallation().fetch<ParseInstallation>().getParseUser("user")?.objectId == user.objectId
        }

        ParseUser.logOut()
        restartApp()
        val splash = launchSplash()
        // A password the form rejects shows the length message; typing the right one then logs in.
        sendEmailForm(known, "secret123")
        waitForText("The password needs 8 to 50 characters")
        type(R.id.password, "Secret-123")
        tap("Next")
        waitUntil(what = "login") { splash.isFinishing }
        assertEquals(AppActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(known, ParseUser.getCurrentUser().email)
    }

    @Test
    fun wrongPasswordOfAKnownUserDoesNotLogIn() {
        acceptPrivacy()
        val known = existingUser()
        val splash = launchSplash()
        sendEmailForm(known, "Other-1234")
        // The failed login shows an error snackbar, while the user stays logged out and the splash
        // stays open.
        waitUntil(what = "an error") { shownErrorSnack() }
        assertEquals(null, ParseUser.getCurrentUser())
        assertTrue(!splash.isFinishing)
    }

    /**
     * True when any window has a shown snackbar text view.
     */
    private fun shownErrorSnack() = windows().any { root ->
        root.findViewById<View>(com.google.android.material.R.id.snackbar_text)?.isShown == true
    }

    @Test
    fun passwordResetForAKnownAndAnUnknownEmail() {
        acceptPrivacy()
        val known = existingUser()
        launchSplash()
        waitForText("Continue with e-mail")
        tap("Continue with e-mail")

        type(R.id.email, newEmail())
        tap("Forgot password?")
        // An unknown address gets a message instead of a reset link.
        waitForText("No account with this e-mail")

        type(R.id.email, known)
        tap("Forgot password?")
        waitForText("We have sent a password recovery link")
        // The server's mail log is read from IXTEFEN_SERVER_DATA or a default directory. A line
        // addressed to the known user proves the mail was sent.
        val mail = File(System.getenv("IXTEFEN_SERVER_DATA") ?: "/tmp/ixtefen-parse-server", "mail.log")
        waitUntil(what = "the reset mail") { mail.readLines().any { it.contains("\"to\":\"$known\"") } }
    }

    @Test
    fun chosenLanguageIsSavedAndSystemSelectionFollows() {
        acceptPrivacy()
        launchSplash()
        sendEmailForm(newEmail(), "Secret-123")
        waitForText("Choose your language")
        tapRow("Deutsch")
        tap("Continue")

        waitUntil(what = "system selection") { shownFragments.any { it is SelectSystemFragment } }
        // Choosing Deutsch stores de on the user row and GERMAN in all five language preference
        // keys.
        assertEquals("de", ParseUser.getCurrentUser().fetch().getString("language"))
        val prefs = app.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
        val keys = listOf("user_content_language", "articles_language", "atlas_language", "videos_language", "text_questions_language")
        assertEquals(List(5) { Language.GERMAN.name }, keys.map { prefs.getString(it, null) })
    }
}
