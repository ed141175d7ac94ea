/*
 * Turns an ArticlesViewState into Epoxy rows: a fixed text header, then one row per article, or
 * six dummy rows while the article list is empty. renderState stores the state and asks Epoxy to
 * rebuild, and buildModels then reads that stored state. Header visibility changes and clicks on
 * PDF article rows leave through the two constructor callbacks. Clicks are first filtered per
 * article id by ClickDebounce.
 */
package ru.ixtefen.ui.articles.list

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import java.util.Date
import ru.ixtefen.R
import ru.ixtefen.domain.Article
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.PdfArticle
import ru.ixtefen.ui.articles.list.epoxyModel.ArticleModelModelBuilder
import ru.ixtefen.ui.articles.list.epoxyModel.ArticleModelModel_
import ru.ixtefen.ui.core.epoxyModel.TextHeaderModelModelBuilder
import ru.ixtefen.ui.core.epoxyModel.TextHeaderModelModel_
import ru.ixtefen.utils.ClickDebounce

class PdfArticlesController(
    private val context: Context,
    private val onArticleClicked: (id: String, title: String, url: String) -> Unit,
    private val onHeaderVisibilityChanged: (title: String, visibilityState: Int) -> Unit
) : EpoxyController(), StickyHeaderCallbacks {

    companion object {
        /**
         * Shared template for the dummy rows. Only its id is changed in each copy below.
         */
        private val loadingArticle = Article(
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
        private val loadingWidgetDummy = ArticleWithProgressViewState(loadingArticle, false)

        // Placeholder rows rendered while the article list is still empty
        private val loadingWidgetDummyList = listOf(
            loadingWidgetDummy.copy(loadingArticle.copy(id = "dm1")),
            loadingWidgetDummy.copy(loadingArticle.copy(id = "dm2")),
            loadingWidgetDummy.copy(loadingArticle.copy(id = "dm3")),
            loadingWidgetDummy.copy(loadingArticle.copy(id = "dm4")),
            loadingWidgetDummy.copy(loadingArticle.copy(id = "dm5")),
            loadingWidgetDummy.copy(loadingArticle.copy(id = "dm6"))
        )
    }

    /**
     * Set only by renderState, so buildModels must not run before the first renderState call, or
     * reading it throws.
     */
    private lateinit var state: ArticlesViewState
    private val clickDebounce = ClickDebounce()


    fun renderState(state: ArticlesViewState) {
        this.state = state
        // Epoxy calls buildModels after this request, which lets several quick renderState calls
        // end up in one rebuild.
        requestModelBuild()
    }

    /**
     * The allow-or-block decision is made per article id, so a click on one article does not block
     * a different article.
     */
    private fun isClickAllowed(articleId: String): Boolean = clickDebounce.isAllowed(articleId)


    override fun buildModels() {
        val collector: ModelCollector = this

        val headerModel = TextHeaderModelModel_()
        val headerBuilder: TextHeaderModelModelBuilder = headerModel
        headerBuilder.apply {
            // The constant id lets Epoxy match the header across rebuilds instead of recreating
            // it.
            id("ArticlesHeader")
            header(this@PdfArticlesController.context.resources.getString(R.string.dashboard_articles))
            // Passes the header text, resolved again from resources, together with Epoxy's
            // visibility state to the caller.
            onVisibilityStateChanged { _, _, visibilityState ->
                this@PdfArticlesController.onHeaderVisibilityChanged(
                    this@PdfArticlesController.context.resources.getString(R.string.dashboard_articles),
                    visibilityState
                )
            }
        }
        collector.add(headerModel)

        // An empty list shows the dummies with ids dm1 to dm6 whatever isLoading is, so they stay
        // until real articles arrive.
        val articlesToRender =
            if (state.articlesWithProgress.isEmpty()) {
                loadingWidgetDummyList
            } else {
                state.articlesWithProgress
            }

        articlesToRender.forEach { articleWithProgress ->
            val articleModel = ArticleModelModel_()
            val articleBuilder: ArticleModelModelBuilder = articleModel
            articleBuilder.apply {
                // Every row, dummy or real, gets the screen-wide loading flag rather than a
                // per-article one.
                isLoading(this@PdfArticlesController.state.isLoading)
                // The article id serves as the Epoxy id, so each row keeps its identity when the
                // list is rebuilt.
                id(articleWithProgress.article.id)
                articleId(articleWithProgress.article.id)
                isCompleted(articleWithProgress.isCompleted)
                title(articleWithProgress.article.title)
                subtitle(articleWithProgress.article.subtitle)
                // Rows whose article is not a PdfArticle ignore clicks. The type check also
                // smart-casts the article so that pdfArticleUrl can be read.
                clickListener { model, _, _, _ ->
                    if (articleWithProgress.article is PdfArticle &&
                        this@PdfArticlesController.isClickAllowed(articleWithProgress.article.id)) {
                        this@PdfArticlesController.onArticleClicked(
                            model.articleId(),
                            articleWithProgress.article.title,
                            articleWithProgress.article.pdfArticleUrl
                        )
                    }
                }
            }
            collector.add(articleModel)
        }
    }

    /**
     * No position is sticky, so the sticky header callbacks never pin a row.
     */
    override fun isStickyHeader(position: Int): Boolean = false
}
