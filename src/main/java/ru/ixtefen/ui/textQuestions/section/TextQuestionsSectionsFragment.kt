/*
 * Shows a list of text-question sections in an Epoxy RecyclerView with sticky headers, driven by a
 * view model. When the view is created, it collects view state and view events. State toggles a
 * loading shade and is passed to the Epoxy controller. Failure events open an error dialog.
 * Section clicks, back presses and dialog confirmation all go to the view model.
 */
package ru.ixtefen.ui.textQuestions.section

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
import ru.ixtefen.databinding.FragmentAtlasSubsectionBinding
import ru.ixtefen.utils.AnimationConstants
import ru.ixtefen.utils.showOrHideWithFade
import timber.log.Timber

@AndroidEntryPoint
class TextQuestionsSectionsFragment : Hilt_TextQuestionsSectionsFragment(R.layout.fragment_atlas_subsection) {
  companion object {
    /**
     * @return новый экземпляр [TextQuestionsSectionsFragment]
     */
    fun newInstance(): Fragment = TextQuestionsSectionsFragment()
  }

  private val binding by viewBinding(FragmentAtlasSubsectionBinding::bind)
  private val viewModel: TextQuestionsSectionsViewModel by viewModels()

  /**
   * Created once per fragment instance and attached to the current recycler in setupRecycler.
   */
  private val epoxyVisibilityTracker = EpoxyVisibilityTracker()
  /**
   * Set only in setupRecycler, so reading it any earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var epoxyController: TextQuestionsSectionsController

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view lifecycle is only CREATED during onViewCreated, so this body first runs after
    // setupRecycler has set epoxyController. Below STARTED the collector is suspended, not
    // cancelled.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.viewStateFlow.collect(::renderState)
    }
    // Events are collected on the view lifecycle, so each view gets a single collector. Collection
    // pauses below STARTED and restarts each time the fragment is started again.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.viewEventFlow
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect(::renderEvent)
    }

    binding.appToolbar.onBackPressedListener = this::onBackPressed

    setupRecycler()
  }

  private fun setupRecycler() {
    // Adds the navigation bar inset as a margin so the last rows are not drawn under the system
    // bar.
    binding.subsectionsRecycler.applyInsetter {
      type(navigationBars = true) {
        margin()
      }
    }
    binding.subsectionsRecycler.layoutManager =
      StickyHeaderLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    epoxyController = TextQuestionsSectionsController(
      context = requireContext(),
      onSectionClicked = viewModel::onSectionClicked,
      onHeaderVisibilityChanged = { _, _ -> }
    )
    binding.subsectionsRecycler.setController(epoxyController)
    epoxyVisibilityTracker.attach(binding.subsectionsRecycler)
  }

  /**
   * Отрисовывает view, исходя из переданного [TextQuestionsSectionsViewState].
   *
   * @param viewState текущее состояние view.
   */
  private fun renderState(viewState: TextQuestionsSectionsViewState) {
    Timber.d("ViewState:\n$viewState")

    // Fades the shade in while isLoading is true and out otherwise, using the shared timing
    // constants.
    binding.loadingShade.showOrHideWithFade(viewState.isLoading, AnimationConstants.durationLoadingShade, AnimationConstants.delayLoadingShade)
    epoxyController.renderState(viewState)
  }

  /**
   * Обрабатывает [TextQuestionsSectionsViewEvent].
   *
   * @param viewEvent текущее событие.
   */
  private fun renderEvent(viewEvent: TextQuestionsSectionsViewEvent) {
    when (viewEvent) {
      is TextQuestionsSectionsViewEvent.TextQuestionsSectionsFailure ->
        showErrorDialog(viewEvent.failure, false, false)
    }
  }

  /**
   * Confirming the error dialog takes the same view-model path as the back button.
   */
  override fun onDialogResultOk() = viewModel.onBackPressed()

  override fun onBackPressed() {
    viewModel.onBackPressed()
  }
}
