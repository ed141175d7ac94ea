/*
 * Runs the text-question screens for a ready user started on the dashboard and checks the
 * sections, the question list, the cards and the paywall for an unpaid user. Each test starts over
 * with startOnDashboard and reaches its screen by tapping the dashboard tile and then a section
 * row. Answers are seeded as progress rows through progressRow. The view models are taken from the
 * fragments with ViewModelProvider, so the tests can read their state and wait on it instead of on
 * the views.
 */
package ru.ixtefen.textQuestions

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import ru.ixtefen.ui.textQuestions.questions.TextQuestionsCardsFragment
import ru.ixtefen.AppActivity
import ru.ixtefen.R
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.progressRow
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.tapRow
import ru.ixtefen.testing.tapView
import ru.ixtefen.testing.topFragment
import ru.ixtefen.testing.waitWithClock
import ru.ixtefen.testing.waitForScreen
import ru.ixtefen.ui.subscription.SubscriptionFragment
import ru.ixtefen.ui.testConfig.TestConfigFragment
import ru.ixtefen.ui.textQuestions.questions.TextQuestionsFragment
import ru.ixtefen.ui.textQuestions.questions.TextQuestionsViewModel
import ru.ixtefen.ui.textQuestions.section.TextQuestionsSectionsFragment
import ru.ixtefen.ui.textQuestions.section.TextQuestionsSectionsViewModel
import ru.ixtefen.utils.appNotifications.AppNotification
import ru.ixtefen.utils.appNotifications.AppNotificationsRepository

/** Text-question sections, the question list and the cards. */
class TextQuestionsTest : AppTest() {

    /**
     * Uses getFirst, so the title must match a seeded TextQuestionItem exactly.
     */
    private fun question(title: String): ParseObject =
        ParseQuery.getQuery<ParseObject>("TextQuestionItem").whereEqualTo("title", title).first

    /** A progress row as the test screen saves it (UploadTextQuestionsProgressUseCase). */
    private fun answered(question: ParseObject, correct: Boolean) = progressRow("TextTestsProgress", "textQuestionPointer", question, correct)

    /**
     * The answers are saved after the sections screen has already loaded. The counts can therefore
     * only change through the progress notification sent below. "Skull bones 2" is a section of
     * two questions, so one right and one wrong answer give total 2, correct 1 and wrong 1.
     */
    @Test
    fun sectionsShowProgressAndReloadWhenItChanges() {
        val activity = startOnDashboard()
        activity.tapView(R.id.textTests)
        val sections = waitForScreen<TextQuestionsSectionsFragment>(activity)
        waitForText("Skull bones 2")

        answered(question("Which bone forms the forehead?"), correct = true)
        answered(question("Which bones belong to the neurocranium?"), correct = false)
        // A provider keyed on the fragment returns the instance already held in that fragment's
        // store, so this reads the view model the screen uses rather than a new one.
        val viewModel = ViewModelProvider(sections)[TextQuestionsSectionsViewModel::class.java]
        // The repository is read from the view model's private field by reflection, so the
        // notification goes to the very repository the view model listens to.
        val notifications = TextQuestionsSectionsViewModel::class.java.getDeclaredField("appNotificationsProvider")
            .apply { isAccessible = true }.get(viewModel) as AppNotificationsRepository
        // The notification is sent from a coroutine in the view model's own scope.
        viewModel.viewModelScope.launch { notifications.notifyChanged(AppNotification.TextQuestionsProgressChanged) }

        // The reload runs asynchronously. singleOrNull keeps the check false while the list is
        // empty or has more than one section.
        waitUntil(what = "the reloaded progress") { viewModel.state.sections.singleOrNull()?.correctCount == 1 }
        val section = viewModel.state.sections.single()
        assertEquals(listOf(2, 1, 1), listOf(section.totalQuestions, section.correctCount, section.wrongCount))
    }

