package ru.ixtefen.search

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Shadows.shadowOf
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.Screens
import ru.ixtefen.domain.Language
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.chooseLanguage
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.tapRow
import ru.ixtefen.testing.waitForScreen
import ru.ixtefen.ui.atlas.articles.AtlasFullScreenFragment
import ru.ixtefen.ui.dashboard.DashboardFragment
import ru.ixtefen.ui.pdfviewscreen.PdfArticleFragment
import ru.ixtefen.ui.search.SearchFragment
import ru.ixtefen.ui.videos.video.VideoActivity

/** Search of atlas items, videos and study notes on the seeded content. */
class SearchTest : AppTest() {

    /** A video row shows its texts once its preview image is in, which Coil doesn't manage here: its rows are counted. */
    private fun View.videoRows(): RecyclerView = findViewById<RecyclerView>(R.id.video_list)

    /** The search screen, opened as the search button does for a subscriber (an unpaid user meets the paywall). */
    private fun openSearch(): Pair<AppActivity, View> {
        chooseLanguage(Language.ENGLISH)
        // a phone is in touch mode: a cleared field keeps no focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activity = startOnDashboard()
        activity.router.navigateTo(Screens.search())
        return activity to waitForScreen<SearchFragment>(activity).requireView()
    }

    private fun View.type(text: String) {
        findViewById<EditText>(R.id.search_field).setText(text)
        idle()
    }

    @Test
    fun shortQueryFindsNothingAndAStudyNoteOpensItsPdf() {
        val (activity, search) = openSearch()
        search.findViewById<View>(R.id.study_note_chip).performClick()
        search.type("bo")
        // the server answers "bone" below well within this time; "bo" starts no search
        val found = runCatching { waitUntil(3_000) { screenTexts().any { it.contains("summary") } } }.isSuccess
        assertFalse("a two-letter query found something", found)

        // brackets are plain text, not a pattern: an unclosed one finds nothing
        search.type("bone (")
        waitUntil(what = "the no-results message") { search.findViewById<View>(R.id.noFoundResult).isShown }

        search.type("bone")
        waitForText("A one-page summary")
        tapRow(search, "Bones of the skull")
        waitForScreen<PdfArticleFragment>(activity)
    }

    @Test
    fun atlasAndVideoResultsOpenTheCardAndThePlayer() {
        val (activity, search) = openSearch()
        search.type("mandible")
        waitForText("Mandible")
        tapRow(search, "Mandible")
        waitForScreen<AtlasFullScreenFragment>(activity)

        activity.router.exit()
        val again = waitForScreen<SearchFragment>(activity).requireView()
        again.findViewById<View>(R.id.video_chip).performClick()
        again.type("skull")
        waitUntil(what = "the video row") { again.videoRows().isShown && again.videoRows().childCount == 1 }
        again.videoRows().getChildAt(0).performClick()
        waitUntil(what = "the player") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component!!.className)
        assertEquals("100000001", started.getStringExtra("vimeoId"))
    }

    @Test
    fun aNewQueryReplacesTheResultsAndCancelClearsThenLeaves() {
        val (activity, search) = openSearch()
        search.type("bone")
        waitForText("Parietal bone")
        assertTrue(screenTexts().containsAll(listOf("Frontal bone", "Os frontale")))
        search.type("mandible")
        waitForText("Mandible")
        assertFalse("the old query's rows are gone", "Parietal bone" in screenTexts())

        val field = search.findViewById<EditText>(R.id.search_field)
        search.findViewById<View>(R.id.button_cancel).performClick()
        idle()
        assertEquals("", field.text.toString())
        search.findViewById<View>(R.id.button_cancel).performClick()
        waitForScreen<DashboardFragment>(activity)
    }
}
