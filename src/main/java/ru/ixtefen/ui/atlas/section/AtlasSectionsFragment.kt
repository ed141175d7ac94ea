/*
 * Shows the atlas sections as a two-column grid of cards, together with a language switch. Two
 * coroutines tied to the view lifecycle collect the view model's state and event flows. Each state
 * re-renders both the language selector and the whole card list. Events open an error dialog. Card
 * clicks, language picks, the toolbar back button and the dialog's OK all report back to the view
 * model, which owns all decisions.
 */
package ru.ixtefen.ui.atlas.section

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentAtlasSectionBinding
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.atlas.section.epoxyModel.AtlasSectionModelModelBuilder
import ru.ixtefen.ui.atlas.section.epoxyModel.AtlasSectionModelModel_
import ru.ixtefen.utils.AnimationConstants
import ru.ixtefen.utils.showOrHideWithFade
import timber.log.Timber

@AndroidEntryPoint
class AtlasSectionsFragment : Hilt_AtlasSectionsFragment(R.layout.fragment_atlas_section) {

    /**
     * Bound lazily to the view inflated from the layout passed to the superclass constructor, so
     * it is only usable between view creation and destruction.
     */
    private val binding: FragmentAtlasSectionBinding by viewBinding(FragmentAtlasSectionBinding::bind)

    private val viewModel by viewModels<AtlasSectionsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection of state is suspended while the view is below STARTED, so no rendering
        // happens on a stopped view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect {
                renderState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the state collector, this one is cancelled when the view drops below STARTED
            // and restarted when it returns.
            viewModel.viewEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                renderEvent(it)
            }
        }

        binding.appToolbar.onBackPressedListener = ::onBackPressed
        with(binding) {
            sectionsRecycler.applyInsetter {
                // Adds the navigation bar inset as margin so the last rows are not drawn under the
                // system bar.
                type(navigationBars = true) { margin() }
            }
            sectionsRecycler.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            languages.isLatinDisabled = false
            // The selector index maps to a language: 0 calls selectLanguage() with its default and
            // 1 picks LATIN. Any other index is ignored. This must stay in step with the reverse
            // mapping in renderLanguages.
            languages.onLanguageSelected = {
                when (it) {
                    0 -> viewModel.selectLanguage()
                    1 -> viewModel.selectLanguage(Language.LATIN)
                }
            }
        }
    }

    private fun renderState(state: AtlasSectionsViewState) {
        Timber.d("ViewState:\n$state")
        // The language title comes from the user's atlas language, while the highlighted option
        // comes from the current language.
        renderLanguages(state.language, state.userAtlasLanguage, state.isLoading)
        renderSections(state.sectionsWithProgress, state.isLoading)
    }

    private fun renderSections(
        sections: List<AtlasSectionWithProgressViewState>,
        isLoading: Boolean
    ) {
        binding.loadingShade.showOrHideWithFade(isLoading, AnimationConstants.durationLoadingShade, AnimationConstants.delayLoadingShade)
        // The card list is rebuilt from scratch on every state, and each card is identified by its
        // section id.
        binding.sectionsRecycler.withModels {
            // Placeholder cards are shown until real sections arrive
            val sectionsList = if (sections.isEmpty()) loadingWidgetDummyList else sections
            sectionsList.forEach {
                val model = AtlasSectionModelModel_()
                val builder: AtlasSectionModelModelBuilder = model
                builder.apply {
                    isLoading(isLoading)
                    // The same id is the list identity and the sectionId that the click listeners
                    // read back from the clicked model.
                    id(it.id)
                    sectionId(it.id)
                    systemId(it.anatomySystemId)
                    title(it.name)
                    hasArticle(it.hasDescription)
                    // A null image URL is passed on as an empty string.
                    imageUrl(it.imageUrl ?: "")
                    totalQuestionsCount(it.totalQuestions)
                    correctAnswersCount(it.correctCount)
                    wrongAnswersCount(it.wrongCount)
                    clickListener { clickedModel, _, _, _ ->
                        viewModel.onSectionClicked(clickedModel.sectionId())
                    }
                    articleClickListener { clickedModel, _, _, _ ->
                        viewModel.onSectionArticleClicked(clickedModel.sectionId())
                    }
                }
                add(model)
            }
        }
    }

    private fun renderLanguages(
        currentLanguage: Language,
        preferredLanguage: Language,
        isLoading: Boolean
    ) {
        Log.d("mylogs", "Sections user language = $currentLanguage")
        binding.languages.isLoading = isLoading
        binding.languages.setLanguageTitle(preferredLanguage)

        // LATIN selects index 1 and every other language falls back to index 0, the reverse of the
        // onLanguageSelected mapping.
        binding.languages.setLanguage(when (currentLanguage) {
            Language.LATIN -> 1
            else -> 0
        })
    }

    private fun renderEvent(event: AtlasSectionsViewEvent) {
        when (event) {
            is AtlasSectionsViewEvent.AtlasSectionsFailure -> showErrorDialog(
                event.failure,
                false,
                false
            )
        }
    }

    /**
     * Confirming the error dialog leaves the screen the same way the back button does.
     */
    override fun onDialogResultOk() {
        viewModel.onBackPressed()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    companion object {
        /**
         * Blank template for the placeholder cards, with empty texts, no image and zero counts.
         */
        private val loadingWidgetDummy = AtlasSectionWithProgressViewState(
            "",
            "",
            false,
            "",
            null,
            0,
            0,
            0
        )

        /**
         * Each copy gets its own id (dm1 to dm6), so the six placeholders stay distinct items in
         * the list.
         */
        private val loadingWidgetDummyList = listOf(
            loadingWidgetDummy.copy(id = "dm1"),
            loadingWidgetDummy.copy(id = "dm2"),
            loadingWidgetDummy.copy(id = "dm3"),
            loadingWidgetDummy.copy(id = "dm4"),
            loadingWidgetDummy.copy(id = "dm5"),
            loadingWidgetDummy.copy(id = "dm6")
        )

        fun newInstance(): Fragment = AtlasSectionsFragment()
    }
}
