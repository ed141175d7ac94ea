/*
 * Builds the Epoxy list for an atlas article screen: a title header, a test-result row, a language
 * row and one row per answered article. renderState stores the view state and requests a rebuild,
 * and buildModels reads that stored state, so renderState must run first. Clicks and visibility
 * changes go to the constructor's lambdas, and the sticky-header callback relies on the fixed row
 * order that buildModels produces.
 */
package ru.ixtefen.ui.atlas.articles

import android.content.Context
import android.util.Log
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.VisibilityState
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import ru.ixtefen.R
import ru.ixtefen.domain.AnsweredAtlasArticle
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.atlas.articles.epoxyModel.atlasArticleModel
import ru.ixtefen.ui.core.epoxyModel.languagesModel
import ru.ixtefen.ui.core.epoxyModel.testResultModel
import ru.ixtefen.ui.core.epoxyModel.textHeaderModel
import ru.ixtefen.ui.core.widget.LanguagesWidget
import ru.ixtefen.ui.core.widget.TestResultWidget
import ru.ixtefen.utils.ClickDebounce

class AtlasArticlesController(
    private val context: Context,
    private val onToggleAnswersClicked: () -> Unit,
    private val onListenAudioClicked: (audioUrl: String) -> Unit,
    private val onImageClicked: (articleId: String) -> Unit,
    private val onStartTestClicked: () -> Unit,
    private val onErrorsClicked: () -> Unit,
    private val onHeaderVisibilityChanged: (header: String, visibilityState: Int) -> Unit,
    private val onLanguageClicked: (Language) -> Unit,
    private val onArticleVisible: (position: Int) -> Unit
) : EpoxyController(), StickyHeaderCallbacks {

    /**
     * Set only in renderState; buildModels and isStickyHeader throw if either runs before the
     * first renderState call.
     */
    private lateinit var state: AtlasArticlesViewState
    /**
     * Lives as long as the controller, so image-click filtering keeps working across rebuilds.
     */
    private val clickDebounce = ClickDebounce()

    /**
     * The new state replaces the old one completely, and requestModelBuild asks Epoxy to run
     * buildModels again.
     */
    fun renderState(state: AtlasArticlesViewState) {
        this.state = state
        requestModelBuild()
    }

    override fun buildModels() {
        textHeaderModel {
            id("AtlasCardsHeader")
            if (state.isShowOnlyErrors)
                // In errors-only mode the title goes into the test_errors_header format string; a
                // null title becomes an empty string in both branches.
                header(context.resources.getString(R.string.test_errors_header, state.title ?: ""))
            else
                header(state.title ?: "")
            // Reports the raw title, not the formatted errors header, along with Epoxy's
            // visibility state.
            onVisibilityStateChanged { _, _, visibilityState ->
                onHeaderVisibilityChanged(state.title ?: "", visibilityState)
            }
        }

        // The test-result row is left out in errors-only mode, which moves every later row up by
        // one position.
        if (!state.isShowOnlyErrors) {
            testResultModel {
                id(TestResultWidget::class.simpleName)
                isLoading(state.isLoading)
                leftButton(R.string.test_errors)
                rightButton(R.string.test_start)
                // If there is no test data, these setters are skipped and the model keeps its
                // defaults.
                state.test?.let { test ->
                    completedPercent(test.completedPercent)
                    totalQuestionsCount(test.totalQuestionsCount)
                    correctAnswersCount(test.correctAnswersCount)
                    wrongAnswersCount(test.wrongAnswersCount)
                }
                startClickListener { _ ->
                    onStartTestClicked.invoke()
                }
                errorsClickListener { _ ->
                    onErrorsClicked.invoke()
                }
            }
        }

        // The language row is added only when there is at least one article.
        if (state.articles.isNotEmpty()) {
            Log.d("mylogs", "Atlas articles language = ${state.language}")
            languagesModel {
                id(LanguagesWidget::class.simpleName)
                isLoading(state.isLoading)
                currentLanguage(2)
                userLanguageTitle(state.userContentLanguage)
                disableLatin(true)
            }
        }

        state.articles.forEach { articleViewState: AnsweredAtlasArticle ->
            val atlasArticle = articleViewState.article
            atlasArticleModel {
                id(atlasArticle.id)
                articleId(atlasArticle.id)
                imageUrl(atlasArticle.imageUrl)
                audioUrl(atlasArticle.audioUrl)
                // The answer uses the state's language, and the Latin name is always passed
                // separately.
                answer(atlasArticle.getName(state.language))
                answerLatin(atlasArticle.getName(Language.LATIN))
                isAnsweredCorrectly(articleViewState.answeredCorrectly)
                displayCorrectAnswers(state.isShowCorrectAnswers)
                answerToggleClickListener { model, parentView, clickedView, position ->
                    onToggleAnswersClicked.invoke()
                }
                onListenAudioListener { audioUrl ->
                    onListenAudioClicked.invoke(audioUrl!!)
                }
                // Only changes to VISIBLE are reported. The position is the adapter index, so
                // header rows count: in normal mode the first article is reported as 3.
                onVisibilityStateChanged { model, view, visibilityState ->
                    if (visibilityState == VisibilityState.VISIBLE) {
                        val position = adapter.getModelPosition(model)
                        onArticleVisible.invoke(position)
                    }
                }
                imageClickListener { model, parentView, clickedView, position ->
                    val articleId = model.articleId()
                    // The callback fires only when clickDebounce allows this article id.
                    if (clickDebounce.isAllowed(articleId)) {
                        onImageClicked.invoke(articleId)
                    }
                }
            }
        }
    }

    override fun isStickyHeader(position: Int): Boolean {
        if (state.isShowOnlyErrors) {
            return false
        } else {
            // In normal mode with articles, the rows are header 0, test result 1 and language row
            // 2, so the language row sticks. In errors-only mode no row sticks.
            return position == 2
        }
    }

}
