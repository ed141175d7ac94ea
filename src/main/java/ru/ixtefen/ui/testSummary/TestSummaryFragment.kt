/*
 * Shows the summary screen after a test: the fragment reads a TestResult from its arguments,
 * passes it to the view model's loadData, and renders the view-state and one-off event flows it
 * collects while the view is started. Button taps and back presses go to the view model, which
 * makes the navigation decisions. Each state fills up to three progress rows; system and section
 * rows are written only when their total is positive, and the subsection row depends on a non-null
 * title.
 */
package ru.ixtefen.ui.testSummary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentTestSummaryBinding
import ru.ixtefen.utils.toVisibility
import timber.log.Timber

@AndroidEntryPoint
class TestSummaryFragment : Hilt_TestSummaryFragment(R.layout.fragment_test_summary) {

    companion object {
        private const val ARGS_TEST_RESULT = "testResult"

        /**
         * Create the fragment through this factory, because testResult is read from these
         * arguments and a fragment built without them throws IllegalArgumentException in
         * onViewCreated.
         */
        fun newInstance(testResult: TestResult): Fragment {
            val fragment = TestSummaryFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARGS_TEST_RESULT, testResult)
            }
            return fragment
        }
    }

    private val binding by viewBinding(FragmentTestSummaryBinding::bind)
    private val viewModel: TestSummaryViewModel by viewModels()
    /**
     * Lazy, so the Bundle is unpacked once, on first use in onViewCreated.
     */
    private val testResult: TestResult by lazy { arguments?.getParcelable<TestResult>(ARGS_TEST_RESULT) ?: throw IllegalArgumentException("This fragment requires a test result") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Common logic
        binding.nextButton.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }

        // Collection is tied to the view's lifecycle scope, so it ends with the view, and
        // launchWhenStarted pauses it while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { renderState(it) }
        }

        // flowWithLifecycle cancels collection below STARTED and restarts it on return, so events
        // are not handled while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { renderEvent(it) }
        }

        // Custom logic
        viewModel.loadData(testResult)

        // The next button does the same as a system back press.
        binding.nextButton.setOnClickListener {
            viewModel.onBackPressed()
        }

        binding.testSummary.onErrorClicked = {
            viewModel.onMyErrorsClicked()
        }

        binding.testSummary.onStartClicked = {
            viewModel.onStartOverClicked()
        }
    }

    fun renderState(state: TestSummaryViewState) {
        Timber.d("ViewState:\n$state")
        binding.title.text = state.title
        // Result
        binding.testSummary.setProgress(
            state.testResult.first,
            state.testResult.second,
            state.testResult.third
        )
        // System progress
        if (state.systemProgress.third > 0) {
            //  Show the system section
            binding.systemTitle.text = state.systemTitle
            binding.systemProgressBar.total = state.systemProgress.third
            binding.systemProgressBar.setProgress(state.systemProgress.first, state.systemProgress.second)
            // The share is computed as a float and then truncated, so first 7 of total 9 gives
            // 77.7 and shows 77%; the total > 0 check above prevents division by zero.
            binding.systemProgressPercent.text = "${(state.systemProgress.first.toFloat() / state.systemProgress.third * 100).toInt()}%"
        }
        // Section progress
        if (state.sectionProgress.third > 0) {
            //  Show the section
            binding.sectionTitle.text = state.sectionTitle
            binding.sectionProgressBar.total = state.sectionProgress.third
            binding.sectionProgressBar.setProgress(state.sectionProgress.first, state.sectionProgress.second)
            binding.sectionProgressPercent.text = "${(state.sectionProgress.first.toFloat() / state.sectionProgress.third * 100).toInt()}%"
        }
        // Subsection progress
        state.subsectionTitle?.let {
            // Show the subsection
            binding.subsectionTitle.text = state.subsectionTitle
            // This expects subsectionProgress to be set whenever subsectionTitle is, or it throws;
            // after !! the later uses in this block are smart-cast to non-null.
            binding.subsectionProgressBar.total = state.subsectionProgress!!.third
            binding.subsectionProgressBar.setProgress(state.subsectionProgress.first, state.subsectionProgress.second)
            binding.subsectionProgressPercent.text = "${(state.subsectionProgress.first.toFloat() / state.subsectionProgress.third * 100).toInt()}%"
        }
        // Visibility is reset on every render, so the subsection row hides again once a later
        // state has a null title.
        val visibility = state.subsectionTitle != null
        binding.subsectionTitle.visibility = visibility.toVisibility()
        binding.subsectionProgressBar.visibility = visibility.toVisibility()
        binding.subsectionProgressPercent.visibility = visibility.toVisibility()
    }

    /**
     * The when is an expression over the event type, so each new TestSummaryViewEvent subtype
     * needs a branch here.
     */
    fun renderEvent(event: TestSummaryViewEvent) = when (event) {
        is TestSummaryViewEvent.TestSummaryFailure -> showErrorDialog(event.failure, false, false)
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
