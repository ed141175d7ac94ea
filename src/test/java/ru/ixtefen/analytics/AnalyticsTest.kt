/*
 * Checks that analytics events reach both trackers by reading the lists the shadows fill. The
 * events come either from a dashboard tap or from JSON handed to the Unity activity. The recorder
 * lists are static, so they are cleared before each test. sent filters them under their own lock
 * because they are synchronized lists that can still be filled while the test reads them.
 */
package ru.ixtefen.analytics

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.ixtefen.R
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.tapView
import ru.ixtefen.ui.unity.MainUnityActivity

/** Events reach both trackers (Firebase and AppMetrica recorded); Unity's events too, through UnityAnalyticsManager. */
@Config(
    shadows = [AnalyticsRecorders.FirebaseEvents::class, AnalyticsRecorders.AppMetricaEvents::class],
    instrumentedPackages = ["com.google.firebase.analytics.FirebaseAnalytics"],
)
@RunWith(AnalyticsRecorders.Runner::class)
class AnalyticsTest : AppTest() {

    @Before
    fun forgetEvents() {
        AnalyticsRecorders.firebase.clear()
        AnalyticsRecorders.appMetrica.clear()
    }

    /** What each tracker got under the name: Firebase's events, then AppMetrica's. */
    private fun sent(name: String) = listOf(AnalyticsRecorders.firebase, AnalyticsRecorders.appMetrica).map { events ->
        synchronized(events) { events.filter { it.key == name }.map { it.value } }
    }

    @Test
    fun dashboardTapReachesBothTrackers() {
        val activity = startOnDashboard()
        waitForText("Skeleton") // taps are tracked once the dashboard holds its system
        activity.tapView(R.id.textTests)
        waitUntil(what = "the event") { sent("textQuizTapped").all { it.isNotEmpty() } }
        val latinName = seededSystem().getString("nameLat")
        // List(2) expects the same single event, keyed by the system's Latin name, once in each
        // tracker.
        assertEquals(List(2) { listOf(mapOf("Anatomy system" to latinName)) }, sent("textQuizTapped"))
    }

    @Test
    fun unityEventsReachBothTrackers() {
        val activity = startOnDashboard()
        activity.tapView(R.id.atlas3d)
        waitUntil(what = "Unity's start") { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null }
        val unity = followStarted(activity) as MainUnityActivity
        // The second parameter has no value and is dropped, which leaves only id mapped to 5.
        unity.trackAnalyticsEvent("""{"eventName":"structureOpened","parameters":[{"key":"id","value":"5"},{"key":"bad"}]}""")
        // An event with no eventName and with parameters as an object must add nothing under
        // structureOpened, so each tracker still holds one entry.
        unity.trackAnalyticsEvent("""{"parameters":{"id":"6"}}""")
        assertEquals(List(2) { listOf(mapOf("id" to "5")) }, sent("structureOpened"))
    }
}
