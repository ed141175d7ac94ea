/*
 * Runs a quiz screen: it loads questions from either atlas articles or text questions, records the
 * user's picks, scores each answer and steps through the list until it opens a summary screen.
 * loadData has to run first, because it publishes the question list and sets currentQuestionIndex
 * to 1, and every later handler reads the current question from state. onAnswerClicked updates
 * selectedAnswers; for one-answer questions it then calls onNextQuestionClicked right away. That
 * handler switches between checking an answer (when answeredCorrectly is null) and moving on
 * (which sets it back to null). Each checked result goes to uploadProgress, and load or upload
 * failures are published as TestFailure events.
 */
package ru.ixtefen.ui.test

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.launch
import ru.ixtefen.Screens
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.AnsweredAtlasArticle
import ru.ixtefen.domain.AtlasArticle
import ru.ixtefen.domain.Language
import ru.ixtefen.pushNotification.AnswerNotificationScheduler
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.core.analytics.SubscriptionOpenedAnalyticsEvent
import ru.ixtefen.ui.test.analytics.IDKAnalyticsEvent
import ru.ixtefen.ui.test.analytics.MyAnswerCorrectAnalyticsEvent
import ru.ixtefen.ui.test.analytics.TestFinishedAnalyticsEvent
import ru.ixtefen.ui.testConfig.TestConfig
import ru.ixtefen.ui.testConfig.TestConfigInitInfo
import ru.ixtefen.ui.testConfig.TestType
import ru.ixtefen.ui.testSummary.TestResult
import ru.ixtefen.usecase.atlas.GetAtlasArticlesUseCase
import ru.ixtefen.usecase.atlas.GetAtlasSectionsUseCase
import ru.ixtefen.usecase.atlas.GetAtlasSubsectionsUseCase
import ru.ixtefen.usecase.atlas.UploadAtlasProgressUseCase
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsSectionsUseCase
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsUseCase
import ru.ixtefen.usecase.textQuestion.UploadTextQuestionsProgressUseCase
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber
import javax.inject.Inject
import kotlin.math.min

/**
 * Handlers read the inherited state, which starts as TestViewState.initialState, and replace it
 * with copies through publishState; navigation goes through the injected Router.
 */
