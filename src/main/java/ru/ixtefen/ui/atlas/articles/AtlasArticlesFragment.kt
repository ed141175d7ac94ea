/*
 * Shows the articles of one atlas section, or only the articles with errors, as an Epoxy list with
 * a start-test button. Arguments written by newInstance are read lazily and passed to the view
 * model's loadCardsFor when the view is created. View state from the view model sets the button
 * and the "no errors" label and is handed to the controller; one-shot events open an error dialog.
 * List clicks are forwarded to the view model, and audio clicks also play the URL through the
 * injected player.
 */
package ru.ixtefen.ui.atlas.articles

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentAtlasArticlesBinding
import ru.ixtefen.ui.core.BottomPaddingDecoration
import ru.ixtefen.utils.dpToPx
import ru.ixtefen.utils.toVisibility
import ru.ixtefen.utils.audio.AudioPlayer
import timber.log.Timber

@AndroidEntryPoint
class AtlasArticlesFragment : Hilt_AtlasArticlesFragment(R.layout.fragment_atlas_articles) {

    @Inject
    lateinit var audioPlayer: AudioPlayer

    /**
     * Assigned in setupRecycler; renderState reads it, so it must be set before the first state is
     * rendered.
     */
    private lateinit var epoxyController: AtlasArticlesController
    private val binding: FragmentAtlasArticlesBinding by viewBinding(FragmentAtlasArticlesBinding::bind)
    private val viewModel: AtlasArticlesViewModel by viewModels()
    private val epoxyVisibilityTracker = EpoxyVisibilityTracker()

    private val sectionId: String by lazy {
        // Throws IllegalArgumentException when the key is absent; newInstance always writes it.
        requireNotNull(arguments?.getString(ARGS_SECTION_ID)) { "This fragment needs a section ID" }
    }
    private val subsectionId: String? by lazy {
        // Null when newInstance got a null subsection, because the key is then not written at all.
        arguments?.getString(ARGS_SUBSECTION_ID)
    }
    private val isShowOnlyErrors: Boolean by lazy {
        // Falls back to false when the fragment has no arguments bundle.
        arguments?.getBoolean(ARGS_ONLY_ERRORS, false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenStarted waits for STARTED, which comes after onViewCreated returns, so
        // setupRecycler below has already created the controller when the first state arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { renderState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view is at least STARTED; this coroutine
            // belongs to the view's lifecycle, not the fragment's own.
            val flow = viewModel.viewEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            flow.collect { renderEvent(it) }
        }
        // articleId is always null here, so loading is driven only by the section, the optional
        // subsection and the errors flag.
        viewModel.loadCardsFor(
            sectionId = sectionId,
            subsectionId = subsectionId,
            articleId = null,
            isShowOnlyErrors = isShowOnlyErrors
        )

        binding.appToolbar.onBackPressedListener = { onBackPressed() }
        binding.startTestButton.setOnClickListener {
            viewModel.onStartTestClicked()
        }
        setupRecycler()
    }

    private fun setupRecycler() {
        val recycler = binding.articlesRecycler
        recycler.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }
        // The bottom padding decoration of 12 dp, converted to pixels, is added only in full mode,
        // not in errors-only mode.
        if (!isShowOnlyErrors) {
            val margin = requireContext().dpToPx(12).toInt()
            recycler.addItemDecoration(BottomPaddingDecoration(1, margin))
        }
        // The sticky-header manager keeps header models pinned at the top while scrolling.
        val layoutManager = StickyHeaderLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recycler.layoutManager = layoutManager
        epoxyController = AtlasArticlesController(
            context = requireContext(),
            onToggleAnswersClicked = { viewModel.onToggleAnswersClicked() },
            onListenAudioClicked = {
                viewModel.onPlayAudioClicked()
                Log.d("mylogs", "Playing audio with url = $it")
                audioPlayer.playAudio(it)
            },
            onImageClicked = { viewModel.onArticleImageClicked(it) },
            onStartTestClicked = { viewModel.onStartTestClicked() },
            onErrorsClicked = { viewModel.onShowErrorsClicked() },
            onHeaderVisibilityChanged = { _, _ -> },
            onLanguageClicked = {
                Log.d("mylogs", "On language changed clicked")
                viewModel.selectLanguage(it)
            },
            onArticleVisible = { viewModel.onArticleVisible(it) }
        )
        recycler.setController(epoxyController)
        // Attaching the tracker lets Epoxy models get visibility callbacks while the list scrolls.
        epoxyVisibilityTracker.attach(recycler)
    }

    private fun renderState(state: AtlasArticlesViewState) {
        Timber.d("ViewState:\n$state")
        // For example, with errors-only mode on, loading finished and an empty list, the start
        // button is hidden and the no-errors label is shown. In full mode, noErrors is never true.
        val noErrors = state.isShowOnlyErrors && state.articles.isEmpty()

        val showStartButton = !state.isLoading && !noErrors
        binding.startTestButton.visibility = showStartButton.toVisibility()

        binding.noErrors.visibility = (!state.isLoading && noErrors).toVisibility()
        // In errors-only mode the button text carries the article count, e.g. 3 articles put "3"
        // into test_start_errors; in full mode the text is left as it is.
        if (!state.isLoading && state.isShowOnlyErrors) {
            binding.startTestButton.text =
                resources.getString(R.string.test_start_errors, state.articles.size.toString())
        }
        epoxyController.renderState(state)
    }

    private fun renderEvent(event: AtlasArticlesViewEvent) {
        // AtlasCardsFailure is the only event handled; its failure is shown in the error dialog.
        when (event) {
            is AtlasArticlesViewEvent.AtlasCardsFailure -> {
                showErrorDialog(event.failure, false, false)
            }
        }
    }

    /**
     * Confirming the error dialog goes back through the view model, the same path as the toolbar
     * back action.
     */
    override fun onDialogResultOk() {
        viewModel.onBackPressed()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    companion object {
        private const val ARGS_SECTION_ID = "sectionId"
        private const val ARGS_SUBSECTION_ID = "subsectionId"
        private const val ARGS_ONLY_ERRORS = "onlyErrors"

        fun newInstance(
            sectionId: String,
            subsectionId: String?,
            onlyErrors: Boolean
        ): Fragment {
            val fragment = AtlasArticlesFragment()
            fragment.arguments = Bundle().apply {
                putString(ARGS_SECTION_ID, sectionId)
                // The subsection key is written only when a value is given, so the lazy reader
                // sees null otherwise.
                subsectionId?.let {
                    putString(ARGS_SUBSECTION_ID, subsectionId)
                }
                putBoolean(ARGS_ONLY_ERRORS, onlyErrors)
            }
            return fragment
        }
    }
}
