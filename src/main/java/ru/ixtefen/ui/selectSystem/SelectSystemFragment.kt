/*
 * Shows the anatomy systems as a selectable list and hands taps and the start button to the view
 * model. onViewCreated wires the listeners and insets, then collects the view model's state; each
 * emission goes through renderState, which rebuilds the list, the loading overlay and any error
 * dialog.
 */
package ru.ixtefen.ui.selectSystem

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentSelectSystemBinding
import ru.ixtefen.ui.selectSystem.epoxyModel.AnatomySystemModelModel_
import ru.ixtefen.utils.toVisibility

@AndroidEntryPoint
class SelectSystemFragment : Hilt_SelectSystemFragment(R.layout.fragment_select_system) {

    /**
     * Missing arguments or a missing key both give false, so the start button stays hidden unless
     * the fragment was built with newInstance(true).
     */
    private val isOnboarding by lazy {
        arguments?.getBoolean(
            ARGS_IS_ONBOARDING,
        ) ?: false
    }

    private val binding by viewBinding(FragmentSelectSystemBinding::bind)

    internal val viewModel: SelectSystemViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.startButton.visibility = isOnboarding.toVisibility()

        binding.startButton.setOnClickListener {
            viewModel.setSelectedAnatomySystem()
        }

        binding.title.applyInsetter {
            type(statusBars = true) { margin() }
        }
        binding.startButton.applyInsetter {
            type(navigationBars = true) { margin() }
        }

        // launchWhenStarted suspends collection while the view is below STARTED and ends it with
        // the view lifecycle, so binding is only touched while the view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { renderState(it) }
        }
    }

    internal fun renderState(state: SelectSystemViewState) {
        // Start is enabled only once a system is selected; a null id means nothing is chosen.
        binding.startButton.isEnabled = state.selectedSystemId != null
        binding.systemsRecycler.withModels {
            state.anatomySystems.forEach {
                add(
                    AnatomySystemModelModel_().apply {
                        // The model id is the system id, so Epoxy matches rows by system from one
                        // emission to the next.
                        id(it.id)
                        systemId(it.id)
                        title(it.getName(state.language))
                        isSelected(it.id == state.selectedSystemId)
                        clickListener { model, _, _, _ ->
                            viewModel.toggleAnatomySystem(model.systemId())
                        }
                    }
                )
            }
        }

        binding.loading.loadingLayout.visibility = state.loading.toVisibility()
        // show error dialog
        state.failure?.let {
            // Runs on every state whose failure is non-null, passing whether systems are already
            // shown and whether a retry is allowed.
            showErrorDialog(
                it,
                state.anatomySystems.isNotEmpty(),
                state.canRetry,
            )
        }
    }

    override fun onDialogResultRetry() {
        viewModel.retry()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    companion object {
        private const val ARGS_IS_ONBOARDING = "ARGS_IS_ONBOARDING"
        fun newInstance(isOnboarding: Boolean): Fragment {
            return SelectSystemFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARGS_IS_ONBOARDING, isOnboarding)
                }
            }
        }
    }
}
