/*
 * Drives a search screen with a text field, three filter chips and three result lists: study
 * notes, video lessons and atlas articles. Typed text, chip taps, item clicks and scrolling to the
 * end of a list are passed to SearchViewModel. Each emitted UiState re-renders the loading bar,
 * chip selection, hint text and list contents, and each UiEvent either opens VideoActivity or
 * plays audio through the injected AudioPlayer. While the chips are set from state, their check
 * listeners are detached and then reattached, so a rendered selection is not reported back as a
 * new user choice.
 */
package ru.ixtefen.ui.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentSearchBinding
import ru.ixtefen.domain.AtlasArticle
import ru.ixtefen.domain.FilterType
import ru.ixtefen.domain.FilterType.ATLAS_TYPE
import ru.ixtefen.domain.FilterType.STUDY_NOTES_TYPE
import ru.ixtefen.domain.FilterType.VIDEO_TYPE
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.PdfArticle
import ru.ixtefen.domain.VideoLesson
import ru.ixtefen.ui.search.SearchViewModel.UiEvent
import ru.ixtefen.ui.search.SearchViewModel.UiState
import ru.ixtefen.ui.search.adapter.AtlasItemListAdapter
import ru.ixtefen.ui.search.adapter.StudyNotesListAdapter
import ru.ixtefen.ui.search.adapter.VideoLessonListAdapter
import ru.ixtefen.ui.videos.video.VideoActivity
import ru.ixtefen.utils.audio.AudioPlayer
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(R.layout.fragment_search) {

    /**
     * Binds to the fragment's view, so it may only be read while the view exists, between
     * onViewCreated and onDestroyView.
     */
    private val binding: FragmentSearchBinding by viewBinding(FragmentSearchBinding::bind)
    private val viewModel: SearchViewModel by viewModels()

    /**
     * The three adapters are created lazily on first use by the setup functions and live as long
     * as the fragment, not the view; their click callbacks go straight to view-model methods.
     */
    private val studyNotesAdapter by lazy {
        StudyNotesListAdapter(viewModel::onPdfArticleClicked)
    }

    private val videoLessonsAdapter by lazy {
        VideoLessonListAdapter(viewModel::onVideoLessonClicked)
    }

    private val atlasArticlesAdapter by lazy {
        // Takes two callbacks, one for opening an article and one for an audio URL inside an item.
        AtlasItemListAdapter(viewModel::onAtlasArticleClick, viewModel::onAudioUrlClick)
    }

    @Inject
    lateinit var audioPlayer: AudioPlayer

    /**
     * Listeners and adapters are set up before collection starts, so the first rendered state
     * finds every list already attached to its adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
        initContentLists()

        // Every state emission re-renders the whole screen through renderState.
        launchOnStarted {
            viewModel.viewStateFlow.collect { state ->
                renderState(state)
            }
        }

        // Events are collected only while the view is at least STARTED; collection stops below
        // that state and restarts when it is reached again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    renderEvent(event)
                }
        }
    }

    /**
     * Adapters outlive the view, so they are detached before the view goes away and drop their
     * link to the destroyed RecyclerViews.
     */
    override fun onDestroyView() {
        with(binding) {
            studyNotesList.adapter = null
            videoList.adapter = null
            atlasList.adapter = null
        }
        super.onDestroyView()
    }

    /**
     * The setup functions are extensions on FragmentSearchBinding, hence the with(binding)
     * receiver.
     */
    private fun initContentLists() {
        with(binding) {
            setupStudyNotesRecycler()
            setupVideoRecycler()
            setupAtlasItemRecycler()
        }
    }

    private fun FragmentSearchBinding.setupAtlasItemRecycler() {
        atlasList.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }

        atlasList.adapter = atlasArticlesAdapter
        // Every scroll-state change, whether a drag start, settling or going idle, hides the soft
        // keyboard.
        atlasList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeyBoard()
            }
        })

        atlasList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Assumes the list uses a LinearLayoutManager; any other manager makes this cast
                // throw.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // With 20 items, the check passes once index 19 is fully visible and more atlas
                // items are requested. It passes again on every later onScrolled call while that
                // item stays visible. With an empty adapter, 0 - 1 = -1 equals NO_POSITION, so the
                // request is also made.
                if (layoutManager.findLastCompletelyVisibleItemPosition() ==
                    atlasArticlesAdapter.itemCount - 1
                ) {
                    viewModel.loadMoreItems(FilterType.ATLAS_TYPE)
                }
            }
        })
    }

    private fun FragmentSearchBinding.setupVideoRecycler() {
        videoList.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }

        videoList.adapter = videoLessonsAdapter
        // Same keyboard hiding as the atlas list.
        videoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeyBoard()
            }
        })

        // Same end-of-list check as the atlas list, requesting more VIDEO_TYPE items.
        videoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (layoutManager.findLastCompletelyVisibleItemPosition() ==
                    videoLessonsAdapter.itemCount - 1
                ) {
                    viewModel.loadMoreItems(FilterType.VIDEO_TYPE)
                }
            }
        })
    }

    private fun FragmentSearchBinding.setupStudyNotesRecycler() {
        studyNotesList.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }

        studyNotesList.adapter = studyNotesAdapter
        // Same keyboard hiding as the atlas list.
        studyNotesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeyBoard()
            }
        })
        // Same end-of-list check, requesting more STUDY_NOTES_TYPE items.
        studyNotesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (layoutManager.findLastCompletelyVisibleItemPosition() ==
                    studyNotesAdapter.itemCount - 1
                ) {
                    viewModel.loadMoreItems(FilterType.STUDY_NOTES_TYPE)
                }
            }
        })
    }

    private fun initListeners() {
        with(binding) {
            // With single selection and a required selection, a tap can never leave zero or two
            // chips checked, and tapping the checked chip does not uncheck it.
            filterGroup.isSingleSelection = true
            filterGroup.isSelectionRequired = true

            // While the field is focused, cancel clears the text, which sends an empty query
            // through afterTextChanged, and drops focus, which hides the keyboard. Otherwise it
            // acts as back navigation.
            buttonCancel.setOnClickListener {
                if (searchField.hasFocus()) {
                    searchField.setText("")
                    searchField.clearFocus()
                } else {
                    viewModel.onBackPressed()
                }
            }

            // Focus is requested before the focus listener is attached, so this first focus does
            // not go through showKeyBoard.
            searchField.requestFocus()
            searchField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                    // Sends the full current text after every edit, including programmatic setText
                    // calls.
                    viewModel.onSearchInputReceived(text.toString())
                }
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }
            })

            searchField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) showKeyBoard() else hideKeyBoard()
            }

            setupFilterListeners()
        }
    }

    private fun showKeyBoard() =
        with(binding) {
            // Shows the keyboard for searchField with the implicit flag; if the service cast
            // yields null, nothing happens.
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT)
        }

    private fun hideKeyBoard() =
        with(binding) {
            // Hides the keyboard using the field's window token, which works whichever view holds
            // focus in that window.
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(searchField.windowToken, 0)
        }

    /**
     * The first back press only drops focus from a focused field, and the focus listener then
     * hides the keyboard. A press with no focus goes to the view model, and the text is kept.
     */
    override fun onBackPressed() {
        with(binding) {
            if (searchField.hasFocus()) searchField.clearFocus() else viewModel.onBackPressed()
        }
    }

    /**
     * handleLoadingStatus first shows or hides all lists, then each list handler narrows
     * visibility. With isLoading false, VIDEO_TYPE, three videos and five notes, all lists are
     * shown first, then notes and atlas are hidden and only the video list remains.
     */
    private fun renderState(uiState: UiState) {
        handleLoadingStatus(uiState.isLoading)
        handleChipsState(uiState.selectedFilterType)
        handleHintText(uiState.selectedFilterType)
        handleStudyNotesList(uiState.studyNotes, uiState.selectedFilterType, uiState.noDataVisible)
        handleVideoLessonsList(uiState.videoLessons, uiState.selectedFilterType, uiState.noDataVisible)
        handleAtlasItemsList(
            uiState.flashCards,
            uiState.language,
            uiState.selectedFilterType,
            uiState.noDataVisible
        )
    }

    private fun handleLoadingStatus(isLoading: Boolean) {
        with(binding) {
            loadingBar.isVisible = isLoading
            studyNotesList.isVisible = !isLoading
            atlasList.isVisible = !isLoading
            videoList.isGone = isLoading
        }
    }

    private fun handleStudyNotesList(
        studyNotes: List<PdfArticle>,
        selectedFilterType: FilterType,
        isNoDataVisible: Boolean
    ) {
        with(binding) {
            Timber.i("SearchContent. Handle Filtered study notes $studyNotes")
            // Adapters are updated even when their list is hidden, so switching filters shows
            // current data without another load.
            studyNotesAdapter.updateItems(studyNotes)
            studyNotesList.isVisible =
                studyNotes.isNotEmpty() && selectedFilterType == FilterType.STUDY_NOTES_TYPE
            // All three handlers write the same noDataVisible value, so the order they run in does
            // not change the result.
            noFoundResult.isGone = !isNoDataVisible
        }
    }

    private fun handleVideoLessonsList(
        videoLessons: List<VideoLesson>,
        selectedFilterType: FilterType,
        isNoDataVisible: Boolean
    ) {
        with(binding) {
            Timber.i("SearchContent. Handle Filtered video lessons $videoLessons, filter type - $selectedFilterType")
            videoLessonsAdapter.updateItems(videoLessons)
            videoList.isVisible = videoLessons.isNotEmpty() && selectedFilterType == FilterType.VIDEO_TYPE
            noFoundResult.isGone = !isNoDataVisible
        }
    }

    private fun handleAtlasItemsList(
        flashCards: List<AtlasArticle>,
        language: Language,
        selectedFilterType: FilterType,
        isNoDataVisible: Boolean
    ) {
        with(binding) {
            // The atlas adapter also receives the language together with the items.
            atlasArticlesAdapter.updateItems(language, flashCards)
            atlasList.isVisible = flashCards.isNotEmpty() && selectedFilterType == FilterType.ATLAS_TYPE
            noFoundResult.isGone = !isNoDataVisible
        }
    }

    private fun handleHintText(type: FilterType) {
        with(binding) {
            // The when is used as an expression, so it must cover every FilterType value; a new
            // value needs its own hint here.
            searchInput.hint = when (type) {
                FilterType.ATLAS_TYPE -> getString(R.string.search_atlas_hint)
                FilterType.VIDEO_TYPE -> getString(R.string.search_video_hint)
                FilterType.STUDY_NOTES_TYPE -> getString(R.string.search_study_notes_hint)
            }
        }
    }

    private fun handleChipsState(type: FilterType) {
        deselectAllExcept(type)
    }

    /**
     * Listeners are removed before setting isChecked, so rendering a state does not call
     * onFilterSelected again and loop back into the view model. They are reattached afterwards.
     */
    private fun deselectAllExcept(type: FilterType) {
        with(binding) {
            removeAllListeners()
            when (type) {
                ATLAS_TYPE -> {
                    atlasChip.isChecked = true
                    videoChip.isChecked = false
                    studyNoteChip.isChecked = false
                }
                VIDEO_TYPE -> {
                    videoChip.isChecked = true
                    atlasChip.isChecked = false
                    studyNoteChip.isChecked = false
                }
                STUDY_NOTES_TYPE -> {
                    studyNoteChip.isChecked = true
                    atlasChip.isChecked = false
                    videoChip.isChecked = false
                }
            }
            setupFilterListeners()
        }
    }

    private fun FragmentSearchBinding.setupFilterListeners() {
        // Only checking a chip reports its type; unchecking is ignored.
        atlasChip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.onFilterSelected(ATLAS_TYPE)
        }

        videoChip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.onFilterSelected(VIDEO_TYPE)
        }

        studyNoteChip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) viewModel.onFilterSelected(STUDY_NOTES_TYPE)
        }
    }

    private fun removeAllListeners() {
        with(binding) {
            atlasChip.setOnCheckedChangeListener(null)
            videoChip.setOnCheckedChangeListener(null)
            studyNoteChip.setOnCheckedChangeListener(null)
        }
    }

    /**
     * Video lessons open in a separate activity, and audio plays in place. Both failure events are
     * received but cause no visible change.
     */
    private fun renderEvent(event: UiEvent) {
        when (event) {
            is UiEvent.PlayVideoLesson ->
                startActivity(
                    VideoActivity.createIntent(
                        requireContext(),
                        event.lessonId,
                        event.vimeoVideoId,
                        event.youtubeVideoId
                    )
                )

            is UiEvent.PlayAudio -> audioPlayer.playAudio(event.url)

            is UiEvent.VideoLessonsFailure -> { }

            is UiEvent.ArticlesFailure -> { }
        }
    }

    companion object {
        /**
         * Takes no arguments; any initial state comes from the view model.
         */
        fun newInstance(): SearchFragment = SearchFragment()
    }
}
