/*
 * Robolectric tests that walk from the dashboard to the video lessons list and into VideoActivity,
 * against the seeded Parse classes VideoItem and VideoProgress. openVideos picks a language,
 * starts on the dashboard and taps the videos entry, while player and onlinePlayer skip the list
 * and launch VideoActivity straight for a lesson found by its vimeoId. The player tests call the
 * WebView's client callbacks by hand and then idle the main looper, so whatever the activity posts
 * in response has run before the assertions.
 */
package ru.ixtefen.videos

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.domain.Language
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.chooseLanguage
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.tapRow
import ru.ixtefen.testing.tapView
import ru.ixtefen.testing.topFragment
import ru.ixtefen.testing.waitForScreen
import ru.ixtefen.ui.subscription.SubscriptionFragment
import ru.ixtefen.ui.videos.list.VideoLessonsFragment
import ru.ixtefen.ui.videos.video.VideoActivity

/** The video lessons list and the WebView player, on the seeded videos. */
class VideoLessonsTest : AppTest() {

    /**
     * chooseLanguage has to run before startOnDashboard, which takes the same language as its
     * stored value; the activity is returned only once VideoLessonsFragment is on screen.
     */
    private fun openVideos(language: Language = Language.ENGLISH): AppActivity {
        chooseLanguage(language)
        val activity = startOnDashboard(Language.toLanguageValue(language))
        activity.tapView(R.id.videos)
        waitForScreen<VideoLessonsFragment>(activity)
        return activity
    }

    @Test
    fun freeLessonOpensThePlayerAndIsMarkedWatched() {
        val activity = openVideos()
        waitForText("Bones of the skull")
        // The row shows the lesson's duration and description next to its title.
        assertTrue(screenTexts().containsAll(listOf("05:12", "An overview of the neurocranium and viscerocranium")))
        assertTrue("not watched yet", "Watched" !in screenTexts())
        // English has its own lessons, so the untranslated-language warning stays hidden here; the
        // Spanish case below expects it shown.
        assertEquals(View.GONE, activity.topFragment()!!.requireView().findViewById<View>(R.id.warning).visibility)

        tapRow(activity.topFragment()!!.requireView(), "Bones of the skull")
        waitForText("Watched")
        // The lesson is looked up by vimeoId so that its objectId can be checked against the
        // lessonId extra of the started intent.
        val lesson = ParseQuery.getQuery<ParseObject>("VideoItem").whereEqualTo("vimeoId", "100000001").first
        // nextStartedActivity hands back the intent that Robolectric recorded, or null when
        // nothing was started; the paywall test relies on the null.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component!!.className)
        assertEquals(lesson.objectId, started.getStringExtra("lessonId"))
        // The progress row is saved asynchronously, so this polls; requiring a count of exactly 1
        // also catches a duplicate row for the same user and lesson.
        waitUntil(what = "the saved progress") {
            ParseQuery.getQuery<ParseObject>("VideoProgress").whereEqualTo("userPointer", ParseUser.getCurrentUser())
                .whereEqualTo("videoItemPointer", lesson).count() == 1
        }

        // The server is on loopback (getServerInfo: the default location), so the Yandex player loads
        val player = launch(VideoActivity::class.java, started)
        val webView = player.findViewById<WebView>(R.id.webview)
        // The player loads its URL after launch, so the URL is polled for before it is read.
        waitUntil(what = "the player URL") { shadowOf(webView).lastLoadedUrl != null }
        // The URL doubles as the failure message, and only its prefix is compared because the _ts
        // value changes between runs.
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.startsWith(
            "https://runtime.video.cloud.yandex.net/player/video/local-yandex-1?_ts="))
    }

    @Test
    fun paidLessonForUnpaidUserLeadsToThePaywall() {
        // For this unpaid user the Russian lesson is paid, so the tap has to end on
        // SubscriptionFragment with no activity started.
        val activity = openVideos(Language.RUSSIAN)
        waitForText("Кости черепа")
        tapRow(activity.topFragment()!!.requireView(), "Кости черепа")
        waitForScreen<SubscriptionFragment>(activity)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun untranslatedLanguageWarnsAndFallsBackToEnglishLessons() {
        // There are no Spanish lessons, so the English titles are listed and the warning is
        // visible.
        val activity = openVideos(Language.SPANISH)
        waitForText("Bones of the skull")
        assertEquals(View.VISIBLE, activity.topFragment()!!.requireView().findViewById<View>(R.id.warning).visibility)
    }

    /**
     * Launches VideoActivity through its own createIntent with the lesson's objectId and vimeoId,
     * for a freshly signed-up user.
     */
    private fun player(vimeoId: String): VideoActivity {
        chooseLanguage(Language.ENGLISH)
        signUpReadyUser()
        val lesson = ParseQuery.getQuery<ParseObject>("VideoItem").whereEqualTo("vimeoId", vimeoId).first.objectId
        return launch(VideoActivity::class.java, VideoActivity.createIntent(app, lesson, vimeoId, null))
    }

    /** A free lesson's player on a validated network, once it has loaded its URL. */
    private fun onlinePlayer(): Pair<VideoActivity, WebView> {
        // Marks the active network as having internet and as validated before the player is
        // launched, so the player starts in its online state.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val player = player("100000001")
        val webView = player.findViewById<WebView>(R.id.webview)
        waitUntil(what = "the player URL") { shadowOf(webView).lastLoadedUrl != null }
        return player to webView
    }

    @Test
    fun pageErrorReloadsOnceThenAsksRetryOrCancel() {
        val (player, webView) = onlinePlayer()
        val url = shadowOf(webView).lastLoadedUrl
        // A main-frame GET for the very URL the player loaded, which is what the client's error
        // handling is given.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Each call reports one 503 for that request and then idles, so any reload or dialog has
        // happened by the time fail() returns.
        val fail = {
            shadowOf(webView).webViewClient.onReceivedHttpError(webView, request,
                WebResourceResponse("text/html", "utf-8", 503, "Unavailable", emptyMap(), null))
            idle()
        }

        // The first error only reloads the same URL; the error text appears only after the second,
        // and Cancel finishes the player.
        fail()
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue("the first error only reloads", player.getString(R.string.video_error) !in screenTexts())
        fail()
        waitForText(player.getString(R.string.video_error))
        tap(player.getString(R.string.CANCEL))
        assertTrue(player.isFinishing)
    }

    @Test
    fun crashedRendererIsReplacedByANewPlayerThatReloads() {
        val (player, webView) = onlinePlayer()
        val url = shadowOf(webView).lastLoadedUrl
        // Reports a crashed renderer; the view is looked up again by id afterwards because the
        // player swaps in a new WebView, which must not be destroyed and must have reloaded the
        // same URL.
        shadowOf(webView).webViewClient.onRenderProcessGone(webView, object : RenderProcessGoneDetail() {
            override fun didCrash() = true
            override fun rendererPriorityAtExit() = 0
        })
        idle()
        val rebuilt = player.findViewById<WebView>(R.id.webview)
        assertFalse("the shown player is not the destroyed one", shadowOf(rebuilt).wasDestroyCalled())
        assertEquals(url, shadowOf(rebuilt).lastLoadedUrl)
    }

    @Test
    fun lessonWithoutYandexVideoGoesToVimeoWhichIsUnreachable() {
        // This lesson has no Yandex video, so the player falls back to Vimeo; Vimeo cannot be
        // reached in the test, which brings up the error, and OK finishes the player.
        val player = player("100000003")
        waitForText(player.getString(R.string.video_error))
        tap(player.getString(R.string.OK))
        assertTrue(player.isFinishing)
    }
}
