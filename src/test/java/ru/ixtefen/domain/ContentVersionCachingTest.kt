package ru.ixtefen.domain

import android.app.Application
import android.os.Looper
import com.parse.Parse
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseTestAccess
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.ixtefen.domain.contentVersion.ContentVersion
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.domain.contentVersion.ContentVersionRepositoryImpl
import ru.ixtefen.utils.appSettings.AppSettingsRepositoryImpl
import ru.ixtefen.utils.findLocallyOrRemotely
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.chooseLanguage
import ru.ixtefen.testing.masterKeyRequest
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.tapView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentVersionCachingTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun newVersionWhenOnlineIsAheadOrNothingStored() = runBlocking {
        val settings = AppSettingsRepositoryImpl(context)
        val repository = ContentVersionRepositoryImpl(settings)
        repository.setOnlineContentVersion(ContentVersion(atlasItem = 4))

        assertEquals(true, repository.isNewVersionAvailable("AtlasItem"))
        // an offline version of 0 always counts as outdated, even against online 0
        assertEquals(true, repository.isNewVersionAvailable("AnatomySystem"))
        assertNull(repository.isNewVersionAvailable("NotATable"))

        repository.notifyOnlineVersionLoaded("AtlasItem")
        assertEquals(ContentVersion(atlasItem = 4), settings.appSettingsFlow.value.contentVersion)
        assertEquals(false, repository.isNewVersionAvailable("AtlasItem"))

        repository.setOnlineContentVersion(ContentVersion(atlasItem = 5))
        assertEquals(true, repository.isNewVersionAvailable("AtlasItem"))

        // without online versions the stored ones stand in: only tables stored at 0 are new
        repository.setOnlineContentVersion(null)
        assertEquals(false, repository.isNewVersionAvailable("AtlasItem"))
        assertEquals(true, repository.isNewVersionAvailable("VideoItem"))
    }

    @Test
    fun cachedRowsAreServedWithoutNetworkUnlessNewer() {
        // nothing listens here, so any network read fails
        ParseTestAccess.destroy()
        Parse.initialize(
            Parse.Configuration.Builder(context).applicationId("test").clientKey("test")
                .server("http://127.0.0.1:9/").maxRetries(0).enableLocalDataStore().build()
        )
        val pin = "CachingTestItem"
        await { ParseObject.unpinAll(pin); ParseObject.pinAll(pin, listOf(ParseObject(pin).apply { put("name", "Femur") })) }
        val customPin = "CachingTestProgressS1{u1}"
        await { ParseObject.unpinAll(customPin); ParseObject.pinAll(customPin, listOf(ParseObject("CachingTestProgress"))) }

        val upToDate = Provider(newVersion = false)
        val cached = await { ParseQuery.getQuery<ParseObject>(pin).findLocallyOrRemotely(upToDate) }
        assertEquals(listOf("Femur"), cached.map { it.getString("name") })
        val progress = await { ParseQuery.getQuery<ParseObject>("CachingTestProgress").findLocallyOrRemotely(null, customPin) }
        assertEquals(1, progress.size)
        assertTrue(upToDate.loaded.isEmpty())

        // a newer version goes to the network (nothing there for this class): the version is not
        // marked loaded, and a failed read leaves the old cache in place
        val newer = Provider(newVersion = true)
        val network = runCatching { await { ParseQuery.getQuery<ParseObject>(pin).findLocallyOrRemotely(newer) } }
        assertTrue(network.isFailure)
        assertTrue(newer.loaded.isEmpty())
        assertEquals(1, await { ParseQuery.getQuery<ParseObject>(pin).findLocallyOrRemotely(upToDate) }.size)
    }

    @After
    fun forgetParse() = ParseTestAccess.destroy()

    private class Provider(val newVersion: Boolean) : ContentVersionProvider {
        val loaded = mutableListOf<String>()
        override suspend fun isNewVersionAvailable(contentTableName: String): Boolean? = newVersion
        override suspend fun notifyOnlineVersionLoaded(contentTableName: String) {
            loaded += contentTableName
        }
    }

    /** Parse answers on the main looper, so it is idled while the work runs elsewhere. */
    @Suppress("OPT_IN_USAGE")
    private fun <T> await(block: suspend () -> T): T {
        val work = GlobalScope.async(Dispatchers.IO) { block() }
        val deadline = System.currentTimeMillis() + 20_000
        while (!work.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        return runBlocking { work.await() }
    }
}

/**
 * From the app's start: rows read once are pinned; a row changed on the server stays unseen
 * while its table's ContentVersion is unchanged, and a newer version makes the next read go to the
 * network. The server rows are changed with the master key and restored after.
 */
class ContentVersionSyncTest : AppTest() {

    private fun rest(path: String, body: String) {
        masterKeyRequest("PUT", path, org.json.JSONObject(body))
    }

    /** The video version the app has read from the server: the app's singletons outlive restartApp here, so it is awaited. */
    private fun onlineVideoVersion(): Int? {
        val useCase = app.updateContentVersionUseCase
        val repository = useCase.javaClass.getDeclaredField("contentVersionRepository").apply { isAccessible = true }.get(useCase)
        val flow = repository.javaClass.getDeclaredField("onlineContentVersionFlow").apply { isAccessible = true }.get(repository)
        return ((flow as kotlinx.coroutines.flow.StateFlow<*>).value as ContentVersion?)?.videos
    }

    /** The durations the video list shows after a new start of the app (startOnDashboard restarts it). */
    private fun videoDurations(serverVersion: Int = 1): List<String> {
        chooseLanguage(ru.ixtefen.domain.Language.ENGLISH)
        val activity = startOnDashboard()
        waitUntil(what = "the server's content versions") { onlineVideoVersion() == serverVersion }
        activity.tapView(ru.ixtefen.R.id.videos)
        waitForText("Bones of the skull")
        return screenTexts().filter { it.matches(Regex("\\d\\d:\\d\\d")) }
    }

    @Test
    fun newerVersionOnTheServerRefreshesThePinnedRows() {
        val lesson = ParseQuery.getQuery<ParseObject>("VideoItem").whereEqualTo("vimeoId", "100000001").first.objectId
        val version = ParseQuery.getQuery<ParseObject>("ContentVersion").first.objectId
        assertEquals(listOf("05:12"), videoDurations())
        try {
            rest("classes/VideoItem/$lesson", """{"duration":"05:13"}""")
            assertEquals("unchanged version: the pinned row", listOf("05:12"), videoDurations())

            rest("classes/ContentVersion/$version", """{"videoItemVersion":2}""")
            assertEquals("newer version: read from the server", listOf("05:13"), videoDurations(serverVersion = 2))
        } finally {
            rest("classes/VideoItem/$lesson", """{"duration":"05:12"}""")
            rest("classes/ContentVersion/$version", """{"videoItemVersion":1}""")
        }
    }
}
