/*
 * Drives the single-article screen. loadArticle starts a coroutine in viewModelScope that gets the
 * current anatomy system, fetches the article by id, records reading progress for that pair and
 * then publishes a state with loading cleared. If there is no anatomy system, the router goes back
 * to the dashboard instead. A Failure thrown on the way is logged and sent once as an
 * ArticleFailure event, and the state is left as it was. onBackPressed leaves the screen through
 * the router.
 */
package ru.ixtefen.ui.articles.article

import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.ixtefen.Screens
import ru.ixtefen.core.Failure
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.article.GetArticlesUseCase
import ru.ixtefen.usecase.article.SetArticleReadUseCase

import timber.log.Timber

class ArticleViewModel @Inject constructor(
    private val router: Router,
    private val getArticlesUseCase: GetArticlesUseCase,
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val setArticleReadUseCase: SetArticleReadUseCase
) : BaseViewModel<ArticleViewState, ArticleViewEvent>(ArticleViewState.initialState) {

    fun loadArticle(
        articleId: String
    ) {

        viewModelScope.launch {

            try {
                val anatomySystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()

                if (anatomySystem == null) {
                    // newRootScreen replaces the whole back stack, so pressing back cannot return
                    // to this screen.
                    router.newRootScreen(Screens.dashboard())
                    return@launch
                }

                val article = getArticlesUseCase.getArticle(
                    articleId
                )

                // Progress is saved before the state is published, so a Failure here keeps a
                // fetched article from being shown.
                setArticleReadUseCase.setArticleProgress(
                    anatomySystem,
                    article
                )

                publishState(
                    state.copy(
                        isLoading = false,
                        article = article
                    )
                )
            } catch (ex: Failure) {
                Timber.e(ex, "Failed to load the article Id=$articleId")
                publishEvent(ArticleViewEvent.ArticleFailure(failure = ex))
            }
        }
    }

    fun onBackPressed() {
        router.exit()
    }
}
