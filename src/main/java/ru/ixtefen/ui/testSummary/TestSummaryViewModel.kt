/*
 * Builds the screen state shown after a test ends and sends the user on from there. loadData finds
 * the current anatomy system and picks atlas or text-question progress based on the result. It
 * packs each level into (correct, wrong, total) triples and publishes one state copy; a Failure is
 * logged and sent as a failure event instead. The button handlers read state.testResult and
 * state.config, so they only see real values after loadData has published; before that they see
 * the initial state.
 */
package ru.ixtefen.ui.testSummary

import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.ixtefen.Screens
import ru.ixtefen.core.AnatomySystemNotFoundFailure
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.atlas.GetAtlasProgressUseCase
import ru.ixtefen.usecase.atlas.GetAtlasSectionsUseCase
import ru.ixtefen.usecase.atlas.GetAtlasSubsectionsUseCase
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsProgressUseCase
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsSectionsUseCase
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

class TestSummaryViewModel @Inject constructor(
    private val router: Router,
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val getTextQuestionsProgressUseCase: GetTextQuestionsProgressUseCase,
    private val getAtlasProgressUseCase: GetAtlasProgressUseCase,
    private val getTextQuestionsSectionsUseCase: GetTextQuestionsSectionsUseCase,
    private val getAtlasSectionsUseCase: GetAtlasSectionsUseCase,
    private val getAtlasSubsectionsUseCase: GetAtlasSubsectionsUseCase,
    private val userPreferences: UserPreferencesRepository
) : BaseViewModel<TestSummaryViewState, TestSummaryViewEvent>(TestSummaryViewState.initialState) {

    /**
     * A missing system is thrown as AnatomySystemNotFoundFailure, so it ends up in the same catch
     * as use-case failures. Only Failure subtypes are caught here.
     */
    fun loadData(result: TestResult) {
        viewModelScope.launch {
            try {
                val system = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem() ?: throw AnatomySystemNotFoundFailure()
                val progress = if (result.isForAtlas)
                    getAtlasProgress(system, result.sectionId, result.subsectionId, result.config.language)
                else getTextQuestionsProgress(system, result.sectionId)

                // testResult total is the sum of the two counts, so 7 correct and 3 wrong give (7,
                // 3, 10). Every field comes from this single load, so the screen never mixes old
                // and new values.
                publishState(
                    state.copy(
                        false,
                        testResult = Triple(result.correctAnswers, result.wrongAnswers, result.correctAnswers + result.wrongAnswers),
                        systemTitle = system.getName(userPreferences.systemLanguage),
                        title = progress.title,
                        subsectionTitle = progress.subsectionTitle,
                        subsectionProgress = progress.subsection,
                        sectionTitle = progress.sectionTitle,
                        sectionProgress = progress.section,
                        systemProgress = progress.system,
                        config = result.config
                    )
                )
            } catch (failure: Failure) {
                Timber.e(failure, "Failed to load test configuration")
                publishEvent(TestSummaryViewEvent.TestSummaryFailure(failure))
            }
        }
    }

    /**
     * Text questions have no subsection level, so title and sectionTitle are both the section name
     * and the subsection fields keep their null defaults. Totals come from totalQuestionsNumber,
     * not from the answer lists.
     */
    private suspend fun getTextQuestionsProgress(currentAnatomySystem: AnatomySystem, sectionId: String): Progress {
        val section = getTextQuestionsSectionsUseCase.getSection(sectionId)
        val progress = getTextQuestionsProgressUseCase.getSystemProgress(currentAnatomySystem)
        val sectionProgress = getTextQuestionsProgressUseCase.getSectionProgress(currentAnatomySystem, section)
        return Progress(
            title = section.name,
            sectionTitle = section.name,
            section = Triple(sectionProgress.correctAnswers.size, sectionProgress.wrongAnswers.size, sectionProgress.totalQuestionsNumber),
            system = Triple(progress.correctAnswers.size, progress.wrongAnswers.size, progress.totalQuestionsNumber)
        )
    }

    /**
     * The calls run one after another inside the caller's coroutine. A Failure from any of them
     * stops the whole load, and nothing is published.
     */
    private suspend fun getAtlasProgress(
        currentAnatomySystem: AnatomySystem,
        sectionId: String,
        subsectionId: String?,
        testLanguage: Language
    ): Progress {
        val systemProgress = getAtlasProgressUseCase.getSectionsProgress(currentAnatomySystem)
        val section = getAtlasSectionsUseCase.getSection(sectionId)
        val sectionProgress = getAtlasProgressUseCase.getSubsectionsProgress(currentAnatomySystem, section)
        // The subsection is looked up only when subsectionId is non-null. Otherwise subsection,
        // subsectionProgress, subsectionTitle and the subsection triple all stay null.
        val subsection = subsectionId?.let { getAtlasSubsectionsUseCase.getSubsection(sectionId, it) }
        val subsectionProgress = subsection?.let { getAtlasProgressUseCase.getSubsectionProgress(currentAnatomySystem, it) }
        // title uses the test language and falls back to the section name when there is no
        // subsection. The section and subsection titles use the user's system language.
        return Progress(
            title = subsection?.getName(testLanguage) ?: section.getName(testLanguage),
            sectionTitle = section.getName(userPreferences.systemLanguage),
            section = Triple(sectionProgress.correctAnswers.size, sectionProgress.wrongAnswers.size, sectionProgress.totalArticlesNumber),
            subsectionTitle = subsection?.getName(userPreferences.systemLanguage),
            subsection = subsectionProgress?.let { Triple(it.correctAnswers.size, it.wrongAnswers.size, it.totalArticlesNumber) },
            system = Triple(systemProgress.correctAnswers.size, systemProgress.wrongAnswers.size, systemProgress.totalArticlesNumber)
        )
    }

    /**
     * Leaves this screen through the router, with no state change.
     */
    fun onBackPressed() = router.exit()

    fun onStartOverClicked() {
        // Only the first two triple components are taken, so wrong is the number of wrong answers
        // from the last test.
        val (_, wrong) = state.testResult
        // With no wrong answers the test is restarted with the errors-only options turned off
        router.replaceScreen(Screens.test(
            if (wrong == 0) state.config.copy(
                initInfo = state.config.initInfo.copy(isWithWrongAnswersOnly = false)
            )
            else state.config
        ))
    }

    /**
     * The target depends on initInfo.isForAtlas. Only the atlas screen receives subsectionId; both
     * get the sectionId from the stored config and a true flag.
     */
    fun onMyErrorsClicked() {
        router.replaceScreen(
            if (state.config.initInfo.isForAtlas) Screens.atlasArticles(
                state.config.initInfo.sectionId, state.config.initInfo.subsectionId, true
            ) else Screens.textQuestions(state.config.initInfo.sectionId, true)
        )
    }

    /**
     * Holds one level per triple in (correct count, wrong count, total) order, matching
     * testResult. The subsection fields default to null for text questions or tests without a
     * subsection.
     */
    private data class Progress(
        val title: String,
        val subsectionTitle: String? = null,
        val subsection: Triple<Int, Int, Int>? = null,
        val sectionTitle: String,
        val section: Triple<Int, Int, Int>,
        val system: Triple<Int, Int, Int>
    )
}
