/*
 * Runs one test session on screen: it reads its TestConfig from the fragment arguments and lists
 * the test in an Epoxy-driven RecyclerView. Taps on answers, the next button, atlas images and
 * close are passed to TestViewModel. The view model sends back view states, which toggle the
 * loading overlay and next button before going to TestController, and one-off events, which show
 * an error dialog or vibrate. Data is loaded only when the view model reports none yet, so a
 * recreated view reuses existing state.
 */
package ru.ixtefen.ui.test

import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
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
import ru.ixtefen.databinding.FragmentTestBinding
import ru.ixtefen.ui.core.BaseFragment
import ru.ixtefen.ui.core.BottomPaddingDecoration
import ru.ixtefen.ui.core.getThemeColorStateList
import ru.ixtefen.ui.testConfig.TestConfig
import ru.ixtefen.utils.dpToPx
import ru.ixtefen.utils.toVisibility
import timber.log.Timber

@AndroidEntryPoint
class TestFragment : Hilt_TestFragment(R.layout.fragment_test) {

  companion object {
    private const val ARGS_TEST_CONFIG = "testConfig"

    /**
     * The config goes into the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    fun newInstance(testConfig: TestConfig): Fragment {
      val fragment = TestFragment()
      fragment.arguments = Bundle().apply {
        putParcelable(ARGS_TEST_CONFIG, testConfig)
      }
      return fragment
    }
  }

  private val binding by viewBinding(FragmentTestBinding::bind)
  private val viewModel by viewModels<TestViewModel>()

  private lateinit var epoxyController: TestController

  private val epoxyVisibilityTracker = EpoxyVisibilityTracker()

  /**
   * Lazy, so the argument is only read, and a missing one only throws, when loadData first needs
   * it.
   */
  private val testConfig: TestConfig by lazy {
    arguments?.getParcelable<TestConfig>(ARGS_TEST_CONFIG)
        ?: throw IllegalArgumentException("This fragment requires the testConfig parameter")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The view lifecycle is not yet STARTED here, so collection begins after setupRecycler has set
    // the lateinit epoxyController that renderState uses.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.viewStateFlow.collect(::renderState)
    }

    // flowWithLifecycle cancels collection when the view drops below STARTED and restarts it on
    // return, so events are not handled while the view is stopped.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.viewEventFlow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(::renderEvent)
    }

    setupRecycler()

    binding.nextButton.setOnClickListener {
      viewModel.onNextQuestionClicked()
    }

    // The view model outlives view recreation, so without this check a rotation would reload the
    // test.
    if (!viewModel.isDataLoaded()) {
      viewModel.loadData(testConfig)
    }
  }

  private fun setupRecycler() = with(binding) {
    recycler.applyInsetter {
      type(navigationBars = true) {
        margin()
      }
    }

    val context = requireContext()
    // 100dp of bottom padding keeps the last items from being hidden under the next button.
    val nextButtonHeight = context.dpToPx(100).toInt()

    binding.recycler.addItemDecoration(BottomPaddingDecoration(2, nextButtonHeight))
    binding.recycler.layoutManager = StickyHeaderLinearLayoutManager(context, RecyclerView.VERTICAL, false)

    epoxyController = TestController(
      context = context,
      onCloseClicked = { showCancelTestDialog() },
      onAnswerClicked = { viewModel.onAnswerClicked(it) },
      onMyAnswerCorrectClicked = { viewModel.onMyAnswerCorrectClicked() },
      onAtlasImageClicked = { viewModel.onAtlasImageClicked(it) },
      onHeaderVisibilityChanged = { _, _ -> }
    )

    binding.recycler.setController(epoxyController)
    epoxyVisibilityTracker.attach(binding.recycler)
  }

  private fun renderState(state: TestViewState) {
    Timber.d("ViewState:\n$state")
    binding.loading.loadingLayout.visibility = state.isLoading.toVisibility()
    renderNextButton(state)
    Log.d("mylogs", "Test render state " + state.questions)
    epoxyController.renderState(state)
  }

  /**
   * The button shows only once at least one answer is selected.
   */
  private fun renderNextButton(state: TestViewState) = with(binding.nextButton) {
    visibility = state.selectedAnswers.isNotEmpty().toVisibility()
    // Only an answeredCorrectly of exactly false gives the secondary tint; both null and true give
    // the primary one.
    backgroundTintList = requireContext().getThemeColorStateList(
      if (state.answeredCorrectly == false)
        R.attr.colorSecondary
      else
        R.attr.colorPrimary
    )
  }

  private fun renderEvent(event: TestViewEvent) {
    when (event) {
      is TestViewEvent.TestFailure -> showErrorDialog(event.failure, false, false)
      is TestViewEvent.VibrateOnAnswer -> vibrateOnAnswer(event.wrongAnswer)
    }
  }

  private fun showCancelTestDialog() {
    val message = getString(R.string.test_exit_confirmation)
    showDialog(message = message, canCancel = true)
  }

  override fun onBackPressed() = showCancelTestDialog()

  /**
   * Confirming the exit dialog opened by showCancelTestDialog, whether from the close item or
   * back, ends the test through the view model.
   */
  override fun onDialogResultOk() {
    viewModel.onExitTest()
  }

  private fun vibrateOnAnswer(wrongAnswer: Boolean) {
    // Waveform timings are in milliseconds, starting with a 0 delay: a wrong answer gives three
    // 70ms pulses with 30ms gaps, and a correct one gives two 150ms pulses with an 80ms gap.
    val vibrationEffect = if (wrongAnswer)
      longArrayOf(0, 70, 30, 70, 30, 70)
    else
      longArrayOf(0, 150, 80, 150)

    // The -1 repeat index plays the pattern once, and a missing vibrator service skips vibration
    // silently.
    ContextCompat.getSystemService(requireContext(), Vibrator::class.java)
      ?.vibrate(VibrationEffect.createWaveform(vibrationEffect, -1))
  }
}