    /**
     * The wrong answer is saved before the list opens, so the list loads with it and the mistakes
     * control reads "Mistakes (1)". Only the neurocranium question should remain in that mode.
     */
    @Test
    fun listShowsAnswersTogglesThemAndWorksOnMistakes() {
        val activity = startOnDashboard()
        answered(question("Which bones belong to the neurocranium?"), correct = false)
        activity.tapView(R.id.textTests)
        waitForText("Skull bones 2")
        tapRow("Skull bones 2")
        val list = waitForScreen<TextQuestionsFragment>(activity)
        waitForText("Which bone forms the forehead?")
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Frontal bone", "Parietal bone", "Mandible", "Clavicle")))

        list.requireView().findViewById<View>(R.id.toggleAnswer).performClick()
        val viewModel = ViewModelProvider(list)[TextQuestionsViewModel::class.java]
        waitUntil(what = "answers shown") { viewModel.state.isShowCorrectAnswers }

        tap("Mistakes (1)")
        waitForText("Mistakes: Skull bones")
        assertFalse(screenTexts().contains("Which bone forms the forehead?"))
        assertTrue(screenTexts().contains("Which bones belong to the neurocranium?"))
        tap("Work on mistakes (1)")
        waitForScreen<TestConfigFragment>(activity)
        activity.router.exit()
        // The identity check shows that leaving the test config returns to the list fragment
        // opened above, not to a new one.
        assertTrue("errors mode is replaced by the test", waitForScreen<TextQuestionsFragment>(activity) === list)
    }

    /**
     * The carousel index is zero-based and the counter one-based. Scrolling to index 1 shows "2 of
     * 2" and stores bookmark 1 for the section. Reopening the cards resumes there, with the slider
     * at 2.
     */
    @Test
    fun cardsFollowSwipesAndResumeAtTheBookmark() {
        val activity = startOnDashboard()
        activity.tapView(R.id.textTests)
        waitForText("Skull bones 2")
        tapRow("Skull bones 2")
        waitForText("Cards (2)")
        tap("Cards (2)")
        val cards = waitForScreen<TextQuestionsCardsFragment>(activity)
        waitForText("1 of 2")

        cards.requireView().findViewById<RecyclerView>(R.id.questionsCarousel).smoothScrollToPosition(1)
        // The main looper is paused in Robolectric, so it is run for two seconds to let the smooth
        // scroll finish and settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitForText("2 of 2")
        val sectionId = cards.viewModel.state.sectionId
        assertEquals(1, app.appSettingsRepository.appSettingsFlow.value.textCardsBookmarks[sectionId])

        activity.router.exit()
        waitForScreen<TextQuestionsFragment>(activity)
        tap("Cards (2)")
        val reopened = waitForScreen<TextQuestionsCardsFragment>(activity)
        waitForText("2 of 2")
        assertEquals(2f, reopened.requireView().findViewById<Slider>(R.id.slider).value)
    }

    /** The "Back muscles" questions (7) of the paid Muscles system, as an unpaid user opens them. */
    private fun openUnpaidBackMuscles(): AppActivity = startOnDashboard(system = "Muscles").also { activity ->
        activity.tapView(R.id.textTests)
        // The "7" is the section's question count.
        waitForText("Back muscles 7")
        tapRow("Back muscles 7")
        waitForScreen<TextQuestionsFragment>(activity)
        waitForText("Which muscle lifts the scapula?")
    }

    @Test
    fun unpaidListOpensThePaywallPastTheSixthQuestion() {
        val activity = openUnpaidBackMuscles()
        // The cast would fail if the paywall were already on top, so this is where the free first
        // questions are checked.
        val list = activity.topFragment() as TextQuestionsFragment
        assertTrue("the first questions are free", activity.topFragment() === list)

        val recycler = list.requireView().findViewById<RecyclerView>(R.id.questionsRecycler)
        // Scrolling to the last of the seven questions goes past the sixth. waitWithClock then
        // advances the main looper by 100 ms per check until the paywall shows.
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        waitWithClock("the paywall") { activity.topFragment() is SubscriptionFragment }
        assertEquals("the dashboard beneath the paywall", 1, activity.supportFragmentManager.backStackEntryCount)
    }

    /**
     * Index 3 ("4 of 7") is still free and is stored as the bookmark. Index 4, the fifth card,
     * brings up the paywall and resets the section's bookmark to 0.
     */
    @Test
    fun unpaidCardsOpenThePaywallAtTheFifthAndKeepTheFirstAsBookmark() {
        val activity = openUnpaidBackMuscles()
        tap("Cards (7)")
        val cards = waitForScreen<TextQuestionsCardsFragment>(activity)
        waitForText("1 of 7")
        val carousel = cards.requireView().findViewById<RecyclerView>(R.id.questionsCarousel)

        carousel.smoothScrollToPosition(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitForText("4 of 7")
        val sectionId = cards.viewModel.state.sectionId
        assertEquals(3, app.appSettingsRepository.appSettingsFlow.value.textCardsBookmarks[sectionId])
        assertTrue(activity.topFragment() === cards)

        carousel.smoothScrollToPosition(4)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitForScreen<SubscriptionFragment>(activity)
        assertEquals(0, app.appSettingsRepository.appSettingsFlow.value.textCardsBookmarks[sectionId])
    }
}
