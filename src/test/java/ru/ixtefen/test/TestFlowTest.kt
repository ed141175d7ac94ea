/*
 * Takes the anatomy test as a user does: the settings on TestConfigFragment, the questions on
 * TestFragment, then TestSummaryFragment. Each answer is checked where it ends up: as rows on the
 * Parse backend, a saved default in shared preferences, a progress bar on the atlas sections, or a
 * WorkManager reminder notification. Most tests reach the settings through
 * openNeurocraniumTestConfig, whose two cards, Frontal bone and Parietal bone, make the test two
 * questions long. The whole class runs on a 2000dp-tall screen.
 */
package ru.ixtefen.test

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.parse.ParseObject
import java.time.Duration
import kotlin.concurrent.thread
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.Screens
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.answered
import ru.ixtefen.testing.atlasItem
import ru.ixtefen.testing.openAtlas
import ru.ixtefen.testing.shownViews
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.tapText
import ru.ixtefen.testing.tapView
import ru.ixtefen.testing.texts
import ru.ixtefen.testing.topFragment
import ru.ixtefen.testing.waitForText
import ru.ixtefen.testing.waitForScreen
import ru.ixtefen.ui.atlas.articles.AtlasArticlesFragment
import ru.ixtefen.ui.atlas.articles.AtlasFullScreenFragment
import ru.ixtefen.ui.atlas.section.AtlasSectionsFragment
import ru.ixtefen.ui.core.widget.TestProgressBar
import ru.ixtefen.ui.test.TestFragment
import ru.ixtefen.ui.testConfig.TestConfig
import ru.ixtefen.ui.testConfig.TestConfigFragment
import ru.ixtefen.ui.atlas.subsection.AtlasSubsectionsFragment
import ru.ixtefen.ui.subscription.SubscriptionFragment
import ru.ixtefen.ui.testConfig.TestConfigInitInfo
import ru.ixtefen.ui.testConfig.TestType
import ru.ixtefen.ui.testSummary.TestResult
import ru.ixtefen.ui.testSummary.TestSummaryFragment
import ru.ixtefen.ui.textQuestions.questions.TextQuestionsFragment

/** Configure a test, take it, its summary, and the wrong-answer reminder. */
@Config(qualifiers = "h2000dp")
class TestFlowTest : AppTest() {

    /** The Neurocranium cards (Frontal bone, Parietal bone), then their test's settings. */
    private fun openNeurocraniumTestConfig(): AppActivity {
        val activity = startOnDashboard()
        openAtlas(activity, "Skull", "Neurocranium")
        waitForScreen<AtlasArticlesFragment>(activity)
        // Parietal bone on screen means the section's cards have loaded before Start test is
        // tapped.
        waitForText(activity, "Parietal bone")
        tapText(activity, "Start test")
        waitForScreen<TestConfigFragment>(activity)
        // The settings screen counts as ready once the reminder switch's text shows.
        waitForText(activity, "Remind me of wrong answers")
        return activity
    }

    @Test
    fun configurationStartsTheTestAndIsSavedAsDefault() {
        val activity = openNeurocraniumTestConfig()
        // Tapping Write and then the reminder turns both on, as the assertion below reads from the
        // TestConfig passed to TestFragment.
        tapText(activity, "Write")
        tapText(activity, "Remind me of wrong answers")
        tapText(activity, "Start test")

        // The started TestFragment carries the chosen settings as the testConfig parcelable; a
        // missing one fails the test at the !! operator.
        val config = waitForScreen<TestFragment>(activity).requireArguments().getParcelable<TestConfig>("testConfig")!!
        // questionsCount 2 matches the two Neurocranium cards.
        assertEquals(listOf(TestType.WRITE_ANSWER, true, 2), listOf(config.type, config.isSendPush, config.questionsCount))
        // the atlas default keeps the reminder but always the pick type
        val saved = app.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
        // Both keys are read with false as the fallback, so a key that was never written fails the
        // check.
        assertEquals(listOf(true, true), listOf(saved.getBoolean("atlas_test_push", false), saved.getBoolean("atlas_test_type_pick", false)))
    }

