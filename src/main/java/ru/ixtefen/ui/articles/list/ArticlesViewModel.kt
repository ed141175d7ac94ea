/*
 * Drives a list screen of articles for the current anatomy system, showing either plain or PDF
 * articles depending on the assisted articleType. On creation it watches user preferences to
 * toggle a translation warning, and loads the articles, each paired with a completed flag taken
 * from the progress use case. Every tap first checks the current anatomy system, and the router
 * resets to the dashboard when there is none. Otherwise the tapped article is marked completed in
 * state before navigating, while paid PDF articles without an active subscription open the
 * subscription screen instead. Any Failure is logged and sent to the view as an ArticlesFailure
 * event.
 */
package ru.ixtefen.ui.articles.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.launch

import ru.ixtefen.Screens
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.ArticlesType
import ru.ixtefen.domain.BaseArticle
import ru.ixtefen.domain.BaseArticleProgress
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.core.analytics.SubscriptionOpenedAnalyticsEvent
import ru.ixtefen.ui.pdfviewscreen.analytics.PdfArticleTappedAnalyticsEvent
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.article.GetArticlesProgressUseCase
import ru.ixtefen.usecase.article.GetArticlesUseCase
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository

import timber.log.Timber

class ArticlesViewModel @AssistedInject constructor(
    @Assisted private val articleType: ArticlesType,
    private val router: Router,
    private val getArticlesUseCase: GetArticlesUseCase,
    private val getProgressUseCase: GetArticlesProgressUseCase,
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val getUserSubscriptionUseCase: GetUserSubscriptionUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val userPreferences: UserPreferencesRepository
) : BaseViewModel<ArticlesViewState, ArticlesViewEvent>(ArticlesViewState.initialState) {

    init {
        // This collection lives as long as viewModelScope and runs beside the article load, so
        // each emission changes only showWarning and copies the other fields from whatever the
        // state is at that moment.
        viewModelScope.launch {
            userPreferences.userPreferencesFlow
                .collect {
                    // The warning is shown when the user's chosen language is not a translated
                    // one.
                    val notTranslated = Language.isTranslated(it.userLanguage).not()

                    publishState(
                        state.copy(
                            showWarning = notTranslated
                        )
                    )
                }
        }
        loadArticles()
    }

    private fun loadArticles() {
        viewModelScope.launch {
            try {
                // A null anatomy system skips the state update entirely: the dashboard becomes the
                // new root and the coroutine returns, so the list is never published.
                val articlesWithProgress = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                    ?.let {
                        // The `when` covers both ArticlesType values, so each list type fetches
                        // its own articles and progress.
                        when (articleType) {
                            ArticlesType.TYPE_SIMPLE -> getSimpleArticlesWithProgress(it)
                            ArticlesType.TYPE_PDF -> getPdfArticlesWithProgress(it)
                        }
                    } ?: run {
                    router.newRootScreen(Screens.dashboard())
                    return@launch
                }
                publishState(
                    state.copy(
                        isLoading = false,
                        articlesWithProgress = articlesWithProgress
                    )
                )
            } catch (e: Failure) {
                Timber.e(e, "Failed to load articles")
                publishEvent(ArticlesViewEvent.ArticlesFailure(e))
            }
        }
    }

    /**
     * Progress is fetched once, before the articles, and that same progress object is reused to
     * flag every article in the list.
     */
    private suspend fun getSimpleArticlesWithProgress(currentAnatomySystem: AnatomySystem) =
        getProgressUseCase.getArticlesProgress(currentAnatomySystem)
            .let { progress ->
                getArticlesUseCase.getArticles(currentAnatomySystem)
                    .map { mapToStateWithProgress(it, progress) }
            }

    private suspend fun getPdfArticlesWithProgress(currentAnatomySystem: AnatomySystem) =
        getProgressUseCase.getPdfArticlesProgress(currentAnatomySystem)
            .let { progress ->
                getArticlesUseCase.getPdfArticles(currentAnatomySystem)
                    .map { mapToStateWithProgress(it, progress) }
            }

    /**
     * An article is completed when its id is among the ids of progress.readArticles. For example,
     * with read ids [a, c], article c maps to true and article b maps to false.
     */
    private fun mapToStateWithProgress(
        article: BaseArticle,
        progress: BaseArticleProgress
    ) = ArticleWithProgressViewState(
        article = article,
        isCompleted = article.let { progress.readArticles.map { it.id }.contains(it.id) }
    )

    fun onArticleClicked(articleId: String) {
        viewModelScope.launch {
            try {
                // The finally block resets isLoading to false on every path: success, the
                // dashboard early return, or a Failure.
                publishState(state.copy(isLoading = true))

                getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                    ?.let {
                        // The article is marked completed in local state before navigating, so the
                        // list already shows it as read when the user comes back.
                        markAsRead(articleId)
                        router.navigateTo(Screens.article(articleId))
                    } ?: run {
                    router.newRootScreen(Screens.dashboard())
                    return@launch
                }

            } catch (e: Failure) {
                Timber.e(e, "Failed to set an article as read")
                publishEvent(ArticlesViewEvent.ArticlesFailure(e))
            } finally {
                publishState(state.copy(isLoading = false))
            }
        }
    }

    fun onPdfArticleClicked(
        articleId: String,
        articleTitle: String,
        pdfArticleUrl: String,
        numberOfReadArticles: Int?
    ) {
        viewModelScope.launch {
            try {
                publishState(state.copy(isLoading = true))

                getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                    ?.let {
                        // The article is fetched again by id only to read isFree, which decides
                        // between opening it directly and checking the subscription.
                        val pdfArticle = getArticlesUseCase.getPdfArticle(articleId = articleId)

                        if (pdfArticle.isFree) {
                            markAsRead(articleId)
                            analyticsTracker.trackEvent(PdfArticleTappedAnalyticsEvent(articleTitle))
                            router.navigateTo(
                                Screens.pdfFragment(
                                    articleId,
                                    pdfArticleUrl,
                                    numberOfReadArticles ?: 0
                                )
                            )
                        } else {
                            // Paid article: open the subscription screen unless a subscription
                            // is active
                            if (getUserSubscriptionUseCase.isSubscriptionActive(false).not()) {
                                analyticsTracker.trackEvent(
                                    SubscriptionOpenedAnalyticsEvent(
                                        SubscriptionOpenedAnalyticsEvent.Trigger.PDF_ARTICLES_LIST
                                    )
                                )
                                // The subscription screen opens without marking the article as
                                // read, so its completed flag stays unchanged.
                                router.navigateTo(Screens.subscription())
                            } else {
                                // This branch, for an active subscription, follows the same steps
                                // as a free article: mark as read, track the tap, then open the
                                // PDF screen.
                                markAsRead(articleId)
                                analyticsTracker.trackEvent(PdfArticleTappedAnalyticsEvent(articleTitle))
                                router.navigateTo(
                                    Screens.pdfFragment(
                                        articleId,
                                        pdfArticleUrl,
                                        numberOfReadArticles ?: 0
                                    )
                                )
                            }
                        }
                    } ?: run {
                    router.newRootScreen(Screens.dashboard())
                    return@launch
                }

            } catch (e: Failure) {
                Timber.e(e, "Failed to set an article as read")
                publishEvent(ArticlesViewEvent.ArticlesFailure(e))
            } finally {
                publishState(state.copy(isLoading = false))
            }
        }
    }

    /**
     * The state is read once, and the same snapshot is copied and published. Only entries whose id
     * matches are set to completed. An unknown id republishes the list unchanged.
     */
    private suspend fun markAsRead(articleId: String) {
        val currentState = state
        val updatedArticlesWithProgress = currentState.articlesWithProgress
            .map { articleWithProgress ->
                if (articleWithProgress.article.id == articleId) {
                    articleWithProgress.copy(isCompleted = true)
                } else {
                    articleWithProgress
                }
            }
        publishStateSuspend(currentState.copy(articlesWithProgress = updatedArticlesWithProgress))
    }

    fun onBackPressed() {
        // Back navigation is left entirely to the router, and the view model state is not touched.
        router.exit()
    }

    /**
     * Dagger builds this factory and supplies every constructor dependency except articleType,
     * which the caller passes to create.
     */
    @AssistedFactory
    interface Factory {
        fun create(articleType: ArticlesType): ArticlesViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory so ViewModelProvider can build the view model with the given
         * articleType captured in the closure.
         */
        fun provideFactory(
            assistedFactory: Factory,
            articleType: ArticlesType
        ): ViewModelProvider.Factory =
            object :
                ViewModelProvider.Factory {
                // The cast to T is unchecked, so the provider must ask for ArticlesViewModel;
                // modelClass itself is not inspected.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(articleType = articleType) as T
                }
            }
    }
}
