/*
 * Shows a list of languages, lets the user pick one and confirm it with a Continue button whose
 * enabled state and opacity follow whether a language is chosen. newInstance stores a serializable
 * navigation case in the arguments, and the view model is built from that case through an injected
 * factory. View state refreshes the adapter and button, while events are collected only while the
 * view is started. Adapter clicks go to setLanguageSelected, and the button calls
 * confirmUserLanguage.
 */
package ru.ixtefen.ui.languages

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentLanguageSelectBinding
import ru.ixtefen.ui.languages.model.LanguageSelectionNavigation

@AndroidEntryPoint
class LanguageSelectFragment : Hilt_LanguageSelectFragment(R.layout.fragment_language_select) {
    @Inject
    lateinit var viewModelFactory: LanguageSelectViewModel.Factory

    private val binding: FragmentLanguageSelectBinding by viewBinding()
    private val viewModel: LanguageSelectViewModel by viewModels {
        // navigationCase is read lazily from the arguments, so they must be set before the view
        // model is first used; the cast throws if the argument is absent.
        LanguageSelectViewModel.provideFactory(navigationCase, viewModelFactory)
    }

    private val languagesAdapter by lazy {
        LanguagesAdapter(requireContext(), null, emptyList()) { viewModel.setLanguageSelected(it) }
    }
    private val navigationCase by lazy { arguments?.getSerializable(ARGS_NAVIGATION_CASE) as LanguageSelectionNavigation }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // State collection is bound to the view's lifecycle and runs only while it is at least
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow.collect { renderState(it) }
        }
        // Events are collected only while the view is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { renderEvent(it) }
        }

        // The button starts disabled until a state with a current language or a LanguageSelected
        // event arrives.
        setButtonAvailability(isActive = false)
        setupRecycler()
        setupListeners()
    }

    /**
     * Empty override: this fragment takes no action on back press.
     */
    override fun onBackPressed() {
        // disabled
    }

    private fun setupListeners() {
        binding.buttonContinue.setOnClickListener {
            viewModel.confirmUserLanguage()
        }
    }

    private fun setupRecycler() {
        binding.languagesRecycler.adapter = languagesAdapter
    }

    private fun renderState(viewState: LanguageSelectViewState) {
        with(viewState) {
            languagesAdapter.updateLanguagesList(currentLanguage, languagesList)
            setButtonAvailability(isActive = currentLanguage != null)

            // While loading, the button is forced to disabled at 0.5 alpha whatever the selection,
            // overriding the line above; otherwise it repeats that rule.
            binding.loading.loadingLayout.isVisible = isLoading
            if (isLoading) {
                binding.buttonContinue.apply {
                    isEnabled = false
                    alpha = 0.5f
                }
            } else {
                binding.buttonContinue.apply {
                    isEnabled = viewState.currentLanguage != null
                    alpha = if (viewState.currentLanguage != null) 1f else 0.5f
                }
            }
        }
    }

    private fun renderEvent(event: LanguageSelectViewEvent) {
        // LanguageSelected enables the button at once, before the next state reaches renderState.
        when (event) {
            is LanguageSelectViewEvent.LanguageSelected -> setButtonAvailability(isActive = true)
            else -> Unit
        }
    }

    private fun setButtonAvailability(isActive: Boolean) {
        binding.buttonContinue.apply {
            isEnabled = isActive
            alpha = if (isActive) 1f else 0.5f
        }
    }

    companion object {
        private const val ARGS_NAVIGATION_CASE = "ARGS_NAVIGATION_CASE"
        /**
         * Use this factory so the navigation case argument is always present.
         */
        fun newInstance(navigationCase: LanguageSelectionNavigation): LanguageSelectFragment =
            LanguageSelectFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_NAVIGATION_CASE, navigationCase)
                }
            }
    }
}
