/*
 * Runs the paywall as a user meets it: forced over the dashboard at start, opened from the
 * dashboard's search button, and as PaywallActivity over Unity. Store purchases and restores end
 * unpaid unless Apphud.paidForTest is set. On the Russian-language start, Subscribe goes through
 * the payment SDK's card form, whose result onCardForm hands back to AppActivity.
 */
package ru.ixtefen.subscription

import android.view.View
import android.widget.EditText
import com.apphud.sdk.Apphud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.kassa.payments.CardFormActivity
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.serverPayments
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.storedCardPayments
import ru.ixtefen.testing.tapView
import ru.ixtefen.testing.topFragment
import ru.ixtefen.testing.waitForScreen
import ru.ixtefen.testing.waitWithClock
import ru.ixtefen.ui.dashboard.DashboardFragment
import ru.ixtefen.ui.search.SearchFragment
import ru.ixtefen.ui.subscription.SubscriptionFragment
import ru.ixtefen.ui.unity.MainUnityActivity
import ru.ixtefen.ui.unity.PaywallActivity

/**
 * The paywall with the store's plans (a store purchase and a card payment both end unpaid),
 * the same screen over Unity, the subscription gate in front of the dashboard's search.
 */
class SubscriptionTest : AppTest() {

    /**
     * The plans count as loaded once the 2990 RUB price text is on screen.
     */
    private fun waitForPlans() = waitWithClock("the plans") { "2990 RUB" in screenTexts() }

    /** The start of a ready user: the forced paywall comes over the dashboard (see StartTest). */
    private fun startOnPaywall(language: String = "en"): AppActivity {
        signUpReadyUser(language = language)
        // The splash must start AppActivity next; the cast fails the test if it started anything
        // else.
        val activity = followStarted(launchSplash()) as AppActivity
        waitForScreen<SubscriptionFragment>(activity)
        waitForPlans()
        return activity
    }

    @Test
    fun plansFromTheStoreAndAPurchaseThatEndsUnpaid() {
        val activity = startOnPaywall()
        val texts = screenTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "3D atlas", "Full atlas", "Study notes", "Anatomy videos",
            "1 week", "299 RUB", "1 month", "599 RUB", "12 months", "249 RUB", "Best choice", "Forever", "5990 RUB",
        )))
        // With the English start, Subscribe goes to a store purchase, which ends with the failure
        // message; a restore then finds nothing.
        activity.tapView(R.id.subscribeLayout)
        waitForText("The purchase did not go through")
        tap("OK")
        tap("Restore purchases")
        waitForText("No purchases to restore")
        tap("OK")
        assertTrue(activity.topFragment() is SubscriptionFragment)
        // The forced paywall shows no close button, so the user cannot leave it unpaid.
        assertTrue(activity.topFragment()!!.requireView().findViewById<android.view.View>(R.id.close).visibility != android.view.View.VISIBLE)
    }

    /** Subscribe opens the payment SDK's card form (the stand-in's): acted on, its result goes back. */
    private fun onCardForm(activity: AppActivity, act: (CardFormActivity) -> Unit) {
        activity.tapView(R.id.subscribeLayout)
        answerStartedForResult(activity, CardFormActivity::class.java, act)
    }

    @Test
    fun aCardPaymentIsDeclinedByTheBillingServer() {
        // With the Russian language, the same Subscribe tap opens the card form instead of a store
        // purchase.
        val activity = startOnPaywall(language = "ru")
        onCardForm(activity) {
            // While the form is open, AppActivity keeps its loading overlay shown. Backing out of
            // the form must hide the overlay and record no payment.
            assertTrue(activity.findViewById<View>(R.id.loading).isShown)
            it.onBackPressed()
        }
        waitUntil(what = "loading ended") { !activity.findViewById<View>(R.id.loading).isShown }
        assertEquals(0, serverPayments().length())

        // This time the card number, expiry and code are typed and Pay is tapped, and the billing
        // server declines the payment.
        onCardForm(activity) { form ->
            form.findViewById<EditText>(android.R.id.text1).setText("4111 1111 1111 1111")
            form.findViewById<EditText>(android.R.id.text2).setText("12/30")
            form.findViewById<EditText>(android.R.id.input).setText("123")
            tap("Pay")
        }
        waitForText("The payment was cancelled")
        // The one payment the billing server holds is the yearly product paid by bank card, with
        // status canceled, and storedCardPayments lists nothing.
        val payment = serverPayments().let { assertEquals(1, it.length()); it.getJSONObject(0) }
        assertEquals(listOf("YearSubscription", "bank_card", "canceled"), listOf("productId", "paymentMethod", "status").map { payment.getString(it) })
        assertEquals(emptyList<Any>(), storedCardPayments())
        tap("OK")
        assertTrue(activity.topFragment() is SubscriptionFragment)
    }

    @Test
    fun searchStaysBehindThePaywallUntilAStorePurchase() {
        val activity = startOnDashboard()
        activity.tapView(R.id.searchButton)
        waitForScreen<SubscriptionFragment>(activity)
        waitForPlans()
        // Opened from search, the paywall has a close button, which returns to the dashboard.
        activity.tapView(R.id.close)
        waitForScreen<DashboardFragment>(activity)

        activity.tapView(R.id.searchButton)
        waitForScreen<SubscriptionFragment>(activity)
        waitForPlans()
        // From here on, store purchases end paid; AppTest's teardown sets the flag back to false.
        Apphud.paidForTest = true
        activity.tapView(R.id.subscribeLayout)
        waitForText("Thank you! Full access is open")
        tap("OK")
        // After the thank-you message, the paywall closes onto the dashboard, and the search
        // button now opens search directly.
        waitForScreen<DashboardFragment>(activity)
        activity.tapView(R.id.searchButton)
        waitForScreen<SearchFragment>(activity)
    }

    @Test
    fun paywallOverUnityShowsThePlansAndClosesItself() {
        val dashboard = startOnDashboard()
        dashboard.tapView(R.id.atlas3d)
        // Waits until the 3D atlas tap has started an activity, which followStarted then creates
        // and which must be a MainUnityActivity.
        waitUntil(what = "Unity's start") { shadowOf(dashboard).peekNextStartedActivity() != null }
        val unity = followStarted(dashboard) as MainUnityActivity
        unity.showPaywall()
        idle()
        // showPaywall starts PaywallActivity from Unity's activity rather than showing a fragment
        // over it.
        val paywall = followStarted(unity) as PaywallActivity
        waitForPlans()
        paywall.findViewById<android.view.View>(R.id.close).performClick()
        // Its close button finishes PaywallActivity itself.
        assertTrue(paywall.isFinishing)
    }
}
