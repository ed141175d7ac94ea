/*
 * Loads one section's text questions and progress into view state, and enforces a scroll-based
 * paywall for users without a subscription. loadQuestionsFor starts a coroutine in loadData that
 * publishes state twice: first the section header and subscription flag, then the filtered
 * questions, the card bookmark and the test counters. The visibility callbacks rely on
 * state.isSubscriptionActive from that first publish and on the redirectedToPaywall flag.
 * onStartTestClicked reads state.test, so it needs the second publish to have happened.
 */
package ru.ixtefen.ui.textQuestions.questions

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.ixtefen.Screens
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.core.analytics.SubscriptionOpenedAnalyticsEvent
import ru.ixtefen.ui.testConfig.TestConfigInitInfo
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsSectionsUseCase
import ru.ixtefen.usecase.textQuestion.GetTextQuestionsUseCase
import ru.ixtefen.utils.appSettings.AppSettingsRepository
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

class TextQuestionsViewModel @Inject constructor(
    private val router: Router,
    private val analyticsTracker: AnalyticsTracker,
    private val appSettingsRepository: AppSettingsRepository,
    private val getTextQuestionsUseCase: GetTextQuestionsUseCase,
    private val getTextQuestionsSectionsUseCase: GetTextQuestionsSectionsUseCase,
    private val userPreferences: UserPreferencesRepository,
    private val getUserSubscriptionUseCase: GetUserSubscriptionUseCase,
) : BaseViewModel<TextQuestionsViewState, TextQuestionsViewEvent>(TextQuestionsViewState.initialState) {

    /**
     * Set only by showPaywall and never cleared, so after one redirect this instance stops gating
     * cards and questions.
     */
    private var redirectedToPaywall = false

    fun loadQuestionsFor(sectionId: String, isShowOnlyErrors: Boolean, isCardsView: Boolean) {
        // The language is read from preferences at call time, so a later change only applies on
        // the next load.
        loadData(userPreferences.textQuestionsLanguage, sectionId, isShowOnlyErrors, isCardsView)
    }

    private fun loadData(language: Language, sectionId: String, isShowOnlyErrors: Boolean, isCardsView: Boolean) {
        Log.d("mylogs", "Loading text quest with lang = $language")

        viewModelScope.launch {
            try {
                val section = getTextQuestionsSectionsUseCase.getSection(sectionId)
                // Published before the questions are fetched, so the header and subscription flag
                // are available while the list is still loading. Promo access counts as an active
                // subscription.
                publishState(
                    state.copy(
                        sectionName = section.name,
                        sectionId = sectionId,
                        isShowOnlyErrors = isShowOnlyErrors,
                        isCardsView = isCardsView,
                        isSubscriptionActive = getUserSubscriptionUseCase.isSubscriptionActive(includingPromo = true),
                    )
                )

                val (questions, progress) = getTextQuestionsUseCase.getQuestionsWithProgress(sectionId)

                // In errors mode keep only wrongly answered questions listed in the progress
                val filteredQuestions = questions.filter { question ->
                    when {
                        // Both checks must pass: a question marked not answered correctly but
                        // absent from progress.wrongAnswers is dropped in errors mode.
                        isShowOnlyErrors -> !question.answeredCorrectly &&
                            progress.wrongAnswers.any { it.id == question.question.id }
                        else -> true
                    }
                }

                val lastViewedCardNumber = getLastViewedCardNumber(isCardsView, sectionId)

                publishState(
                    state.copy(
                        cardsViewStartWithCard = lastViewedCardNumber,
                        isLoading = false,
                        questions = filteredQuestions,
                        language = language,
                        test = TextQuestionsTestViewState(
                            totalQuestionsCount = progress.totalQuestionsNumber,
                            correctAnswersCount = progress.correctAnswers.size,
                            wrongAnswersCount = progress.wrongAnswers.size,
                            completedPercent = progress.completedPercent,
                        ),
                    )
                )
            } catch (failure: Failure) {
                Timber.e(failure, "Failed to load text questions")
                // Only Failure is caught here; any other exception thrown by the use cases is not
                // handled in this block.
                publishEvent(TextQuestionsViewEvent.TextQuestionsFailure(failure))
            }
        }
    }

    // -1 when there is no saved bookmark or the cards view is not used
    private fun getLastViewedCardNumber(isCardsView: Boolean, sectionId: String) = if (isCardsView) {
        // Takes the flow's current value synchronously instead of collecting it, so later bookmark
        // updates do not change the start card.
        val appSettings = appSettingsRepository.appSettingsFlow.value
        appSettings.textCardsBookmarks[sectionId] ?: -1
    } else -1

    fun onStartTestClicked() {
        // Errors mode replaces the current screen and limits the test to the wrong answers, with
        // zero counted as correct. Normal mode pushes the config screen on top and passes the full
        // totals. Both branches dereference state.test, which is set only after loading succeeds.
        if (state.isShowOnlyErrors) {
            router.replaceScreen(
                Screens.testConfiguration(
                    TestConfigInitInfo(
                        isForAtlas = false,
                        sectionId = state.sectionId,
                        subsectionId = null,
                        maxQuestionsCount = state.test!!.wrongAnswersCount,
                        answeredCorrectlyQuestionsCount = 0,
                        isWithWrongAnswersOnly = true,
                    )
                )
            )
        } else {
            router.navigateTo(
                Screens.testConfiguration(
                    TestConfigInitInfo(
                        isForAtlas = false,
                        sectionId = state.sectionId,
                        subsectionId = null,
                        maxQuestionsCount = state.test!!.totalQuestionsCount,
                        answeredCorrectlyQuestionsCount = state.test!!.correctAnswersCount,
                        isWithWrongAnswersOnly = false,
                    )
                )
            )
        }
    }

    fun onCardVisible(position: Int) {
        // Example without a subscription: position 3 is saved as the bookmark, while position 4
        // resets the bookmark to 0 and opens the paywall. After a redirect, every position is
        // saved as is.
        if (redirectedToPaywall or state.isSubscriptionActive or (position <= 3)) {
            saveCurrentCardIndex(position)
        } else {
            saveCurrentCardIndex(0)
            showPaywall()
        }
    }

    private fun saveCurrentCardIndex(cardIndex: Int) {
        appSettingsRepository.setTextCardBookmark(state.sectionId, cardIndex)
    }

    fun onQuestionVisible(position: Int) {
        // The question list has a looser limit than cards: positions up to 5 are free, and
        // reaching 6 triggers the paywall once.
        if (!redirectedToPaywall and !state.isSubscriptionActive and (position > 5)) {
            showPaywall()
        }
    }

    private fun showPaywall() {
        // Set before navigating, so visibility callbacks that arrive during the transition do not
        // trigger a second redirect or analytics event.
        redirectedToPaywall = true
        analyticsTracker.trackEvent(
            SubscriptionOpenedAnalyticsEvent(
                if (state.isShowOnlyErrors) {
                    SubscriptionOpenedAnalyticsEvent.Trigger.ERRORS_SCROLLING
                } else {
                    SubscriptionOpenedAnalyticsEvent.Trigger.TEXT_TESTS_SCROLLING
                }
            )
        )
        // Clears the back stack down to the dashboard and then opens subscription on top, so Back
        // from the paywall lands on the dashboard rather than this list.
        router.newRootChain(
            Screens.dashboard(),
            Screens.subscription()
        )
    }

    fun onShowErrorsClicked() {
        // Opens a new instance of this screen in errors mode on top of the current one, rather
        // than reloading this one.
        router.navigateTo(Screens.textQuestions(sectionId = state.sectionId, isShowOnlyErrors = true))
    }

    fun onShowCardsClicked() {
        router.navigateTo(Screens.textQuestionsCards(sectionId = state.sectionId))
    }

    fun onToggleAnswersClicked() {
        // Only flips the flag in state; the questions are not reloaded.
        publishState(
            state.copy(
                isShowCorrectAnswers = !state.isShowCorrectAnswers,
            )
        )
    }

    fun onBackPressed() = router.exit()
}
