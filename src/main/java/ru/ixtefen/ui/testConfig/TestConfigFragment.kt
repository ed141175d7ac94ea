/*
 * Shows a test configuration screen driven by a view model. The fragment reads an init-info parcel
 * from its arguments, passes it to the view model's loadData, and renders whatever the view model
 * emits. View states go to renderState, which fades the loading shade and hands the config to an
 * Epoxy controller that builds the list. One-off events go to renderEvent, which shows an error
 * dialog. Config edits, the start button and back presses go back to the view model, and the push
 * help callback opens a dialog.
 */
package ru.ixtefen.ui.testConfig

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentTestConfigBinding
import ru.ixtefen.ui.core.BottomPaddingDecoration
import ru.ixtefen.utils.AnimationConstants
import ru.ixtefen.utils.dpToPx
import ru.ixtefen.utils.showOrHideWithFade
import timber.log.Timber

@AndroidEntryPoint
class TestConfigFragment: Hilt_TestConfigFragment(R.layout.fragment_test_config) {

    //<editor-fold desc="State">
    private val binding by viewBinding(FragmentTestConfigBinding::bind)
    private val viewModel: TestConfigViewModel by viewModels()

    /**
     * Lazy, so the arguments are read on first access in onViewCreated; a fragment built without
     * newInstance has no such argument and throws here.
     */
    private val initInfo by lazy {
        arguments?.getParcelable<TestConfigInitInfo>(ARGS_INIT_INFO)
            ?: throw IllegalArgumentException("This fragment requires the init info")
    }
    /**
     * Assigned in setupRecycler and read in renderState; reading it before setupRecycler has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var epoxyController: TestConfigController
    private val epoxyVisibilityTracker = EpoxyVisibilityTracker()
    //</editor-fold>

    //<editor-fold desc="Lifecycle methods">
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The block is suspended until the view lifecycle reaches STARTED, which comes after
        // onViewCreated returns, so epoxyController is already set when renderState first runs.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect {
                renderState(it)
            }
        }

        // flowWithLifecycle stops collecting when the view drops below STARTED and resubscribes
        // when it starts again, so events are not handled while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    renderEvent(it)
                }
        }

        binding.appToolbar.onBackPressedListener = { onBackPressed() }

        setupRecycler()

        binding.startButton.setOnClickListener { viewModel.onStartTestClicked() }

        // Runs on every view creation, so a view recreated from the back stack calls loadData
        // again with the same init info.
        viewModel.loadData(initInfo)
    }

    private fun setupRecycler() {
        binding.recycler.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }
        binding.recycler.layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        // Config edits go straight to the view model, the second callback opens the push help
        // dialog, and the trailing two-argument callback ignores both values and does nothing.
        epoxyController = TestConfigController(
            requireContext(),
            { newConfig -> viewModel.onConfigChanged(newConfig) },
            { showHowPushWork() }
        ) { _, _ -> }


        // Each decoration gets a first argument (0 to 9, with no 3) and a padding converted from
        // dp to pixels and truncated by toInt; for example, dpToPx(96) on a screen with density 2
        // gives 192.
        binding.recycler.addItemDecoration(BottomPaddingDecoration(0, requireContext().dpToPx(8).toInt()))
        binding.recycler.addItemDecoration(BottomPaddingDecoration(1, requireContext().dpToPx(4).toInt()))
        binding.recycler.addItemDecoration(BottomPaddingDecoration(2, requireContext().dpToPx(16).toInt()))
        binding.recycler.addItemDecoration(BottomPaddingDecoration(4, requireContext().dpToPx(8).toInt()))
        binding.recycler.addItemDecoration(BottomPaddingDecoration(5, requireContext().dpToPx(8).toInt()))
        binding.recycler.addItemDecoration(BottomPaddingDecoration(6, requireContext().dpToPx(32).toInt()))
        binding.recycler.addItemDecoration(BottomPaddingDecoration(7, requireContext().dpToPx(16).toInt()))
        binding.recycler.addItemDecoration(BottomPaddingDecoration(8, requireContext().dpToPx(8).toInt()))
        binding.recycler.addItemDecoration(BottomPaddingDecoration(9, requireContext().dpToPx(96).toInt()))

        // The controller is attached only after the layout manager and decorations are set, and
        // the visibility tracker is attached last.
        binding.recycler.setController(epoxyController)
        epoxyVisibilityTracker.attach(binding.recycler)
    }

    private fun renderState(state: TestConfigViewState) {
        Timber.d("ViewState:\n$state")
        Log.d("mylogs", "Rendering test config with language = ${state.config.language}")

        binding.loadingShade.run {
            showOrHideWithFade(state.isLoading, AnimationConstants.durationLoadingShade, AnimationConstants.delayLoadingShade)
        }

        // Only the config reaches the list; isLoading is used only for the shade above.
        epoxyController.renderState(state.config)
    }

    private fun renderEvent(event: TestConfigViewEvent) {
        when (event) {
            is TestConfigViewEvent.TestConfigFailure -> showErrorDialog(event.failure, false, false)
        }
    }

    private fun showHowPushWork() {
        showDialog(
            getString(R.string.test_config_header_push_how_desc),
            getString(R.string.test_config_header_push_how),
            false,
            false,
            false
        )
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
    //</editor-fold>

    companion object {

        private const val ARGS_INIT_INFO = "initInfo"

        /**
         * Stores the info under ARGS_INIT_INFO, which is the key initInfo later reads.
         */
        fun newInstance(info: TestConfigInitInfo): Fragment {
            return TestConfigFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_INIT_INFO, info)
                }
            }
        }
    }
}
