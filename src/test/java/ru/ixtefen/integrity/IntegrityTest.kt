/*
 * Exercises the integrity check against a scripted IntegrityApi. Backend replays its answers in
 * order, one per request. verdict, serverError and unreachable build those answers as a parsed
 * success body, an HTTP 500 and a thrown IOException. The scripts drive DeviceIntegrityManager's
 * callbacks, IntegrityUseCase's mapping of each answer to an IntegrityCheckResult, and
 * SafeLogoutUseCase's choice of whether a result shows the logout dialog. Two more tests start the
 * app on the dashboard to drive the logout dialog's support button and the hidden integrity
 * console.
 */
package ru.ixtefen.integrity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.Gson
import com.parse.ParseUser
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.api.IntegrityApi
import ru.ixtefen.domain.IntegrityCheckResult
import ru.ixtefen.network.IntegrityResponse
import ru.ixtefen.network.IntegrityVerdict
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.tapView
import ru.ixtefen.testing.waitForScreen
import ru.ixtefen.ui.integrity.IntegrityTestFragment
import ru.ixtefen.ui.onboarding.splash.SplashActivity
import ru.ixtefen.usecase.IntegrityUseCase
import ru.ixtefen.usecase.SafeLogoutUseCase

/** The integrity check at AppActivity's start and its outcomes, and the test console. */
class IntegrityTest : AppTest() {

    /** The integrity backend (not reachable from here), answering each request with the next answer. */
    private class Backend(vararg val answers: () -> Response<IntegrityResponse>) : IntegrityApi {
        /**
         * Index of the next answer. A request beyond the scripted answers fails with an index
         * error, so each test supplies at least as many answers as it makes requests.
         */
        var calls = 0
        /**
         * calls is incremented before the answer runs, so an answer that throws still counts as a
         * call; the waits on calls rely on this.
         */
        override suspend fun verifyIntegrityToken(apiKey: String, contentType: String, request: RequestBody) =
            answers[calls++]()
    }

    /**
     * A successful body whose app verdict is app and whose device verdict list holds the single
     * value device, parsed with Gson into IntegrityResponse.
     */
    private fun verdict(app: String, device: String = "MEETS_DEVICE_INTEGRITY"): () -> Response<IntegrityResponse> = {
        Response.success(Gson().fromJson("""{"success":true,"tokenPayloadExternal":{"appIntegrity":{"appRecognitionVerdict":"$app"},
            "deviceIntegrity":{"deviceRecognitionVerdict":["$device"]}}}""", IntegrityResponse::class.java))
    }
    private val serverError: () -> Response<IntegrityResponse> =
        { Response.error(500, "down".toResponseBody("text/plain".toMediaType())) }
    private val unreachable: () -> Response<IntegrityResponse> = { throw IOException("unreachable") }

    @Test
    fun afterATokenFailureOnlyAFallbackSuccessSkipsThePaywall() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val outcomes = mutableListOf<String>()
        // Answers in order: a Play-recognized app on a device meeting device integrity, a server
        // error, no network, and a recognized app on a device meeting only basic integrity.
        val backend = Backend(verdict("PLAY_RECOGNIZED"), serverError, unreachable, verdict("PLAY_RECOGNIZED", "MEETS_BASIC_INTEGRITY"))
        val manager = DeviceIntegrityManager(IntegrityUseCase(backend), SafeLogoutUseCase())
        // Each check waits for its backend call before the next one starts, so check n gets answer
        // n. The callbacks tag the paywall with n to show which check asked for it.
        repeat(4) { n ->
            manager.checkDeviceIntegrity(app, owner,
                onIntegritySuccess = { outcomes += "success" },
                onIntegrityFailure = { outcomes += "failure" },
                onLogoutRequired = { outcomes += "logout" },
                onPaywallRequired = { outcomes += "paywall$n" })
            waitUntil(what = "the fallback") { backend.calls == n + 1 }
        }
        waitUntil(what = "the outcomes") { outcomes.size == 3 }
        // Only checks 1 to 3 end in the paywall: the server error, the network failure and
        // basic-only integrity. Check 0 records no outcome.
        assertEquals(listOf("paywall1", "paywall2", "paywall3"), outcomes)
    }

    @Test
    fun backendAnswersAndWhichOfThemAskForTheLogoutDialog() = runBlocking {
        val backend = Backend(verdict("UNRECOGNIZED_VERSION"), verdict("PLAY_RECOGNIZED", "MEETS_BASIC_INTEGRITY"),
            verdict("UNEVALUATED"), serverError, unreachable)
        val useCase = IntegrityUseCase(backend)
        // Five sequential fallback checks take the five answers in order. getOrThrow requires each
        // one to produce a result rather than a failure, even the 500 and the IOException.
        val results = List(5) { useCase.verifySubscriptionFallback().getOrThrow() }
        assertEquals(IntegrityVerdict.UNRECOGNIZED_VERSION, (results[0] as IntegrityCheckResult.PlayNotRecognized).verdict)
        // A recognized app on a device with only basic integrity maps to PlayNotRecognized with
        // the UNVERIFIED verdict.
        assertEquals(IntegrityVerdict.UNVERIFIED, (results[1] as IntegrityCheckResult.PlayNotRecognized).verdict)
        assertEquals(500, (results[3] as IntegrityCheckResult.BackendError).httpCode)
        assertTrue(results[4] is IntegrityCheckResult.NetworkError)

        val safeLogout = SafeLogoutUseCase()
        // The three verdict results ask for the dialog; the backend error and the network error do
        // not.
        assertEquals(listOf(true, true, true, false, false), results.map { safeLogout.shouldShowLogoutDialog(it) })
        // For a token failure the message decides: a network error message shows no dialog, and
        // another message does.
        assertEquals(false, safeLogout.shouldShowLogoutDialog(IntegrityCheckResult.TokenGenerationFailed("Network error: timeout")))
        assertEquals(true, safeLogout.shouldShowLogoutDialog(IntegrityCheckResult.TokenGenerationFailed("app not installed by Play")))
    }

    @Test
    fun logoutDialogSupportButtonLogsOutToTheStart() {
        val activity = startOnDashboard()
        // what AppActivity gives the manager as onLogoutRequired
        AppActivity::class.java.getDeclaredMethod("showIntegrityFailureDialog").apply { isAccessible = true }.invoke(activity)
        waitForText(activity.getString(R.string.integrity_filed_title))
        tap(activity.getString(R.string.integrity_filed_support_button_text))
        waitUntil(what = "the logout") { activity.isFinishing }
        assertNull(ParseUser.getCurrentUser())
        // The support button logs out, finishes the activity and starts SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun integrityConsoleOpensFromTheDashboardWithEveryTestHidden() {
        val activity = startOnDashboard()
        // the dashboard hides the console's button; a click on it is what the button would do
        activity.tapView(R.id.integrityTestButton)
        val console = waitForScreen<IntegrityTestFragment>(activity).requireView() as android.view.ViewGroup
        val buttons = (0 until console.childCount).map { console.getChildAt(it) }.filterIsInstance<android.widget.Button>()
        // The console's nine buttons are its direct children. None is shown, and the result text
        // starts empty.
        assertEquals(9, buttons.size)
        assertTrue("every test button is hidden", buttons.none { it.isShown })
        assertEquals("", console.findViewById<android.widget.TextView>(R.id.resultTextView).text.toString())
    }
}
