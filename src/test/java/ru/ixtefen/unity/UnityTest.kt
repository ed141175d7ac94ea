/*
 * Follows the dashboard's 3D tile into MainUnityActivity and checks what the app sends to Unity.
 * It reads UnityPlayer.sentMessages, each entry taken as game object, method and argument. Some
 * tests call the activity's bridge methods the way Unity would and then check the replies and the
 * screens that follow.
 */
package ru.ixtefen.unity

import android.app.Activity
import com.unity3d.player.UnityPlayer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.ixtefen.R
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.atlasItem
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.tapRow
import ru.ixtefen.testing.tapView
import ru.ixtefen.testing.waitWithClock
import ru.ixtefen.ui.unity.MainUnityActivity
import ru.ixtefen.ui.unity.PaywallActivity

/** The 3D tile opens Unity with the structures, and the bridge Unity calls back. */
class UnityTest : AppTest() {

    /**
     * The recorded messages sit on UnityPlayer itself, so they are cleared before each test to
     * keep earlier tests' messages out of the checks.
     */
    @Before
    fun forgetMessages() = UnityPlayer.sentMessages.clear()

    private fun messages(gameObject: String, method: String) =
        UnityPlayer.sentMessages.filter { it[0] == gameObject && it[1] == method }.map { it[2] }

    /** The dashboard's 3D tile, followed into the Unity activity it starts. */
    private fun openUnity(): MainUnityActivity {
        val activity = startOnDashboard()
        activity.tapView(R.id.atlas3d)
        // Peeking leaves the started intent in place for followStarted below.
        waitUntil(what = "Unity's start") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).peekNextStartedActivity()
        assertEquals(MainUnityActivity::class.java.name, intent.component!!.className)
        return followStarted(activity) as MainUnityActivity
    }

    @Test
    fun tileSendsTheEncryptedStructuresAndLanguageToUnity() {
        openUnity()
        val file = File(app.filesDir, "structures_data.json")
        // The file must hold more than the 16-byte IV alone.
        assertTrue(file.length() > 16)
        // Unity must receive exactly the file's bytes, read as a string.
        assertEquals(listOf(String(file.readBytes())), messages("ParseDataReceiver", "ReceiveEncryptedData"))
        assertEquals(listOf("en"), messages("ParseDataReceiver", "ReceiveLanguage"))
    }

    @Test
    fun bottomSheetFromUnityShowsItsItemsAndReportsThePick() {
        val unity = openUnity()
        // The selected category index 0 is "Bones" with view level "1". Only s1 (Frontal bone)
        // should be listed, and Masseter, at level "2", should not.
        unity.showNativeBottomSheet(SHEET)
        waitForText("Frontal bone")
        assertTrue("Masseter" !in screenTexts())
        // The sheet lives in the Unity activity's window, so that window's decor view is searched.
        tapRow(unity.window.decorView, "Frontal bone")
        val picked = messages("NativeBottomSheetBridge", "OnBottomSheetItemSelected").single()
        // The checks match the exact spacing of the JSON the bridge sends.
        assertTrue(picked, picked.contains("\"selectedItemId\": \"s1\"") && picked.contains("\"selectedCategoryIndex\": 0"))
    }

    @Test
    fun exitDialogCancelsOrCloses() {
        val unity = openUnity()
        unity.requestUnityClose()
        waitForText(unity.getString(R.string.unity_exit_dialog_message))
        tap(unity.getString(R.string.NO))
        assertEquals(listOf(""), messages("ExitButton", "OnExitCancelled"))
        assertTrue(!unity.isFinishing)

        unity.requestUnityClose()
        waitForText(unity.getString(R.string.unity_exit_dialog_message))
        tap(unity.getString(R.string.YES))
        assertTrue(unity.isFinishing)
    }

    @Test
    fun subscriptionStatusOnResumeAndAndroidfilterPaywall() {
        val unity = openUnity()
        // the Skeleton system is free, which counts for Unity's own status (promo included)
        waitUntil(what = "the status") { messages("ClickTrackingService", "OnSubscriptionStatusReceived").isNotEmpty() }
        // The first status is "true" because Skeleton is a free system.
        assertEquals("true", messages("ClickTrackingService", "OnSubscriptionStatusReceived").first())

        // androidfilter finds no payment for this user: the paywall replaces Unity
        unity.verifySubscription()
        waitUntil(what = "the paywall") { unity.isFinishing }
        // nextStartedActivity takes the intent off the queue, unlike the peek used in openUnity.
        assertEquals(PaywallActivity::class.java.name, shadowOf(unity as Activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun audioFromUnityReportsItsStartAndEnd() {
        val unity = openUnity()
        val url = atlasItem("Frontal bone").getParseFile("audioLat")!!.url
        unity.playAudioFromUrl(url)
        // The main looper is advanced as it waits, so playback of the seeded Latin audio can reach
        // its end.
        waitWithClock("the audio's end") { messages("AudioStateManager", "OnNativeAudioFinished").isNotEmpty() }
        assertEquals(listOf(url), messages("AudioStateManager", "OnNativeAudioStarted"))
        assertEquals(listOf(url), messages("AudioStateManager", "OnNativeAudioFinished"))
    }

    companion object {
        val SHEET = """
            {"categories":[{"localizedName":"Bones","viewLevel":"1"},{"localizedName":"Muscles","viewLevel":"2"}],
             "structures":[
               {"objectId":"s1","viewLevel":"1","nameEn":"Frontal bone","nameLat":"Os frontale","atlasItemPointer":{"objectId":"a1","nameEn":"Frontal bone","nameLat":"Os frontale"}},
               {"objectId":"s2","viewLevel":"2","nameEn":"Masseter","nameLat":"Musculus masseter","atlasItemPointer":{"objectId":"a2","nameEn":"Masseter"}}],
             "selectedCategoryIndex":0,"viewLevelOrder":["1","2"]}
        """.trimIndent()
    }
}
