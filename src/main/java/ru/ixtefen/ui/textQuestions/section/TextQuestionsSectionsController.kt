/*
 * Builds the Epoxy list for the sections screen: a header followed by one row per section.
 * renderState stores the state and asks for a rebuild, and buildModels reads that stored state.
 * Because state is lateinit, renderState must be called before the first build. Row clicks report
 * the section id through onSectionClicked. Header visibility changes report the header text and
 * the Epoxy visibility value. No position is a sticky header.
 */
package ru.ixtefen.ui.textQuestions.section

import android.content.Context

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks

import ru.ixtefen.R
import ru.ixtefen.ui.core.epoxyModel.TextHeaderModelModel_
import ru.ixtefen.ui.textQuestions.section.epoxyModel.TextSectionModelModel_

class TextQuestionsSectionsController(
  private val context: Context,
  private val onSectionClicked: (String) -> Unit,
  private val onHeaderVisibilityChanged: (String, Int) -> Unit,
) : EpoxyController(),
  StickyHeaderCallbacks {
  private lateinit var state: TextQuestionsSectionsViewState

  override fun isStickyHeader(position: Int) = false
  fun renderState(state: TextQuestionsSectionsViewState) {
    this.state = state
    requestModelBuild()
  }

  override fun buildModels() {
    val headerModel = TextHeaderModelModel_()
    headerModel.id("TextQuestionsSectionsHeader")
    headerModel.header(context.resources.getString(R.string.dashboard_text_tests))
    headerModel.onVisibilityStateChanged { _, _, visibility ->
      onHeaderVisibilityChanged(context.resources.getString(R.string.dashboard_text_tests), visibility)
    }
    add(headerModel)

    // While there are no sections yet, placeholder items are shown
    state.sections
      .ifEmpty { loadingWidgetDummyList }
      .forEach { section ->
        val sectionModel = TextSectionModelModel_()
        sectionModel.isLoading(state.isLoading)
        // Epoxy needs model ids to be unique within a build, which is why each placeholder gets
        // its own id.
        sectionModel.id(section.id)
        sectionModel.sectionId(section.id)
        sectionModel.systemId(section.anatomySystemId)
        sectionModel.totalQuestionsCount(section.totalQuestions)
        sectionModel.title(section.name)
        sectionModel.correctAnswersCount(section.correctCount)
        sectionModel.wrongAnswersCount(section.wrongCount)
        sectionModel.clickListener { model, _, _, _ ->
          onSectionClicked(model.sectionId())
        }
        add(sectionModel)
      }
  }

  companion object {
    /**
     * A shared blank template; each placeholder copy changes only its id.
     */
    private val loadingWidgetDummy = TextQuestionsSectionWithProgressViewState("", "", "", 0, 0, 0)
    private val loadingWidgetDummyList = listOf(
      loadingWidgetDummy.copy(id = "dm1"),
      loadingWidgetDummy.copy(id = "dm2"),
      loadingWidgetDummy.copy(id = "dm3"),
      loadingWidgetDummy.copy(id = "dm4"),
      loadingWidgetDummy.copy(id = "dm5"),
      loadingWidgetDummy.copy(id = "dm6")
    )
  }
}
