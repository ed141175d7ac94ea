/*
 * Exercises the study notes, article and PDF screens against the seeded backend. It starts on the
 * dashboard and moves by taps, router calls and deep links. It checks what is shown and what the
 * app writes back, such as read marks counted on the server and the cached PDF file. The helpers
 * look up seeded rows by locale and order and count the current user's progress rows. Payments and
 * extra progress rows are added through openStudyNotes' before hook, ahead of the tile tap.
 */
package ru.ixtefen.articles

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.Screens
import ru.ixtefen.domain.Language
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.atlasItem
import ru.ixtefen.testing.cardPayment
import ru.ixtefen.testing.chooseLanguage
import ru.ixtefen.testing.masterKeyRequest
import ru.ixtefen.testing.progressRow
import ru.ixtefen.testing.shownViews
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.tapText
import ru.ixtefen.testing.tapView
import ru.ixtefen.testing.texts
import ru.ixtefen.testing.topFragment
import ru.ixtefen.testing.waitForScreen
import ru.ixtefen.testing.waitForText
import ru.ixtefen.ui.articles.article.ArticleFragment
import ru.ixtefen.ui.articles.list.ArticlesFragment
import ru.ixtefen.ui.atlas.articles.AtlasFullScreenFragment
import ru.ixtefen.ui.atlas.section.AtlasSectionsFragment
import ru.ixtefen.ui.pdfviewscreen.PdfArticleFragment
import ru.ixtefen.ui.subscription.SubscriptionFragment
import ru.ixtefen.ui.videos.video.VideoActivity

/** The article screen, the article lists, PDF articles and the links inside them, on the seeded content. */
class ArticlesTest : AppTest() {

    /**
     * Takes the row with the lowest order for the locale; the query's first fails when the table
     * has no row for that locale.
     */
    private fun seeded(table: String, locale: String): ParseObject =
        ParseQuery.getQuery<ParseObject>(table).whereEqualTo("locale", locale).orderByAscending("order").first

    /**
     * Counts the current user's rows in a progress table that point at the item. One read gives 1,
     * and the tests wait on that number.
     */
    private fun progressCount(table: String, pointer: String, item: ParseObject) = ParseQuery.getQuery<ParseObject>(table)
        .whereEqualTo("userPointer", ParseUser.getCurrentUser()).whereEqualTo(pointer, item).count()

    /** The dashboard's "Study notes" tile, once the dashboard has loaded the user's system. */
    private fun openStudyNotes(language: Language, system: String = "Skeleton", before: () -> Unit = {}): AppActivity {
        // The language is chosen before the start, so the list loads in that locale.
        chooseLanguage(language)
        val activity = startOnDashboard(Language.toLanguageValue(language), system)
        // before runs once the dashboard has started but before the tile is tapped, so the rows
        // and payments it adds are in place when the list loads.
        before()
        // Waiting for the tile text makes sure the dashboard has loaded the chosen system before
        // the tap.
        waitUntil(what = "the loaded tile") { "Atlas: 0% done" in activity.texts() }
        activity.tapView(R.id.articles)
        waitForScreen<ArticlesFragment>(activity)
        return activity
    }

    @Test
    fun simpleArticleOpensItsTextAndIsMarkedRead() {
        // Muscles has no study notes (PDF), so its tile opens the simple articles
        val activity = openStudyNotes(Language.ENGLISH, "Muscles")
        waitForText(activity, "Trunk muscles")
        tapText(activity, "Trunk muscles")
        val view = waitForScreen<ArticleFragment>(activity).requireView()
        // The text starts with the title, then a newline, then the body.
        waitUntil(what = "the text") { view.findViewById<TextView>(R.id.articleText).text.startsWith("Trunk muscles\nThe trapezius") }
        val article = ParseQuery.getQuery<ParseObject>("Description").whereEqualTo("title", "Trunk muscles").first
        // Exactly one row for this user and article must reach the server.
        waitUntil(what = "the read mark on the server") { progressCount("ArticlesProgress", "descriptionPointer", article) == 1 }
        activity.router.exit()
        waitForScreen<ArticlesFragment>(activity)
        waitForText(activity, "Trunk muscles")
        assertEquals("the read mark", 1, activity.shownViews(R.id.completedCheck).size)
    }

    @Test
    fun studyNotesWarnMarkReadRowsAndSendUnpaidPdfToThePaywall() {
        // A read row is added for the Russian PDF before the list loads. The Kazakh list then
        // shows that Russian title checked, along with the translation-in-progress note.
        val activity = openStudyNotes(Language.KAZAKH) { progressRow("PdfArticleProgress", "pdfArticleItemPointer", seeded("PdfArticleItem", "ru")) }
        waitForText(activity, "Кости черепа")
        assertEquals("the read mark", 1, activity.shownViews(R.id.completedCheck).size)
        assertTrue(activity.texts().contains(activity.getString(R.string.translation_in_progress)))
        tapText(activity, "Кости черепа")
        // An unpaid user who taps the paid PDF lands on the paywall.
        waitForScreen<SubscriptionFragment>(activity)
    }

    @Test
    fun freePdfIsDownloadedShownAndMarkedRead() {
        val activity = openStudyNotes(Language.ENGLISH)
        val pdf = seeded("PdfArticleItem", "en")
        waitForText(activity, "Bones of the skull")
        tapText(activity, "Bones of the skull")
        val fragment = waitForScreen<PdfArticleFragment>(activity)
        // The cache file is named after the PDF's objectId and sits in the app's external
        // documents folder.
        val file = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!.resolve("${pdf.objectId}.pdf")
        waitUntil(what = "the cached file") { file.length() > 0 }
        // The cached bytes must equal the server file's bytes.
        assertArrayEquals(pdf.getParseFile("pdfArticle")!!.data, file.readBytes())
        assertEquals(0, fragment.requireView().findViewById<com.infomaniak.lib.pdfview.PDFView>(R.id.pdfView).currentPage)
        waitUntil(what = "the read mark on the server") { progressCount("PdfArticleProgress", "pdfArticleItemPointer", pdf) == 1 }
    }

