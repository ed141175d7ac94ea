/*
 * Checks that the dashboard tiles reflect progress rows written to the backend, and that a
 * card-paying user whose stored installation ids go over the limit is logged out with a dialog.
 * The rows are created after the activity starts, so each test rebuilds the dashboard with
 * newRootScreen before reading it. Each test waits for on-screen text first, then idles the main
 * looper so the bars settle.
 */
package ru.ixtefen.dashboard

import android.os.Looper
import android.widget.TextView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.ixtefen.R
import ru.ixtefen.Screens
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.cardPayment
import ru.ixtefen.testing.progressRow
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.tapView
import ru.ixtefen.testing.topFragment
import ru.ixtefen.testing.waitWithClock
import ru.ixtefen.ui.articles.list.ArticlesFragment
import ru.ixtefen.ui.onboarding.splash.SplashActivity
import ru.ixtefen.testing.waitForScreen
import ru.ixtefen.ui.core.widget.TestProgressBar
import ru.ixtefen.ui.dashboard.DashboardFragment

/** The dashboard's tiles count the user's progress rows on the backend. */
class DashboardTest : AppTest() {

    /**
     * Blocking read of the first backend row of class type whose field equals value, used to point
     * progress rows at seeded content.
     */
    private fun item(type: String, field: String, value: String) =
        ParseQuery.getQuery<ParseObject>(type).whereEqualTo(field, value).first

    @Test
    fun tilesCountTheProgressRows() {
        val activity = startOnDashboard()
        // Two atlas rows are passed and one is not. The expected 40 to 60 means the bar's progress
        // counts passed rows and its secondary progress counts every row: 2 and 3 of five atlas
        // items.
        progressRow("AtlasTestsProgress", "atlasItemPointer", item("AtlasItem", "nameEn", "Frontal bone"), true)
        progressRow("AtlasTestsProgress", "atlasItemPointer", item("AtlasItem", "nameEn", "Parietal bone"), true)
        progressRow("AtlasTestsProgress", "atlasItemPointer", item("AtlasItem", "nameEn", "Mandible"), false)
        // One unpassed text-question row gives 0 to 50, so secondary progress rises while primary
        // progress stays at zero.
        progressRow("TextTestsProgress", "textQuestionPointer", item("TextQuestionItem", "title", "Which bone forms the forehead?"), false)
        progressRow("PdfArticleProgress", "pdfArticleItemPointer", item("PdfArticleItem", "locale", "en"))
        // This row points at the item with locale ru, and the videos bar still reads 0 to 0.
        progressRow("VideoProgress", "videoItemPointer", item("VideoItem", "locale", "ru"))

        activity.router.newRootScreen(Screens.dashboard())
        val dashboard = waitForScreen<DashboardFragment>(activity).requireView()
        waitForText("Atlas: 40.0% done")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the bars' animations
        // Returns the tile's progress and secondaryProgress as a pair, read from the
        // TestProgressBar nested inside the tile view.
        fun bar(tile: Int) = dashboard.findViewById<android.view.View>(tile).findViewById<TestProgressBar>(R.id.progressBar)
            .let { it.progress to it.secondaryProgress }

        assertEquals("Skeleton", dashboard.findViewById<TextView>(R.id.anatomySystem).text)
        assertEquals(40 to 60, bar(R.id.atlas))
        assertEquals(0 to 50, bar(R.id.textTests))
        assertEquals(100 to 100, bar(R.id.articles))
        assertEquals(0 to 0, bar(R.id.videos))

        activity.tapView(R.id.articles)
        waitUntil(what = "the study notes") { activity.topFragment() is ArticlesFragment }
        // The articles screen receives the count of read articles, which is one here from the
        // single article row.
        assertEquals(1, activity.topFragment()!!.requireArguments().getInt(ArticlesFragment.ARTICLES_READ_NUMBER))
    }

    /** A card-paying user's installations are counted on each resume; one over the limit is logged out. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so that the title's ellipsis is real
    fun overTheInstallationLimitTheUserIsLoggedOutAndToldWhy() {
        val activity = startOnDashboard(language = "ru")
        // Stores two other installation ids on the current user and saves them; the objectId is
        // kept because the dialog quotes it.
        val id = ParseUser.getCurrentUser().apply { put("installationIds", listOf("phone-1", "phone-2")); save() }.objectId
        cardPayment()

        activity.router.newRootScreen(Screens.dashboard())
        waitWithClock("the logout") { activity.isFinishing }
        assertNull(ParseUser.getCurrentUser())
        assertTrue(followStarted(activity) is SplashActivity)
        waitForText("Too many devices. Id: $id")
        // the dialog's title shows the whole id
        val title = windows().last().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).layout
        // Zero ellipsized characters on the title's last line means the id was not cut off.
        assertEquals(0, title.getEllipsisCount(title.lineCount - 1))
    }
}
