/*
 * Builds the recycler rows for an atlas section screen from one view state. renderState stores the
 * state and asks Epoxy to rebuild, and buildModels then emits, in order, a section header, a
 * test-result widget, a languages widget and one card per subsection. While the subsection list is
 * empty, six placeholder cards are drawn instead. Clicks and header visibility changes go straight
 * to the lambdas passed into the constructor, so the controller keeps no other state.
 */
package ru.ixtefen.ui.atlas.subsection

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks

import ru.ixtefen.R
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.atlas.subsection.epoxyModel.atlasSubsectionModel
import ru.ixtefen.ui.core.epoxyModel.languagesModel
import ru.ixtefen.ui.core.epoxyModel.testResultModel
import ru.ixtefen.ui.core.epoxyModel.textHeaderModel
import ru.ixtefen.ui.core.widget.LanguagesWidget
import ru.ixtefen.ui.core.widget.TestResultWidget

class AtlasSubsectionsController(
    private val onSubsectionClicked: (String) -> Unit,
    private val onSubsectionArticleClicked: (String, String) -> Unit,
    private val onTestClicked: (Boolean) -> Unit,
    private val onHeaderVisibilityChanged: (String, Int) -> Unit,
    private val onLanguageClicked: (Language) -> Unit,
) : EpoxyController(), StickyHeaderCallbacks {

    /**
     * Set only by renderState, and buildModels reads it, so renderState must run before any model
     * build.
     */
    private lateinit var state: AtlasSubsectionsViewState

    fun renderState(state: AtlasSubsectionsViewState) {
        this.state = state
        requestModelBuild()
    }

    override fun buildModels() {
        textHeaderModel {
            id("AtlasSubsectionsHeader")
            header(state.sectionName.orEmpty())
            // Reports the section name together with Epoxy's visibility state code, which lets the
            // screen react when the header scrolls out of view.
            onVisibilityStateChanged { _, _, visibilityState ->
                onHeaderVisibilityChanged(state.sectionName.orEmpty(), visibilityState)
            }
        }

        testResultModel {
            id(TestResultWidget::class.simpleName)
            isLoading(state.isLoading)
            leftButton(R.string.test_errors)
            rightButton(R.string.test_start)
            // When test is null, no progress values are set and the widget keeps its defaults.
            state.test?.let { testState ->
                completedPercent(testState.completedPercent)
                totalQuestionsCount(testState.totalQuestions)
                correctAnswersCount(testState.correctAnswers)
                wrongAnswersCount(testState.wrongAnswers)
            }
            // The start button passes true and the errors button passes false, so one callback
            // serves both.
            startClickListener { _ ->
                onTestClicked(true)
            }
            errorsClickListener { _ ->
                onTestClicked(false)
            }
        }

        languagesModel {
            id(LanguagesWidget::class.simpleName)
            isLoading(state.isLoading)
            // LATIN maps to index 1 and every other language maps to 0, so RUSSIAN, for example,
            // selects 0.
            currentLanguage(
                when (state.language) {
                    Language.LATIN -> 1
                    else -> 0
                }
            )
            userLanguageTitle(state.userLanguage)
            disableLatin(false)
            userLanguageClickListener { _ ->
                onLanguageClicked(state.userLanguage)
            }
            latinClickListener { _ ->
                onLanguageClicked(Language.LATIN)
            }
        }

        (if (state.subsections.isEmpty()) loadingWidgetDummyList else state.subsections)
            .forEach { viewState ->
                atlasSubsectionModel {
                    // When the list is empty, each placeholder uses the same isLoading flag, so
                    // the placeholders show as loading while the initial state is active.
                    isLoading(state.isLoading)
                    id(viewState.id)
                    subsectionId(viewState.id)
                    sectionId(viewState.sectionId)
                    systemId(viewState.anatomySystemId)
                    totalQuestionsCount(viewState.totalQuestions)
                    title(viewState.name)
                    hasArticle(viewState.hasDescription)
                    imageUrl(viewState.imageUrl.orEmpty())
                    correctAnswersCount(viewState.correctCount)
                    wrongAnswersCount(viewState.wrongCount)
                    cardClickListener { subsectionId ->
                        onSubsectionClicked(subsectionId!!)
                    }
                    // The ids are read back from the bound model rather than from viewState.
                    articleClickListener { model, _, _, _ ->
                        onSubsectionArticleClicked(model.sectionId(), model.subsectionId())
                    }
                }
            }
    }

    /**
     * The languages widget, the third model built in [buildModels], stays pinned as a sticky header.
     */
    override fun isStickyHeader(position: Int): Boolean {
        // The index counts on the header and test models staying first, so adding a model above
        // them would pin a different row.
        return position == 2
    }

    companion object {
        /**
         * This is a blank template for the placeholder cards, with empty strings and zero counts.
         */
        private val loadingWidgetDummy = AtlasSubsectionWithProgressViewState(
            id = "",
            sectionId = "",
            anatomySystemId = "",
            hasDescription = false,
            imageUrl = null,
            name = "",
            correctCount = 0,
            totalQuestions = 0,
            wrongCount = 0,
        )
        /**
         * The six copies differ only in their first constructor property.
         */
        private val loadingWidgetDummyList = listOf(
            loadingWidgetDummy.copy("dm1"),
            loadingWidgetDummy.copy("dm2"),
            loadingWidgetDummy.copy("dm3"),
            loadingWidgetDummy.copy("dm4"),
            loadingWidgetDummy.copy("dm5"),
            loadingWidgetDummy.copy("dm6"),
        )
    }
}
