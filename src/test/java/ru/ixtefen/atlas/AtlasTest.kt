/*
 * Covers the atlas path from the dashboard down to the cards and the full-screen image. It checks
 * section progress, the Latin switch, the section test's arguments, the mistakes list, audio and
 * the paywall. Answers are recorded with answered before the atlas opens, so progress and mistakes
 * reflect them. The tall screen keeps whole lists laid out for text and view lookups. The paywall
 * test uses a shorter screen, so only the first cards are laid out before the scroll.
 */
package ru.ixtefen.atlas

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.annotation.Config
import ru.ixtefen.R
import ru.ixtefen.testing.AppTest
import ru.ixtefen.testing.answered
import ru.ixtefen.testing.atlasItem
import ru.ixtefen.testing.openAtlas
import ru.ixtefen.testing.shownViews
import ru.ixtefen.testing.startOnDashboard
import ru.ixtefen.testing.tapText
import ru.ixtefen.testing.texts
import ru.ixtefen.testing.waitForText
import ru.ixtefen.testing.topFragment
import ru.ixtefen.testing.waitForScreen
import ru.ixtefen.ui.atlas.articles.AtlasArticlesFragment
import ru.ixtefen.ui.atlas.articles.AtlasFullScreenFragment
import ru.ixtefen.ui.atlas.section.AtlasSectionsFragment
import ru.ixtefen.ui.atlas.section.AtlasSectionsViewModel
import ru.ixtefen.ui.atlas.subsection.AtlasSubsectionsFragment
import ru.ixtefen.ui.testConfig.TestConfigFragment
import ru.ixtefen.ui.testConfig.TestConfigInitInfo
import ru.ixtefen.ui.subscription.SubscriptionFragment

/** The atlas sections, subsections, cards and the full-screen image (a tall screen shows whole lists). */
@Config(qualifiers = "h2000dp")
class AtlasTest : AppTest() {

    @Test
    fun sectionsShowProgressAndSwitchToLatin() {
        val activity = startOnDashboard()
        // One correct answer in Skull and one wrong answer in the upper limb give the counts
        // checked below.
        answered("Frontal bone", correct = true)
        answered("Clavicle", correct = false)
        openAtlas(activity)
        // The view model is read from the sections fragment so the counts are compared directly
        // instead of parsed from text.
        val viewModel = ViewModelProvider(activity.topFragment() as AtlasSectionsFragment)[AtlasSectionsViewModel::class.java]
        waitForText(activity, "Upper limb bones")
        // total, correct, wrong per section: Skull then Upper limb bones
        assertEquals(
            listOf(listOf(3, 1, 0), listOf(2, 0, 1)),
            viewModel.state.sectionsWithProgress.map { listOf(it.totalQuestions, it.correctCount, it.wrongCount) },
        )
        tapText(activity, "Latin")
        waitForText(activity, "Ossa membri superioris")
        // Latin replaces the English names instead of adding to them.
        assertFalse(activity.texts().contains("Skull"))
    }

    @Test
    fun subsectionsStartTheSectionTestAndOpenItsErrors() {
        val activity = startOnDashboard()
        answered("Parietal bone", correct = false)
        openAtlas(activity, "Skull")
        waitForScreen<AtlasSubsectionsFragment>(activity)
        waitForText(activity, "Viscerocranium 1")

        tapText(activity, "Start test")
        val config = waitForScreen<TestConfigFragment>(activity)
        // The section id comes from Parietal bone's systemSectionPointer, so the config must open
        // for the Skull section.
        assertEquals(
            TestConfigInitInfo(true, atlasItem("Parietal bone").getParseObject("systemSectionPointer")!!.objectId, null, 3, 0),
            config.requireArguments().getParcelable<TestConfigInitInfo>("initInfo"),
        )
        activity.router.exit()
        waitForScreen<AtlasSubsectionsFragment>(activity)
        // Mistakes lists only the wrongly answered Parietal bone.
        tapText(activity, "Mistakes")
        waitForScreen<AtlasArticlesFragment>(activity)
        waitForText(activity, "Parietal bone")
        assertFalse(activity.texts().contains("Frontal bone"))
    }

    /**
     * Opens Skull, then Neurocranium, whose two cards come in the order Frontal bone, then
     * Parietal bone.
     */
    private fun openNeurocraniumCards() = startOnDashboard().also { activity ->
        openAtlas(activity, "Skull", "Neurocranium")
        waitForScreen<AtlasArticlesFragment>(activity)
        waitForText(activity, "Parietal bone")
    }

    @Test
    fun cardsShowNamesToggleAnswersAndPlayAudio() {
        val activity = openNeurocraniumCards()
        assertTrue(activity.texts().containsAll(listOf("Frontal bone", "Os frontale", "Os parietale")))

        activity.shownViews(R.id.toggleAnswer).first().performClick()
        // The first card's toggle hides its English name.
        waitUntil(what = "hidden answers") { "Frontal bone" !in activity.texts() }

        activity.shownViews(R.id.audioButton).first().performClick()
        val fragment = activity.topFragment() as AtlasArticlesFragment
        val player = fragment.audioPlayer.javaClass.getDeclaredField("currentAudioUrl").apply { isAccessible = true }
        assertEquals(atlasItem("Frontal bone").getParseFile("audioLat")!!.url, player.get(fragment.audioPlayer))
    }

    @Test
    fun imageOpensTheFullScreenCarouselAtThatCard() {
        val activity = openNeurocraniumCards()
        // Index 1 is the second of the two cards, so the carousel opens at 2 out of 2.
        activity.shownViews(R.id.image)[1].performClick()
        waitForScreen<AtlasFullScreenFragment>(activity)
        waitForText(activity, "2 out of 2")
        assertTrue(activity.texts().containsAll(listOf("Parietal bone", "Os parietale")))
        activity.shownViews(R.id.close).single().performClick()
        waitForScreen<AtlasArticlesFragment>(activity)
    }

    @Test
    @Config(qualifiers = "h470dp")
    fun unpaidUserMeetsThePaywallPastTheSeventhPosition() {
        val activity = startOnDashboard(system = "Muscles")
        openAtlas(activity, "Trunk muscles", "Back muscles")
        val cards = waitForScreen<AtlasArticlesFragment>(activity)
        waitForText(activity, "Trapezius")
        // Still being on the cards screen after they load means the first cards pass without the
        // paywall.
        assertTrue("the first cards are free", activity.topFragment() === cards)

        val recycler = cards.requireView().findViewById<RecyclerView>(R.id.articlesRecycler)
        // Scrolling to the last card, past the seventh position, opens the paywall.
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        waitForScreen<SubscriptionFragment>(activity)
        // The single back-stack entry shows the paywall sits directly above the dashboard.
        assertEquals("the dashboard beneath the paywall", 1, activity.supportFragmentManager.backStackEntryCount)
    }
}
