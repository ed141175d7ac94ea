package ru.ixtefen.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.Screens
import ru.ixtefen.ui.dashboard.DashboardFragment
import ru.ixtefen.ui.subscription.SubscriptionFragment

/**
 * A ready user started into AppActivity. The integrity check can't get a token on this host, so the
 * code's own answer (the forced paywall over the dashboard) comes first; then the dashboard is made
 * the root again, as a start past that check would show it.
 */
fun AppTest.startOnDashboard(language: String = "en", system: String = "Skeleton"): AppActivity {
    signUpReadyUser(system, language)
    val activity = followStarted(launchSplash()) as AppActivity
    waitUntil(what = "the forced paywall") { shownFragments.any { it is SubscriptionFragment } }
    activity.router.newRootScreen(Screens.dashboard())
    waitForScreen<DashboardFragment>(activity)
    return activity
}

/** The screen on top of AppActivity's container. */
fun AppActivity.topFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

/** Taps a view of the screen on top, by id. */
fun AppActivity.tapView(id: Int) {
    topFragment()!!.requireView().findViewById<View>(id).performClick()
}

/** Waits until the screen on top is of the given type and returns it. */
inline fun <reified F : Fragment> AppTest.waitForScreen(activity: AppActivity): F {
    waitUntil(what = F::class.java.simpleName) { (activity.topFragment() as? F)?.view != null }
    return activity.topFragment() as F
}

/** Taps the row (the nearest clickable parent) that shows the given text, as a finger on the row does. */
fun AppTest.tapRow(text: String) = tapRowOf(shownText(text))

/** Taps the row that shows the given text within [root]. */
fun AppTest.tapRow(root: View, text: String) =
    tapRowOf(findText(root, text) ?: throw AssertionError("no '$text': ${screenTexts()}"))

private fun AppTest.tapRowOf(shown: View) {
    var view = shown
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    idle()
}
