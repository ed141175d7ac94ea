/*
 * Shows one section's text questions in an Epoxy list with sticky headers, optionally limited to
 * the user's errors. The section id and errors-only flag come from the arguments set by
 * newInstance. onViewCreated asks the view model to load the questions, then redraws from its
 * state flow and shows dialogs from its event flow. List, toolbar and button actions are passed to
 * the view model, and both back and dialog confirmation go through viewModel.onBackPressed.
 */
package ru.ixtefen.ui.textQuestions.questions

import android.os.Bundle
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

import kotlinx.coroutines.launch

import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentTextQuestionsBinding
import ru.ixtefen.ui.core.BottomPaddingDecoration
import ru.ixtefen.utils.dpToPx
import ru.ixtefen.utils.toVisibility

import timber.log.Timber

@AndroidEntryPoint
class TextQuestionsFragment :
    Hilt_TextQuestionsFragment(R.layout.fragment_text_questions) {

    private val binding by viewBinding(FragmentTextQuestionsBinding::bind)
    private val viewModel by viewModels<TextQuestionsViewModel>()
    /**
     * Assigned in setupRecycler and used by renderState, so it must be set before the first state
     * is rendered.
     */
    private lateinit var epoxyController: TextQuestionsController
    private val epoxyVisibilityTracker = EpoxyVisibilityTracker()
    /**
     * Evaluated on first use and throws if the fragment was not built through newInstance.
     */
    private val sectionId by lazy { arguments?.getString(ARGS_SECTION_ID)
        ?: throw IllegalArgumentException("This fragment needs a section ID") }
    private val isShowOnlyErrors by lazy { arguments?.getBoolean(ARGS_ONLY_ERRORS, false) ?: false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenStarted holds collection until STARTED, which comes after onViewCreated
        // returns, so setupRecycler has already assigned epoxyController.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { viewState ->
                renderState(viewState)
            }
        }

        // flowWithLifecycle stops collecting below STARTED and restarts on return, so error
        // dialogs are not shown while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { viewEvent ->
                    renderEvent(viewEvent)
                }
        }

        // Runs on every view creation, including after recreation.
        viewModel.loadQuestionsFor(sectionId, isShowOnlyErrors, false)

        binding.appToolbar.onBackPressedListener = { onBackPressed() }
        binding.startTestButton.setOnClickListener { viewModel.onStartTestClicked() }

        setupRecycler()
    }

    private fun setupRecycler() {
        binding.questionsRecycler.applyInsetter { type(navigationBars = true) { margin() } }

        // In errors-only mode the list gets no extra bottom padding.
        if (!isShowOnlyErrors) {
            binding.questionsRecycler.addItemDecoration(BottomPaddingDecoration(1, requireContext().dpToPx(20).toInt()))
        }

        binding.questionsRecycler.layoutManager =
            StickyHeaderLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // The fourth callback ignores both arguments; the last one only fires because the
        // visibility tracker is attached below.
        epoxyController = TextQuestionsController(
            requireContext(),
            { viewModel.onToggleAnswersClicked() },
            { viewModel.onShowCardsClicked() },
            { viewModel.onShowErrorsClicked() },
            { _, _ -> },
            { position -> viewModel.onQuestionVisible(position) }
        )

        binding.questionsRecycler.setController(epoxyController)

        epoxyVisibilityTracker.attach(binding.questionsRecycler)
    }

    fun renderState(viewState: TextQuestionsViewState) {
        Timber.d("ViewState:\n$viewState")
        // For example, errors-only mode with zero questions hides the list and button and shows
        // the noErrors view instead.
        val showNoErrors =
            viewState.isShowOnlyErrors && viewState.questions.isEmpty()
        binding.questionsRecycler.visibility = (!showNoErrors).toVisibility()
        // The button stays hidden while loading.
        binding.startTestButton.visibility =
            (!viewState.isLoading && !showNoErrors).toVisibility()
        binding.noErrors.visibility = showNoErrors.toVisibility()

        if (!viewState.isLoading && viewState.isShowOnlyErrors) {
            // With three questions, "3" is the format argument for the errors-start label.
            binding.startTestButton.text = resources.getString(R.string.test_start_errors,
                viewState.questions.size.toString())
        }

        // While the placeholder is shown, the controller is not updated, so the hidden list keeps
        // its previous models.
        if (!showNoErrors) {
            epoxyController.renderState(viewState)
        }
    }

    fun renderEvent(viewEvent: TextQuestionsViewEvent) {
        when (viewEvent) {
            is TextQuestionsViewEvent.TextQuestionsFailure -> showErrorDialog(viewEvent.failure, false, false)
        }
    }

    /**
     * Confirming the error dialog leaves the screen the same way as pressing back.
     */
    override fun onDialogResultOk() = viewModel.onBackPressed()

    override fun onBackPressed() = viewModel.onBackPressed()

    companion object {

        fun newInstance(sectionId: String, onlyErrors: Boolean): Fragment {
            val arguments = Bundle()

            arguments.putString(ARGS_SECTION_ID, sectionId)
            arguments.putBoolean(ARGS_ONLY_ERRORS, onlyErrors)

            val fragment = TextQuestionsFragment()
            fragment.arguments = arguments
            return fragment
        }

        private const val ARGS_SECTION_ID = "sectionId"
        private const val ARGS_ONLY_ERRORS = "onlyErrors"
    }
}
