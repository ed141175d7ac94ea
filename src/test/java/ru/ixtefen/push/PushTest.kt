/*
 * Feeds remote messages and a new token straight into the app's Firebase messaging service. A
 * complete push must become a notification whose tap opens AppActivity on the named content, and
 * an incomplete one posts nothing. The token must land in Apphud's user properties, and routing is
 * also driven through AppActivity.createIntent intents.
 */
package ru.ixtefen.push

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.apphud.sdk.Apphud
import com.google.firebase.messaging.RemoteMessage
import com.parse.ParseObject
import com.parse.ParseQuery
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.pushNotification.AppFirebaseMessagingService
import ru.ixtefen.testing.AppTest
import ru.ixtefen.ui.atlas.articles.AtlasFullScreenFragment
import ru.ixtefen.ui.dashboard.DashboardFragment
import ru.ixtefen.ui.pdfviewscreen.PdfArticleFragment
import ru.ixtefen.ui.videos.video.VideoActivity

/** A remote push shown and routed, and a new push token saved. */
class PushTest : AppTest() {

    private fun service() = Robolectric.setupService(AppFirebaseMessagingService::class.java)

    /**
     * Title and body go under the gcm.n. notification keys and are skipped when null; data pairs
     * go into the Bundle as they are, so pushAction and atlasItemId reach the service as message
     * data.
     */
    private fun message(title: String?, body: String?, vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        title?.let { putString("gcm.n.title", it) }
        body?.let { putString("gcm.n.body", it) }
        data.forEach { (key, value) -> putString(key, value) }
    })

    /**
     * A getter: each read sees everything the service has posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun seeded(table: String, field: String, value: String) =
        ParseQuery.getQuery<ParseObject>(table).whereEqualTo(field, value).first.objectId

    @Test
    fun pushIsShownOnTheMainChannelAndItsTapOpensTheAtlasCard() {
        signUpReadyUser()
        val mandible = seeded("AtlasItem", "nameEn", "Mandible")
        service().onMessageReceived(message("Anatomy", "Meet the mandible", "pushAction" to "openAtlasItem", "atlasItemId" to mandible))

        // The push is looked up under notification id 1, so the service has to post it with that
        // id.
        val shown = notifications.getNotification(1)
        assertEquals(app.getString(R.string.notification_channel_main_id), shown.channelId)
        assertEquals("Anatomy", shown.extras.getString("android.title"))
        // The notification's tap is replayed by launching AppActivity with the intent saved in its
        // PendingIntent.
        launch(AppActivity::class.java, shadowOf(shown.contentIntent).savedIntent)
        waitUntil(what = "the atlas card") { shownFragments.any { it is AtlasFullScreenFragment } }
    }

    @Test
    fun incompleteMessagesShowNothing() {
        signUpReadyUser()
        // Each message lacks one part: first the body, then pushAction, then atlasItemId. None of
        // the three may post anything.
        service().onMessageReceived(message("Anatomy", null, "pushAction" to "openAtlasItem", "atlasItemId" to "x"))
        service().onMessageReceived(message("Anatomy", "Text", "atlasItemId" to "x"))
        service().onMessageReceived(message("Anatomy", "Text", "pushAction" to "openAtlasItem"))
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun pushActionsRouteVideoPdfAndUnknown() {
        signUpReadyUser()
        val lesson = seeded("VideoItem", "vimeoId", "100000001")
        // For openVideoTutorial, AppActivity starts VideoActivity with the lesson's object id as
        // the lessonId extra, which the next lines check.
        val video = launch(AppActivity::class.java, AppActivity.createIntent(app, "openVideoTutorial", lesson))
        val player = shadowOf(video).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, player.component!!.className)
        assertEquals(lesson, player.getStringExtra("lessonId"))

        launch(AppActivity::class.java, AppActivity.createIntent(app, "openPdfArticle", seeded("PdfArticleItem", "locale", "en")))
        waitUntil(what = "the PDF") { shownFragments.any { it is PdfArticleFragment } }

        // Cleared so that fragments shown by the earlier launches, a dashboard among them, cannot
        // satisfy the next wait.
        shownFragments.clear()
        launch(AppActivity::class.java, AppActivity.createIntent(app, "somethingNew", "id"))
        waitUntil(what = "the dashboard") { shownFragments.any { it is DashboardFragment } }
    }

    @Test
    fun newTokenIsSavedAsAnApphudUserProperty() {
        service().onNewToken("fcm-token-1")
        // the stand-in keeps user properties where the real SDK would send them
        @Suppress("UNCHECKED_CAST")
        val properties = Apphud::class.java.getDeclaredField("userProperties").apply { isAccessible = true }.get(null) as Map<String, Any?>
        // A map with exactly this one entry, so the token must be the only user property held,
        // under the key fcmToken.
        assertEquals(mapOf("fcmToken" to "fcm-token-1"), properties)
    }
}
