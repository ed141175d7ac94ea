/*
 * Builds the Epoxy list for the articles screen: a fixed header, then one row per article.
 * renderState stores the latest ArticlesViewState and asks for a rebuild. Because state is
 * lateinit, renderState must run before Epoxy first builds models. While the state's list is
 * empty, six placeholder rows are shown instead, each drawn with the state's isLoading flag. Row
 * clicks go through a ClickDebounce keyed by article id before they reach onArticleClicked.
 */
package ru.ixtefen.ui.articles.list

import android.content.Context

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks

import java.util.Date

import ru.ixtefen.R
import ru.ixtefen.domain.Article
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.articles.list.epoxyModel.ArticleModelModel_
import ru.ixtefen.ui.core.epoxyModel.TextHeaderModelModel_
import ru.ixtefen.utils.ClickDebounce

class ArticlesController(
    private val context: Context,
    private val onArticleClicked: (articleId: String) -> Unit,
    private val onHeaderVisibilityChanged: (headerName: String, position: Int) -> Unit
) : EpoxyController(), StickyHeaderCallbacks {
    private lateinit var state: ArticlesViewState

    private val clickDebounce = ClickDebounce()

    override fun buildModels() {

        TextHeaderModelModel_()
            .id("ArticlesHeader")
            .header(context.resources.getString(R.string.dashboard_articles))
            .onVisibilityStateChanged { _, _, visibilityState ->
                onHeaderVisibilityChanged(context.resources.getString(R.string.dashboard_articles), visibilityState)
            }
            .addTo(this)

        // With zero articles this gives six rows with ids dm1 to dm6. With one or more articles,
        // no placeholders are added.
        val items = state.articlesWithProgress.takeIf { it.isNotEmpty() }
            ?: loadingWidgetDummyList

        items.forEach { articleWithProgress ->
            ArticleModelModel_()
                .isLoading(state.isLoading)
                .id(articleWithProgress.article.id)
                .articleId(articleWithProgress.article.id)
                .isCompleted(articleWithProgress.isCompleted)
                .title(articleWithProgress.article.title)
                .subtitle(articleWithProgress.article.subtitle)
                .clickListener { model, _, _, _ ->
                    if (isClickAllowed(articleWithProgress.article.id))
                        // The id is read back from the clicked model, which holds the same article
                        // id that was set above.
                        onArticleClicked(model.articleId())
                }
                .addTo(this)
        }
    }

    private fun isClickAllowed(articleId: String): Boolean {
        return clickDebounce.isAllowed(articleId)
    }

    fun renderState(state: ArticlesViewState) {
        this.state = state
        requestModelBuild()
    }

    /**
     * No row is ever a sticky header, but the header still reports when its visibility changes.
     */
    override fun isStickyHeader(position: Int): Boolean = false

    companion object {
        /**
         * Template for the placeholder rows; only its id changes in the copies below.
         */
        private val loadingArticle =
            Article(
                "",
                "",
                null,
                null,
                Date(),
                "1\n2",
                "123",
                "",
                Language.RUSSIAN,
                0,
                null
            )
        private val loadingWidgetDummy = ArticleWithProgressViewState(
            article = loadingArticle,
            isCompleted = false
        )

        private val loadingWidgetDummyList = listOf(
            loadingWidgetDummy.copy(article = loadingArticle.copy(id = "dm1")),
            loadingWidgetDummy.copy(article = loadingArticle.copy(id = "dm2")),
            loadingWidgetDummy.copy(article = loadingArticle.copy(id = "dm3")),
            loadingWidgetDummy.copy(article = loadingArticle.copy(id = "dm4")),
            loadingWidgetDummy.copy(article = loadingArticle.copy(id = "dm5")),
            loadingWidgetDummy.copy(article = loadingArticle.copy(id = "dm6"))
        )
    }
}
