package ru.ixtefen.analytics

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import ru.ixtefen.R
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.tapView
import ru.ixtefen.ui.unity.MainUnityActivity

/** J40: events reach the trackers (Firebase recorded); Unity's events too (J30, through UnityAnalyticsManager). */
@Config(
    shadows = [AnalyticsRecorders.FirebaseEvents::class],
    instrumentedPackages = ["com.google.firebase.analytics.FirebaseAnalytics"],
)
class AnalyticsTest : AppTest() {

    @Before
    fun forgetEvents() {
        AnalyticsRecorders.firebase.clear()
    }

    /** What Firebase got under the name (AppMetrica, called just before it with the same values, runs unrecorded). */
    private fun sent(name: String) = synchronized(AnalyticsRecorders.firebase) {
        AnalyticsRecorders.firebase.filter { it.key == name }.map { it.value }
    }

    @Test
    fun dashboardTapReachesBothTrackers() {
        val activity = startOnDashboard()
        waitForText("Skeleton") // taps are tracked once the dashboard holds its system
        activity.tapView(R.id.textTests)
        waitUntil(what = "the event") { sent("textQuizTapped").isNotEmpty() }
        val latinName = seededSystem().getString("nameLat")
        assertEquals(listOf(mapOf("Anatomy system" to latinName)), sent("textQuizTapped"))
    }

    @Test
    fun unityEventsReachBothTrackers() {
        val activity = startOnDashboard()
        activity.tapView(R.id.atlas3d)
        waitUntil(what = "Unity's start") { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null }
        val unity = followStarted(activity) as MainUnityActivity
        unity.trackAnalyticsEvent("""{"eventName":"structureOpened","parameters":[{"key":"id","value":"5"},{"key":"bad"}]}""")
        unity.trackAnalyticsEvent("""{"parameters":{"id":"6"}}""")
        assertEquals(listOf(mapOf("id" to "5")), sent("structureOpened"))
    }
}