    /** The current user's answers on the server: the answered item's id to answeredCorrect. */
    private fun storedAnswers(className: String, pointer: String) = ParseQuery.getQuery<ParseObject>(className)
        .whereEqualTo("userPointer", ParseUser.getCurrentUser()).find()
        .associate { it.getParseObject(pointer)!!.objectId to it.getBoolean("answeredCorrect") }

    @Test
    fun answersOfAnAtlasTestReachTheServerAndTheSummaryShows() {
        val activity = openNeurocraniumTestConfig()
        tapText(activity, "Start test")
        waitForScreen<TestFragment>(activity)
        waitForText(activity, "Mandible")
        // Frontal bone is taken as the right choice for the first question and Scapula as a wrong
        // one for the second. The questions therefore have to come in the order Frontal bone, then
        // Parietal bone, which gives the 1 out of 2 score and the expected map below.
        tapText(activity, "Frontal bone")
        tapText(activity, "Next")
        waitForText(activity, "Scapula")
        tapText(activity, "Scapula")
        tapText(activity, "Next")

        waitForScreen<TestSummaryFragment>(activity)
        waitForText(activity, "1 out of 2")
        // Keyed by card object id: Frontal bone answered right, Parietal bone wrong.
        val expected = mapOf(atlasItem("Frontal bone").objectId to true, atlasItem("Parietal bone").objectId to false)
        // Polled until storedAnswers for this user equals exactly these two entries, so an extra
        // or missing row keeps the check failing.
        waitUntil(what = "the answers on the server") { storedAnswers("AtlasTestsProgress", "atlasItemPointer") == expected }

        // the sections beneath took the progress change: Skull's bar shows the correct answer
        repeat(4) { if (activity.topFragment() !is AtlasSectionsFragment) { activity.router.exit(); idle() } }
        waitForScreen<AtlasSectionsFragment>(activity)
        waitForText(activity, "Skull")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the bar's animation
        // The first shown progressBar view is taken as Skull's row; any value above zero passes.
        assertTrue("Skull shows no progress", (activity.shownViews(R.id.progressBar).first() as TestProgressBar).progress > 0)
    }

    @Test
    fun unpaidUserMeetsThePaywallAfterTheFirstAnswer() {
        val activity = startOnDashboard(system = "Muscles")
        openAtlas(activity, "Trunk muscles")
        waitForScreen<AtlasSubsectionsFragment>(activity)
        waitForText(activity, "Back muscles")
        tapText(activity, "Start test")
        waitForScreen<TestConfigFragment>(activity)
        tapText(activity, "Start test")
        waitForScreen<TestFragment>(activity)
        val muscles = listOf("Trapezius", "Latissimus dorsi", "Rhomboid major", "Rhomboid minor", "Levator scapulae")
        // Any of the five names counts, and the first one shown is tapped. Whether it is the right
        // answer plays no part in reaching the paywall.
        waitUntil(what = "the choices") { activity.texts().any { it in muscles } }
        tapText(activity, activity.texts().first { it in muscles })
        tapText(activity, "Next")
        // After one answer, Next leads this unpaid user to the paywall instead of the next
        // question.
        waitForScreen<SubscriptionFragment>(activity)
    }

    @Test
    fun answersOfATextQuestionTestReachTheServer() {
        val activity = startOnDashboard()
        // The text-tests tile lists question sets, and Skull bones opens TextQuestionsFragment.
        activity.tapView(R.id.textTests)
        waitForText(activity, "Skull bones")
        tapText(activity, "Skull bones")
        waitForScreen<TextQuestionsFragment>(activity)
        waitForText(activity, "Start test")
        tapText(activity, "Start test")
        waitForScreen<TestConfigFragment>(activity)
        tapText(activity, "Start test")
        waitForScreen<TestFragment>(activity)
        waitForText(activity, "Which bone forms the forehead?")
        // A single tap on the choice, with no Next, is enough for the answer to be stored.
        tapText(activity, "Frontal bone")

        // The question row is found on the backend by its exact title, so the expected map keys on
        // its object id, marked correct.
        val question = ParseQuery.getQuery<ParseObject>("TextQuestionItem").whereEqualTo("title", "Which bone forms the forehead?").first
        waitUntil(what = "the answer on the server") {
            storedAnswers("TextTestsProgress", "textQuestionPointer") == mapOf(question.objectId to true)
        }
    }