class TestViewModel @Inject constructor(
    private val router: Router,
    private val analyticsTracker: AnalyticsTracker,
    private val getTextQuestionsSectionsUseCase: GetTextQuestionsSectionsUseCase,
    private val getAtlasSectionsUseCase: GetAtlasSectionsUseCase,
    private val getAtlasSubsectionsUseCase: GetAtlasSubsectionsUseCase,
    private val getTextQuestionsUseCase: GetTextQuestionsUseCase,
    private val getAtlasArticlesUseCase: GetAtlasArticlesUseCase,
    private val uploadTextQuestionsProgressUseCase: UploadTextQuestionsProgressUseCase,
    private val uploadAtlasProgressUseCase: UploadAtlasProgressUseCase,
    internal val getUserSubscriptionUseCase: GetUserSubscriptionUseCase,
    userPreferences: UserPreferencesRepository,
    private val answerNotificationScheduler: AnswerNotificationScheduler,
) : BaseViewModel<TestViewState, TestViewEvent>(TestViewState.initialState) {

    /**
     * Read once when the view model is built; forTranslation pairs it with Latin when the test
     * itself is in Latin.
     */
    private val userContentLanguage = userPreferences.userLanguage

    /**
     * Picks the question source from initInfo.isForAtlas and then builds the title from the same
     * config. Any Failure from the use cases leaves the state as it was and emits a TestFailure
     * event.
     */
    fun loadData(testConfig: TestConfig) {
        Log.d("mylogs", "Loading test questions with language = ${testConfig.language}")
        viewModelScope.launch {
            try {
                val questions = if (testConfig.initInfo.isForAtlas) {
                    getAtlasQuestions(testConfig)
                } else {
                    getTextQuestions(testConfig)
                }
                // currentQuestionIndex starts at 1, so the check methods mark the test finished
                // when it equals questions.size, for example on question 10 of 10.
                publishState(
                    state.copy(
                        isLoading = false,
                        config = testConfig,
                        title = getTestTitle(testConfig.initInfo, testConfig.language),
                        questions = questions,
                        currentQuestionIndex = 1,
                        isSubscriptionActive = getUserSubscriptionUseCase.isSubscriptionActive(true),
                    )
                )
            } catch (failure: Failure) {
                Timber.e(failure, "Failed to load a test")
                publishEvent(TestViewEvent.TestFailure(failure))
            }
        }
    }

    /**
     * Atlas tests use the subsection name when a subsectionId is given and the section name
     * otherwise, both in the test language. Text-question tests take the section's plain name.
     */
    private suspend fun getTestTitle(
        initInfo: TestConfigInitInfo,
        language: Language,
    ): String = if (initInfo.isForAtlas) {
        if (initInfo.subsectionId != null) {
            getAtlasSubsectionsUseCase.getSubsection(
                sectionId = initInfo.sectionId,
                subsectionId = initInfo.subsectionId,
            )
                .getName(language)
        } else {
            getAtlasSectionsUseCase.getSection(initInfo.sectionId).getName(language)
        }
    } else {
        getTextQuestionsSectionsUseCase.getSection(initInfo.sectionId).name
    }

    private suspend fun getTextQuestions(
        testConfig: TestConfig,
    ): List<Question> {
        val (answeredQuestions, progress) = getTextQuestionsUseCase.getQuestionsWithProgress(
            sectionId = testConfig.initInfo.sectionId
        )
        // The first filter drops correctly answered questions only when isExcludeAnsweredCorrectly
        // is set. Because && binds tighter than ||, the second filter keeps everything unless
        // wrong-answers-only mode is on. In that mode it keeps only items that are not answered
        // correctly and whose id appears in progress.wrongAnswers, so an empty wrongAnswers list
        // gives an empty test.
        var filteringResult = answeredQuestions
            .filter { !(testConfig.isExcludeAnsweredCorrectly && it.answeredCorrectly == true) }
            .filter {
                testConfig.initInfo.isWithWrongAnswersOnly.not() ||
                    it.answeredCorrectly.not() &&
                    progress.wrongAnswers.isNotEmpty() &&
                    progress.wrongAnswers.any { wrongAnsweredQuestion ->
                        wrongAnsweredQuestion.id == it.question.id
                    }
            }
        // Shuffling happens before the cut, so a mixed test picks a random subset. Without mixing,
        // the first questionsCount items in source order are kept.
        if (testConfig.isMixQuestions) {
            filteringResult = filteringResult.shuffled()
        }
        // With questionsCount 20 and 12 items left after filtering, min gives subList(0, 12), so
        // asking for more than exist is not an error.
        filteringResult = filteringResult.subList(
            0, min(testConfig.questionsCount, filteringResult.size)
        )
        // The answer options of each question are shuffled too, so their order differs from the
        // stored order.
        return filteringResult.map {
            Question(
                text = it.question,
                atlas = null,
                answers = it.question.answers.shuffled(),
            )
        }
    }

    /**
     * Follows the same filter, mix and cut steps as getTextQuestions, but applies them to atlas
     * articles and their progress.
     */
    private suspend fun getAtlasQuestions(
        testConfig: TestConfig,
    ): List<Question> {
        val (articles, progress) = getAtlasArticlesUseCase.getArticlesWithProgress(
            sectionId = testConfig.initInfo.sectionId,
            subsectionId = testConfig.initInfo.subsectionId,
        )
        var filteringResult = articles
            .filter { !(testConfig.isExcludeAnsweredCorrectly && it.answeredCorrectly == true) }
            .filter {
                testConfig.initInfo.isWithWrongAnswersOnly.not() ||
                    it.answeredCorrectly.not() &&
                    progress.wrongAnswers.isNotEmpty() &&
                    progress.wrongAnswers.any { wrongAnsweredArticle ->
                        wrongAnsweredArticle.id == it.article.id
                    }
            }
        if (testConfig.isMixQuestions) {
            filteringResult = filteringResult.shuffled()
        }
        filteringResult = filteringResult.subList(
            0, min(testConfig.questionsCount, filteringResult.size)
        )
        // Distractors come from the full unfiltered articles list, so they can include articles
        // that the filters left out of the test. Translations are shown only in PICK_ANSWER mode.
        return filteringResult
            .map {
                Question(
                    text = null,
                    atlas = it.article,
                    answers = getAnswersForArticle(
                        article = it.article,
                        allArticlesInSubsection = articles,
                        language = testConfig.language,
                        isShowTranslations = testConfig.isShowTranslations && testConfig.type == TestType.PICK_ANSWER,
                    ).shuffled(),
                )
            }
            .apply { Log.d("mylogs", "All articles after all filters = $size") }
    }

    /**
     * Returns (text, isCorrect) pairs: the wrong options first, then exactly one correct option at
     * the end. The caller shuffles the list.
     */
    private fun getAnswersForArticle(
        article: AtlasArticle,
        allArticlesInSubsection: List<AnsweredAtlasArticle>,
        language: Language,
        isShowTranslations: Boolean,
    ): List<Pair<String, Boolean>> {
        Log.d("mylogs", "Test language = $language")
        // When translations are shown, or when the article has no wrong answers of its own in this
        // language, up to three other articles' names are used as distractors. These skip the same
        // id, skip a name equal to the correct one and keep only one article per name. For
        // example, five other articles, two of which share a name, give four candidates, and three
        // of them are picked at random.
        val wrongAnswers = if (isShowTranslations || article.getWrongAnswers(language).isEmpty()) {
            allArticlesInSubsection
                .filter { it.article.id != article.id }
                .filter { it.article.getName(language) != article.getName(language) }
                .distinctBy { it.article.getName(language) }
                .shuffled()
                .let { it.subList(0, min(3, it.size)) }
                .map { if (!isShowTranslations) it.article.getName(language) else "${it.article.getName(language)} - ${it.article.getName(forTranslation(language))}" }
        } else if (isShowTranslations) {
            article.getWrongAnswers(forTranslation(language))
                .filter { !it.trim().equals(article.getName(forTranslation(language)), true) }
                .let { translations ->
                    article.getWrongAnswers(language)
                        .filter { wrongAnswer -> !wrongAnswer.trim().equals(article.getName(language).trim(), true) }
                        .mapIndexed { index, wrongAnswer ->
                            if (index < translations.size) "$wrongAnswer - ${translations[index]}" else wrongAnswer
                        }
                }
        } else {
            // The article's own wrong answers, minus any that match the correct name after
            // trimming and ignoring case.
            article.getWrongAnswers(language)
                .filter { !it.trim().equals(article.getName(language).trim(), true) }
        }
        // In translation mode the correct option uses the same "name - translation" format as the
        // distractors, so the format does not give it away.
        return wrongAnswers
            .map { it to false }
            .plus(
                listOf(if (!isShowTranslations) article.getName(language) else "${article.getName(language)} - ${article.getName(forTranslation(language))}")
                    .map { it to true }
            )
    }

    /**
     * Latin is paired with the user's content language, and every other language is paired with
     * Latin.
     */
    private fun forTranslation(language: Language) =
        if (language == Language.LATIN) userContentLanguage else Language.LATIN

    /**
     * Only a text question with more or fewer than one correct answer hides the check button.
     * There, clicks toggle a multi-selection. Atlas questions and one-answer text questions keep a
     * single selection and submit at once. Because && short-circuits, text!! is evaluated only for
     * text questions.
     */
    fun onAnswerClicked(answer: String) {
        val isCheckButtonHidden =
            !state.config.initInfo.isForAtlas && state.currentQuestion.text!!.correctAnswers.size != 1
        publishState(
            state.copy(
                selectedAnswers = addOrRemoveAnswer(
                    currentAnswers = state.selectedAnswers,
                    newAnswer = answer,
                    isOneAnswer = isCheckButtonHidden.not(),
                )
            )
        )
        // onNextQuestionClicked checks the answer when none has been checked yet; otherwise it
        // moves to the next question.
        if (isCheckButtonHidden.not()) {
            onNextQuestionClicked()
        }
    }

    /**
     * Turns the last wrong result into a correct one: one is moved from the wrong count to the
     * correct count, and the result is uploaded again with answeredCorrectly true.
     */
    fun onMyAnswerCorrectClicked() {
        analyticsTracker.trackEvent(MyAnswerCorrectAnalyticsEvent)
        val newState = state.copy(
            correctAnswers = state.correctAnswers + 1,
            wrongAnswers = state.wrongAnswers - 1,
            answeredCorrectly = true,
        )
        uploadProgress(newState)
        publishState(newState)
    }

    /**
     * Handles three steps in order: open the summary once the test is finished, check the answer
     * while answeredCorrectly is null, and otherwise move to the next question.
     */
    fun onNextQuestionClicked() {

        // testFinished is set while the last question is being checked, so the click after that
        // check replaces the screen with the summary.
        if (state.testFinished) {
            analyticsTracker.trackEvent(TestFinishedAnalyticsEvent)
            router.replaceScreen(
                Screens.testSummary(
                    testResult = TestResult(
                        config = state.config,
                        isForAtlas = state.isForAtlas,
                        sectionId = state.config.initInfo.sectionId,
                        subsectionId = state.config.initInfo.subsectionId,
                        correctAnswers = state.correctAnswers,
                        wrongAnswers = state.wrongAnswers,
                    )
                )
            )
        } else if (state.answeredCorrectly == null) {
            val newState = if (state.isForAtlas) checkAtlasAnswerAndGetState() else checkTextQuestionsAnswerAndGetState()
            publishState(newState)
            if (state.config.isVibrate) {
                // This reads state after publishState, so the wrong-answer flag reflects the new
                // check only if publishState has already replaced state.
                publishEvent(TestViewEvent.VibrateOnAnswer(wrongAnswer = state.answeredCorrectly != true))
            }
            // Отправить push после ответа, если он неправильный
            if (state.config.isSendPush && state.isForAtlas && state.answeredCorrectly == false && state.currentQuestion.atlas?.systemSubsectionId != null) {
                val atlas = state.currentQuestion.atlas!!
                // The notification text is the name in the test language followed by the Latin
                // name.
                val answerText = "${atlas.getName(state.config.language)} - ${atlas.nameLat}"
                answerNotificationScheduler.scheduleNotification(
                    answer = answerText,
                    sectionId = atlas.systemSectionId!!,
                    subsectionId = atlas.systemSubsectionId!!,
                    articleId = atlas.id
                )
            }

            // Uploads newState, the state that holds this check's result.
            uploadProgress(newState)
        } else {
            // Without an active subscription, the navigation stack is reset to the dashboard with
            // the subscription screen on top. The index still moves forward below.
            if (state.isSubscriptionActive.not()) {
                analyticsTracker.trackEvent(
                    SubscriptionOpenedAnalyticsEvent(SubscriptionOpenedAnalyticsEvent.Trigger.TEST)
                )
                router.newRootChain(Screens.dashboard(), Screens.subscription())
            }
            // Clearing answeredCorrectly and selectedAnswers puts the handler back into check mode
            // for the next question.
            publishState(
                state.copy(
                    currentQuestionIndex = state.currentQuestionIndex + 1,
                    answeredCorrectly = null,
                    selectedAnswers = emptyList(),
                )
            )
        }
    }

    /**
     * Runs in viewModelScope. It chooses the use case from the live state but takes the id and the
     * result from currentState. answeredCorrectly must already be set, which is true for the
     * checked states its callers pass in.
     */
    private fun uploadProgress(currentState: TestViewState) = viewModelScope.launch {
        try {
            if (state.isForAtlas) {
                uploadAtlasProgressUseCase.upload(
                    articleId = currentState.currentQuestion.atlas!!.id,
                    articleParse = currentState.currentQuestion.atlas!!.parseObject!!,
                    isCorrectAnswer = currentState.answeredCorrectly!!,
                )
            } else {
                uploadTextQuestionsProgressUseCase.upload(
                    questionId = currentState.currentQuestion.text!!.id,
                    questionParse = currentState.currentQuestion.text!!.parseObject!!,
                    isCorrectAnswer = currentState.answeredCorrectly!!,
                )
            }
        } catch (failure: Failure) {
            // Upload failures are reported with the same TestFailure event as load failures.
            Timber.e(failure, "Failed to upload test progress")
            publishEvent(TestViewEvent.TestFailure(failure))
        }
    }

    private fun checkAtlasAnswerAndGetState(): TestViewState {
        val correctAnswer = getCorrectAtlasAnswer()
        val enteredAnswer = getEnteredAtlasAnswer()
        // Choosing this option only adds an analytics event; it is still scored by the same
        // comparison as any other answer.
        if (enteredAnswer == "#I don't know answer!#") {
            analyticsTracker.trackEvent(IDKAnalyticsEvent)
        }
        // The comparison ignores case. The entered answer is trimmed, but the correct answer is
        // used as stored.
        val isAnswerCorrect = enteredAnswer.equals(correctAnswer, true)
        val similarityScore: Int
        val wrongRanges: List<WordWithWrongRanges>?
        if (state.config.type == TestType.WRITE_ANSWER) {
            val pair = checkEnteredAnswer(enteredAnswer, correctAnswer)
            similarityScore = pair.first
            wrongRanges = pair.second
        } else {
            similarityScore = 0
            wrongRanges = null
        }
        val correctAnswersCount = state.correctAnswers + (if (isAnswerCorrect) 1 else 0)
        val wrongAnswersCount = state.wrongAnswers + (if (isAnswerCorrect) 0 else 1)
        val isTestFinished = state.currentQuestionIndex == state.questions.size
        // The score must be above 70: a score of 71 sets isDisplayMyAnswerCorrect and 70 does not.
        // The flag is set whatever isAnswerCorrect is.
        val writeAnswerOpinionIsPositive = similarityScore > 70
        return state.copy(
            correctAnswers = correctAnswersCount,
            wrongAnswers = wrongAnswersCount,
            answeredCorrectly = isAnswerCorrect,
            testFinished = isTestFinished,
            wrongRanges = wrongRanges,
            isDisplayMyAnswerCorrect = writeAnswerOpinionIsPositive,
        )
    }

    private fun checkTextQuestionsAnswerAndGetState(): TestViewState {
        // An answer is correct only when the sizes match and no correct answer is missing from the
        // selection. With correct answers A and B, picking A and C has the right size, but B is
        // left over, so it counts as wrong.
        val isAnswerCorrect = state.currentQuestion.text!!.let {
            it.correctAnswers.size == state.selectedAnswers.size &&
                it.correctAnswers.subtract(state.selectedAnswers).isEmpty()
        }
        val correctAnswersCount = state.correctAnswers + (if (isAnswerCorrect) 1 else 0)
        val wrongAnswersCount = state.wrongAnswers + (if (isAnswerCorrect) 0 else 1)
        val isTestFinished = state.currentQuestionIndex == state.questions.size
        return state.copy(
            correctAnswers = correctAnswersCount,
            wrongAnswers = wrongAnswersCount,
            answeredCorrectly = isAnswerCorrect,
            testFinished = isTestFinished
        )
    }

    private fun checkEnteredAnswer(enteredAnswer: String, correctAnswer: String): Pair<Int, List<WordWithWrongRanges>?> {
        // The similarity score and the wrong ranges both come from AnswerDifferenceCalculator.
        val calculator = AnswerDifferenceCalculator(enteredAnswer, correctAnswer)
        return calculator.getSimilarityScore() to calculator.wrongRanges
    }

    private fun getCorrectAtlasAnswer(): String {
        // Takes the first option flagged true, which for atlas questions is the one
        // getAnswersForArticle added. If none is flagged, it logs an error and returns an empty
        // string.
        val value = state.currentQuestion.answers.firstOrNull { it.second }?.first ?: ""
        if (value.isEmpty()) {
            Timber.e("Correct answer is not found for question: ${state.currentQuestion}")
        }
        return value
    }

    /**
     * Atlas questions use one-answer mode, so the list holds at most one entry.
     */
    private fun getEnteredAtlasAnswer() = state.selectedAnswers.first().trim()

    /**
     * Clicks toggle answers. In one-answer mode, clicking the selected answer again clears the
     * list, and clicking another answer replaces it. In multi-answer mode the answer is added to
     * or removed from a copy, and the passed list is left as it was.
     */
    private fun addOrRemoveAnswer(
        currentAnswers: List<String>,
        newAnswer: String,
        isOneAnswer: Boolean,
    ): List<String> {
        if (isOneAnswer) {
            return if (currentAnswers.contains(newAnswer)) {
                emptyList()
            } else {
                listOf(newAnswer)
            }
        } else {
            val answers = currentAnswers.toMutableList()
            if (currentAnswers.contains(newAnswer)) {
                answers.remove(newAnswer)
            } else {
                answers.add(newAnswer)
            }
            return answers
        }
    }

    /**
     * Has an effect only while the current question is an atlas article. The article id comes from
     * the caller, while the section ids come from the current article.
     */
    fun onAtlasImageClicked(articleId: String) {
        state.currentQuestion.atlas?.let {
            router.navigateTo(
                Screens.atlasArticleFullScreen(
                    sectionId = it.systemSectionId!!,
                    subsectionId = it.systemSubsectionId,
                    articleId = articleId,
                    isFromTest = true,
                    isShowOnlyErrors = false,
                    isShowSingleArticle = true,
                )
            )
        }
    }

    fun onExitTest() {
        router.exit()
    }

    /**
     * An empty result after filtering looks the same as data that has not been loaded.
     */
    fun isDataLoaded() = state.questions.isNotEmpty()
}
