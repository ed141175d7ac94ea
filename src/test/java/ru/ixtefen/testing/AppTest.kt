package ru.ixtefen.testing

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.apphud.sdk.Apphud
import com.google.firebase.FirebaseApp
import com.parse.ParseTestAccess
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import java.security.Permission
import java.util.UUID
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.ixtefen.IxteFenApp
import ru.ixtefen.ui.onboarding.splash.SplashActivity
import timber.log.Timber

/**
 * Base of the tests that run the app as a phone runs it: the real IxteFenApp (created by Robolectric
 * from the manifest), its Hilt graph and screens, against the local backend (stubs/server, which
 * must be running). Robolectric runs every test in one JVM, so the process-wide state that a new
 * process would start without is dropped after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: IxteFenApp get() = RuntimeEnvironment.getApplication() as IxteFenApp
    private val launched = mutableListOf<ActivityController<out Activity>>()

    /** Every fragment that got a view, in order, in any activity of this test. */
    val shownFragments = mutableListOf<Fragment>()

    @Before
    fun recordFragments() {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, s: Bundle?) {
                            shownFragments += f
                        }
                    },
                    true,
                )
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @Before
    fun grantInstallPermissions() {
        // A phone grants the manifest's normal permissions at install, Robolectric none; Parse's saveEventually needs this one.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
    }

    /** A call cut off by the end of an earlier test in this JVM may still take a lock after it ended. */
    @Before
    fun freeProcessLocks() = releaseProcessLocks()

    @Before
    fun refuseProcessExit() {
        // IxteFenApp.restartTheApp ends the process; the JVM that runs the tests must stay.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ProcessExit(status)
        })
    }

    @After
    fun forgetProcess() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        System.setSecurityManager(null)
        ParseTestAccess.destroy()
        FirebaseApp.clearInstancesForTest()
        Timber.uprootAll()
        Apphud.logout()
        Apphud.paidForTest = false
    }

    /** The process ends: what the app does after Runtime.exit, a test sees as this. */
    class ProcessExit(val status: Int) : SecurityException("process exit $status")

    /** The next start of the app's process: Application.onCreate runs again, as after a restart. */
    fun restartApp() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        idle()
        ParseTestAccess.destroy()
        app.onCreate()
    }

    /** The privacy policy accepted on an earlier run (the consent job's own test taps it). */
    fun acceptPrivacy() {
        app.appSettingsRepository.setPrivacyPolicyAccepted()
        restartApp()
    }

    /** A new user on the backend, logged in as the app's current Parse user. */
    fun signUp(
        email: String = "user-${UUID.randomUUID().toString().take(8)}@example.com",
        password: String = "Secret-123",
        configure: ParseUser.() -> Unit = {},
    ): ParseUser = ParseUser().apply {
        username = email
        this.email = email
        setPassword(password)
        configure()
        signUp()
    }

    /** A seeded anatomy system, found by its English name (stubs/server/seed-data.json). */
    fun seededSystem(nameEn: String = "Skeleton"): ParseObject =
        ParseQuery.getQuery<ParseObject>("AnatomySystem").whereEqualTo("nameEn", nameEn).first

    /** A user past onboarding: privacy accepted, language and anatomy system chosen, logged in. */
    fun signUpReadyUser(system: String = "Skeleton", language: String = "en"): ParseUser {
        acceptPrivacy()
        return signUp {
            put("language", language)
            put("anatomySystemPointer", seededSystem(system))
        }
    }

    fun launchSplash(): Activity = launch(SplashActivity::class.java)

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        launched += controller
        return controller.setup().get().also { idle() }
    }

    /** The activity that the given one started last, created and shown. */
    fun followStarted(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            ?: error("no activity was started")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(type, intent)
    }

    /**
     * The [type] of activity that [from] started for a result, shown: [act] on it, which ends it, then its
     * result goes back to [from].
     */
    fun <A : Activity> answerStartedForResult(from: Activity, type: Class<A>, act: (A) -> Unit) {
        lateinit var request: Intent
        waitUntil(what = type.simpleName) {
            generateSequence { shadowOf(from).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == type.name }?.also { request = it } != null
        }
        val started = launch(type, request)
        act(started)
        check(started.isFinishing) { "${type.simpleName} is still open" }
        shadowOf(from).receiveResult(request, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        idle()
    }

    /** Runs the main looper (and lets background work answer) until the condition holds. */
    fun waitUntil(timeoutMs: Long = 15_000, what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen: ${screenTexts()}")
            Thread.sleep(50)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Every window now shown (activities, dialogs, bottom sheets), topmost last. */
    fun windows(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
            .sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type ?: 0 }
    }

    /** The texts a person sees on screen now. */
    fun screenTexts(): List<String> = windows().flatMap { visibleTexts(it) }

    fun waitForText(text: String, timeoutMs: Long = 15_000) =
        waitUntil(timeoutMs, "'$text'") { screenTexts().any { it.contains(text) } }

    /** Taps the shown view whose text is the given one. */
    fun tap(text: String) {
        shownText(text).performClick()
        idle()
    }

    /** The shown view whose text is the given one, topmost window first. */
    fun shownText(text: String): View = windows().reversed().firstNotNullOfOrNull { findText(it, text) }
        ?: throw AssertionError("no '$text' on screen: ${screenTexts()}")

    /** The shown view under [view] whose text is the given one. */
    fun findText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
