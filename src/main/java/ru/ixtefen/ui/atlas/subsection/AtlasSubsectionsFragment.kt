/*
 * Shows the subsections of one atlas section, whose ID comes from the fragment arguments set by
 * newInstance. On view creation it starts collecting the view model's state and event flows, asks
 * the view model to load that section, and builds the Epoxy list. Each state updates the loading
 * shade and the list controller, and failure events open an error dialog. List clicks, back
 * presses and dialog confirmation are all forwarded to the view model.
 */
package ru.ixtefen.ui.atlas.subsection

import android.os.Bundle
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
import ru.ixtefen.databinding.FragmentAtlasSubsectionBinding
import ru.ixtefen.utils.AnimationConstants
import ru.ixtefen.utils.showOrHideWithFade
import timber.log.Timber

@AndroidEntryPoint
class AtlasSubsectionsFragment : Hilt_AtlasSubsectionsFragment(R.layout.fragment_atlas_subsection) {

	private val binding by viewBinding(FragmentAtlasSubsectionBinding::bind)

	private val viewModel: AtlasSubsectionsViewModel by viewModels()

	private val epoxyVisibilityTracker = EpoxyVisibilityTracker()
	/**
	 * Assigned in setupRecycler; renderState relies on it, which works because state collection
	 * waits for STARTED, and that comes after onViewCreated.
	 */
	private lateinit var epoxyController: AtlasSubsectionsController

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Collection pauses while the view is below STARTED and resumes afterwards.
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			viewModel.viewStateFlow.collect(::renderState)
		}

		// flowWithLifecycle cancels collection below STARTED and restarts it on each return, so
		// events are not handled while the view is stopped.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.viewEventFlow
				.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
				.collect(::renderEvent)
		}

		// Reading sectionId here throws if the arguments lack it.
		viewModel.loadSubsectionsFor(sectionId)

		binding.appToolbar.onBackPressedListener = ::onBackPressed
		binding.appToolbar.setTitle(resources.getString(R.string.atlas))

		setupRecycler()
	}

	/**
	 * Confirming the dialog acts the same as pressing back.
	 */
	override fun onDialogResultOk() {
		viewModel.onBackPressed()
	}

	override fun onBackPressed() {
		viewModel.onBackPressed()
	}

	private fun setupRecycler() {
		binding.subsectionsRecycler.applyInsetter {
			type(navigationBars = true) {
				margin()
			}
		}
		binding.subsectionsRecycler.layoutManager = StickyHeaderLinearLayoutManager(requireContext())
		// onTestClicked gets true to start the test and false to show errors. Header visibility
		// changes are ignored.
		epoxyController = AtlasSubsectionsController(
			onSubsectionClicked = { subsectionId -> viewModel.onSubsectionClicked(subsectionId) },
			onSubsectionArticleClicked = { sectionId, subsectionId ->
				viewModel.onSubsectionArticleClicked(sectionId, subsectionId)
			},
			onTestClicked = { start ->
				if (start) viewModel.onStartTestClicked() else viewModel.onShowErrorsClicked()
			},
			onHeaderVisibilityChanged = { _, _ -> },
			onLanguageClicked = { language -> viewModel.selectLanguage(language) }
		)
		binding.subsectionsRecycler.setController(epoxyController)
		// The tracker is attached after the controller is set on the recycler.
		epoxyVisibilityTracker.attach(binding.subsectionsRecycler)
	}

	private fun renderState(state: AtlasSubsectionsViewState) {
		Timber.d("ViewState:\n$state")
		binding.loadingShade.showOrHideWithFade(state.isLoading, AnimationConstants.durationLoadingShade, AnimationConstants.delayLoadingShade)
		epoxyController.renderState(state)
	}

	private fun renderEvent(event: AtlasSubsectionsViewEvent) {
		when (event) {
			is AtlasSubsectionsViewEvent.AtlasSubsectionsFailure -> {
				showErrorDialog(event.failure, false, false)
			}
		}
	}

	/**
	 * Resolved lazily on first use, which is in onViewCreated. Null arguments or a missing key
	 * raise IllegalArgumentException.
	 */
	private val sectionId: String by lazy {
		arguments?.getString(ARGS_SECTION_ID) ?: throw IllegalArgumentException("This fragment needs a section ID")
	}

	companion object {

		private const val ARGS_SECTION_ID = "subsectionId"

		/**
		 * Puts the section ID into the arguments bundle under ARGS_SECTION_ID, where sectionId
		 * reads it.
		 */
		fun newInstance(sectionId: String): Fragment {
			return AtlasSubsectionsFragment().apply {
				arguments = Bundle().apply { putString(ARGS_SECTION_ID, sectionId) }
			}
		}
	}
}
