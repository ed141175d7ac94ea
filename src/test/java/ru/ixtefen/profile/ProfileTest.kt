/*
 * Opens the profile from the dashboard, optionally after seeding a card payment, and checks its
 * texts, logout, and cancelling or deleting the card subscription. openProfile runs the payment
 * setup before tapping settings, so the profile reads the payment when it opens. Later steps read
 * the stored payment records through storedCardPayments to see what the profile changed on the
 * server.
 */
package ru.ixtefen.profile

import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.Screens
import ru.ixtefen.onboarding.existingUser
import ru.ixtefen.onboarding.sendEmailForm
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.cardPayment
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.storedCardPayments
import ru.ixtefen.testing.tapView
import ru.ixtefen.testing.waitForScreen
import ru.ixtefen.ui.dashboard.DashboardFragment
import ru.ixtefen.ui.onboarding.splash.SplashActivity
import ru.ixtefen.ui.profile.ProfileFragment
import ru.ixtefen.ui.subscription.SubscriptionFragment

/** The profile, logging out from it, cancelling and deleting the card subscription. */
class ProfileTest : AppTest() {

    private fun openProfile(payment: AppTest.() -> Unit = {}): AppActivity {
        val activity = startOnDashboard()
        payment()
        activity.tapView(R.id.settingsButton)
        waitForScreen<ProfileFragment>(activity)
        return activity
    }

    @Test
    fun profileShowsTheAccountLanguageVersionAndCardSubscription() {
        openProfile { cardPayment() }
        waitForText("Active until 31.01.2027")
        val texts = screenTexts()
        // The assertion message lists every screen text, to show what was there when an expected
        // text is missing.
        assertTrue(texts.toString(), texts.containsAll(listOf(ParseUser.getCurrentUser().email, "\uD83C\uDDEC\uD83C\uDDE7 English", "Version 2.0.4")))
    }

    @Test
    fun logoutEndsTheSessionAndGoesBackToTheStart() {
        val activity = openProfile()
        waitForText("Log out")
        tap("Log out")
        waitUntil(what = "the splash") { activity.isFinishing }
        assertNull(ParseUser.getCurrentUser())
        followStarted(activity).also { assertTrue(it is SplashActivity) }
        waitForText("Continue with Google")
    }

    /** Logging out, then the search gate: the card payment leaves with the user who logs out; the next user's search meets the paywall. */
    @Test
    fun afterAPayingUserLogsOutTheNextUserIsNotLetIn() {
        val activity = openProfile { cardPayment() }
        waitForText("Active until 31.01.2027")
        tap("Log out")
        waitUntil(what = "the splash") { activity.isFinishing }
        // A second user with a language and the seeded system but no payment, created on the
        // backend while nobody is logged in here.
        val unpaid = existingUser {
            put("language", "en")
            put("anatomySystemPointer", seededSystem())
        }
        val splash = followStarted(activity)
        sendEmailForm(unpaid, "Secret-123")
        waitUntil(what = "login") { splash.isFinishing }
        val next = followStarted(splash) as AppActivity
        // The unpaid user lands on the paywall, and the dashboard is forced as root so the search
        // button can be tapped.
        waitForScreen<SubscriptionFragment>(next)
        next.router.newRootScreen(Screens.dashboard())
        waitForScreen<DashboardFragment>(next)
        next.tapView(R.id.searchButton)
        // Search leads to the paywall too, so the first user's card payment did not carry over.
        waitForScreen<SubscriptionFragment>(next)
    }

    @Test
    fun cancellingTheCardSubscriptionStopsRenewalOnTheServer() {
        val activity = openProfile { cardPayment() }
        waitForText("Active until 31.01.2027")
        activity.tapView(R.id.subscriptionLayout)
        waitForText("Do you want to cancel your subscription?")
        tap("OK")
        waitForText("The subscription is cancelled")
        // Cancelling clears paymentMethodId on the one stored payment record while keeping the
        // record.
        assertNull(storedCardPayments().single().getString("paymentMethodId"))
        tap("OK")

        activity.tapView(R.id.subscriptionLayout)
        // Once cancelled, a second tap says the subscription cannot be cancelled here and quotes
        // its end date.
        waitForText("31.01.2027 cannot be cancelled here")
    }

    @Test
    fun aPaymentWithABillingIssueIsDeleted() {
        val activity = openProfile { cardPayment(hasBillingIssue = true) }
        waitForText("There is a problem with your payment")
        activity.tapView(R.id.subscriptionLayout)
        waitForText("Cancel subscription")
        tap("Cancel subscription")
        // The billing-issue payment is removed from the server, and its warning row leaves the
        // screen.
        waitUntil(what = "the deleted record") { storedCardPayments().isEmpty() }
        waitUntil(what = "the hidden row") { "There is a problem with your payment" !in screenTexts() }
    }
}