    /**
     * Opens the seeded English PDF directly through the router, skipping the list. readCount goes
     * to the screen, and the review test sets it to 3.
     */
    private fun openPdf(readCount: Int = 0): AppActivity {
        val activity = startOnDashboard()
        val pdf = seeded("PdfArticleItem", "en")
        activity.router.navigateTo(Screens.pdfFragment(pdf.objectId, pdf.getParseFile("pdfArticle")!!.url, readCount))
        waitForScreen<PdfArticleFragment>(activity)
        return activity
    }

    @Test
    fun pdfWhoseFileCannotBeDownloadedShowsTheError() {
        val activity = startOnDashboard()
        // a copy of the seeded PDF article whose file is not on the server, opened by id as a push opens it
        val article = masterKeyRequest("GET", "classes/PdfArticleItem/" + seeded("PdfArticleItem", "en").objectId)
        listOf("objectId", "createdAt", "updatedAt").forEach { article.remove(it) }
        // The file pointer names a file the server does not hold, so downloading it fails.
        article.put("pdfArticle", JSONObject().put("__type", "File").put("name", "missing.pdf"))
        val copy = masterKeyRequest("POST", "classes/PdfArticleItem", article).getString("objectId")
        // The finally block deletes the copy even when the error text never appears, so other
        // tests see only the seeded rows.
        try {
            activity.router.navigateTo(Screens.pdfFragment(copy, ""))
            waitForText(app.getString(R.string.error_general))
        } finally {
            masterKeyRequest("DELETE", "classes/PdfArticleItem/$copy")
        }
    }

    private fun link(activity: AppActivity, url: String) {
        // Delivers the URL as a new ACTION_VIEW intent to the running activity, then runs the
        // looper so the link is handled before the test goes on.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        idle()
    }

    @Test
    fun pdfLinksPlayAudioOpenTheCardAndTheSections() {
        val activity = openPdf()
        val frontal = atlasItem("Frontal bone")
        link(activity, "ixtefen://playaudio?atlasitem=${frontal.objectId}")
        val fragment = activity.topFragment() as PdfArticleFragment
        // currentAudioUrl is private, so it is read by reflection.
        val player = fragment.audioPlayer.javaClass.getDeclaredField("currentAudioUrl").apply { isAccessible = true }
        waitUntil(what = "the audio") { player.get(fragment.audioPlayer) != null }
        assertEquals(frontal.getParseFile("audioLat")!!.url, player.get(fragment.audioPlayer))

        link(activity, "ixtefen://openatlas?atlasitem=${frontal.objectId}")
        waitForScreen<AtlasFullScreenFragment>(activity)
        waitForText(activity, "Frontal bone")
        activity.router.exit()
        waitForScreen<PdfArticleFragment>(activity)
        // An opensection link with an id that matches no section still opens the sections screen.
        link(activity, "ixtefen://opensection?systemsection=x")
        waitForScreen<AtlasSectionsFragment>(activity)
    }

    /* Rules the jobs rest on */

    @Test
    fun paidPdfOpensForAPayingUser() {
        // Paying before the list loads makes the Russian PDF open instead of the paywall.
        val activity = openStudyNotes(Language.RUSSIAN) { cardPayment() }
        waitForText(activity, "Кости черепа")
        tapText(activity, "Кости черепа")
        waitForScreen<PdfArticleFragment>(activity)
    }

    /**
     * Counts requestInAppReview lines logged under the PlayCore tag, one for each review request.
     */
    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg }

    /**
     * Advances the main looper's clock in 100 ms steps, ten per second, so delayed tasks run
     * without waiting the full time. The short real sleeps give background work time to post back.
     */
    private fun waitWithClock(seconds: Long) = repeat(seconds.toInt() * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test
    fun reviewIsAskedFromTheThirdReadArticleUntilTheAppIsRated() {
        // readCount 3 is the third read article, the first count at which a review should be asked
        // for.
        val activity = openPdf(readCount = 3)
        waitWithClock(4)
        // the host has no Play Store: the request is made and fails, so the app stays unrated
        waitUntil(what = "the review request") { reviewRequests() == 1 }
        activity.router.exit()
        // Setting user_app_rate marks the app as rated, so the second open, again at readCount 3,
        // must add no request.
        app.getSharedPreferences("user_preferences", 0).edit().putBoolean("user_app_rate", true).commit()
        val pdf = seeded("PdfArticleItem", "en")
        activity.router.navigateTo(Screens.pdfFragment(pdf.objectId, "", 3))
        waitForScreen<PdfArticleFragment>(activity)
        waitWithClock(4)
        assertEquals(1, reviewRequests())
    }

    @Test
    fun pdfVideoLinkOpensThePlayerOnlyWhenPaid() {
        val activity = openPdf()
        val lesson = ParseQuery.getQuery<ParseObject>("VideoItem").whereEqualTo("vimeoId", "100000001").first.objectId
        link(activity, "ixtefen://openvideo?videoitem=$lesson")
        waitForScreen<SubscriptionFragment>(activity)
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        activity.router.exit()
        waitForScreen<PdfArticleFragment>(activity)
        cardPayment()
        waitWithClock(1) // a second tap on the same link within a second is dropped
        link(activity, "ixtefen://openvideo?videoitem=$lesson")
        waitUntil(what = "the player") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component!!.className)
        assertEquals(lesson, started.getStringExtra("lessonId"))
    }
}