    @Test
    fun summaryShowsTheScoreAndOpensTheErrors() {
        val activity = startOnDashboard()
        // Seeds one correct and one wrong answer on the backend, then opens the summary directly
        // through the router, skipping the test screens.
        answered("Frontal bone", correct = true)
        answered("Parietal bone", correct = false)
        val frontal = atlasItem("Frontal bone")
        val section = frontal.getParseObject("systemSectionPointer")!!.objectId
        val subsection = frontal.getParseObject("systemSubsectionPointer")!!.objectId
        // initialState is copied with Frontal bone's section and subsection and a count of two
        // questions.
        val config = TestConfig.initialState.copy(initInfo = TestConfigInitInfo(true, section, subsection, 2, 0), questionsCount = 2)
        activity.router.navigateTo(Screens.testSummary(TestResult(config, true, section, subsection, 1, 1)))
        waitForScreen<TestSummaryFragment>(activity)
        waitForText(activity, "Neurocranium")
        // The score line and the three percentage texts must all be on screen; if they are not,
        // the message lists what is shown.
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("1 out of 2", "50%", "33%", "20%")))

        tapText(activity, "Mistakes")
        waitForScreen<AtlasArticlesFragment>(activity)
        waitForText(activity, "Parietal bone")
        // Mistakes lists only the wrongly answered cards: Parietal bone shows and Frontal bone
        // does not.
        assertTrue("Frontal bone" !in activity.texts())
    }

    @Test
    fun wrongAnswerReminderIsPostedAndOpensTheCard() {
        // the manifest's start-up initializer does not run under Robolectric; work-testing is not on the classpath
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        val activity = openNeurocraniumTestConfig()
        // The reminder is switched on, and then the wrong choice, Mandible, is tapped for Frontal
        // bone's question.
        tapText(activity, "Remind me of wrong answers")
        tapText(activity, "Start test")
        waitForScreen<TestFragment>(activity)
        waitForText(activity, "Mandible")
        tapText(activity, "Mandible")

        // The reminder work is tagged with the card's object id; single fails the test unless
        // exactly one such request exists.
        val work = WorkManager.getInstance(app).getWorkInfosByTag("wrongAnswerAtlasPush_${atlasItem("Frontal bone").objectId}").get().single()
        // ENQUEUED means the work is waiting out its delay and has not run yet.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // WorkManager's own processor runs it now instead of after the 10-minute delay (off the main thread, as WorkManager does)
        thread { WorkManagerImpl.getInstance(app).processor.startWork(StartStopToken(WorkGenerationalId(work.id.toString(), 0))) }.join()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil(what = "the reminder") { notifications.allNotifications.isNotEmpty() }
        // Exactly one notification must be posted, on the answer_reminders channel, titled with
        // the card's English and Latin names joined by a dash.
        val reminder = notifications.allNotifications.single()
        assertEquals("answer_reminders", reminder.channelId)
        assertEquals("Frontal bone - Os frontale", shadowOf(reminder).contentTitle)

        // its tap opens the card full screen (the start's forced paywall then comes over it)
        launch(AppActivity::class.java, shadowOf(reminder.contentIntent).savedIntent)
        // The card is awaited among all fragments shown, not just the top one, because the forced
        // paywall ends up above it.
        waitUntil(what = "the card full screen") { shownFragments.any { it is AtlasFullScreenFragment } }
    }
}
