/*
 * Drives a search screen that looks up flash cards, video lessons or study notes page by page for
 * the typed input and the selected filter, and turns taps on results into navigation or one-shot
 * UI events. The filter and the input are two state flows combined in init, so a change to either
 * starts a search for the selected type, and loadMoreItems reruns that search to fetch the next
 * page. Each search cancels and joins the previous job, keeps its own page counter and appends the
 * new page to the matching list in the published UiState. onSearchInputReceived resets the
 * counters and lists before storing the new input, so a new query starts from page zero with empty
 * lists.
 */
package ru.ixtefen.ui.search

import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import ru.ixtefen.Screens
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.AtlasArticle
import ru.ixtefen.domain.FilterType
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.PdfArticle
import ru.ixtefen.domain.VideoLesson
import ru.ixtefen.ui.atlas.articles.analytics.PlayAudioAnalyticsEvent
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.pdfviewscreen.analytics.PdfArticleTappedAnalyticsEvent
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.search.GetFilteredContentByTypeUseCase
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

/**
 * The injected dispatcher runs only the three search coroutines. The click handlers launch on
 * viewModelScope's own dispatcher.
 */
class SearchViewModel @Inject constructor(
    private val router: Router,
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val getFilteredContentByTypeUseCase: GetFilteredContentByTypeUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val dispatcher: CoroutineDispatcher,
    private val userPreferencesRepository: UserPreferencesRepository,
) : BaseViewModel<SearchViewModel.UiState, SearchViewModel.UiEvent>(
    initialState = UiState()
) {

    /**
     * noDataVisible becomes true only when the first page of a search comes back empty. language
     * is written only when flash cards are published, so the other result types leave it at its
     * previous value.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val currentInput: String = "",
        val language: Language = Language.ENGLISH,
        val selectedFilterType: FilterType = FilterType.ATLAS_TYPE,
        val studyNotes: List<PdfArticle> = listOf(),
        val videoLessons: List<VideoLesson> = listOf(),
        val flashCards: List<AtlasArticle> = listOf(),
        val noDataVisible: Boolean = false
    )

    /**
     * ArticlesFailure reports failures from the flash card search, the study notes search and PDF
     * taps. VideoLessonsFailure reports failures from the video search and video taps.
     */
    sealed interface UiEvent {
        data class PlayAudio(val url: String) : UiEvent

        data class ArticlesFailure(val failure: Failure? = null) : UiEvent

        data class VideoLessonsFailure(val failure: Failure? = null) : UiEvent

        data class PlayVideoLesson(
            val lessonId: String,
            val vimeoVideoId: String?,
            val youtubeVideoId: String?
        ) : UiEvent
    }

    /**
     * The preference is read once, on the first published flash card result. Later changes to it
     * are not seen by this instance.
     */
    private val language: Language by lazy {
        userPreferencesRepository.userLanguage
    }

    /**
     * Each counter is the index of the next page to request for its type, and skip is counter
     * times PAGE_SIZE. For example, after two non-empty pages the counter is 2, so the next
     * request skips two pages of results.
     */
    private var currentFlashCardsPage = 0
    private var currentStudyNotesPage = 0
    private var currentVideosPage = 0

    /**
     * All three result types share this job, so starting a search of one type cancels a running
     * search of another type.
     */
    private var searchJob: Job? = null

    /**
     * This starts at ATLAS_TYPE to match the UiState default. StateFlow drops values equal to the
     * current one, so setting the same filter or input again causes no new emission.
     */
    private val selectedFilterType = MutableStateFlow(FilterType.ATLAS_TYPE)
    private val searchInput = MutableStateFlow("")

    init {
        // Runs the search for the selected filter whenever the filter or the input changes
        combine(selectedFilterType, searchInput) { filterType, query ->
            when (filterType) {
                // The first emission pairs ATLAS_TYPE with the empty input. The length check in
                // each search turns that into a no-op.
                FilterType.ATLAS_TYPE -> searchFlashCardsByFilter(query)

                FilterType.VIDEO_TYPE -> searchVideosByFilter(query)

                FilterType.STUDY_NOTES_TYPE -> searchStudyNotesByFilter(query)

                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * This reuses the current input and that type's page counter, so it requests the next page and
     * appends it. The type comes from the caller, not from selectedFilterType.
     */
    fun loadMoreItems(filterType: FilterType) {
        when (filterType) {
            FilterType.ATLAS_TYPE -> searchFlashCardsByFilter(searchInput.value)

            FilterType.VIDEO_TYPE -> searchVideosByFilter(searchInput.value)

            FilterType.STUDY_NOTES_TYPE -> searchStudyNotesByFilter(searchInput.value)

            else -> Unit
        }
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onSearchInputReceived(input: String) {
        Timber.i("SearchContent. Input from UI - $input")
        // A new input starts its search from the first page, without the old input's results
        searchJob?.cancel()
        currentFlashCardsPage = 0
        currentStudyNotesPage = 0
        currentVideosPage = 0
        // isLoading is cleared because the cancelled job may have stopped before it reset the
        // flag.
        publishState(state.copy(isLoading = false, studyNotes = listOf(), videoLessons = listOf(), flashCards = listOf(), noDataVisible = false))
        // Assigning the input last is what triggers the combine in init, once the counters and
        // lists are already cleared.
        searchInput.value = input
    }

    fun onFilterSelected(filterType: FilterType) {
        // Reselecting the active filter returns early, so noDataVisible and the running search
        // stay as they are.
        if (state.selectedFilterType == filterType) {
            return
        }
        publishState(state.copy(selectedFilterType = filterType, noDataVisible = false))
        // The lists of the other types are kept. The newly selected type continues from its own
        // counter and appends its next page to whatever it already holds.
        selectedFilterType.value = filterType
    }

    private fun searchFlashCardsByFilter(searchInput: String) {
        // Inputs shorter than three characters start no search and leave the previous job and
        // state untouched.
        if (searchInput.length < 3) {
            return
        }

        // The old job is captured before the field is replaced and joined inside the new
        // coroutine. The earlier search therefore finishes cancelling before this one reads the
        // counter and the current list, which keeps two searches from appending at once.
        val previousJob = searchJob
        searchJob = viewModelScope.launch(dispatcher) {
            previousJob?.cancelAndJoin()
            try {
                startLoading()

                Timber.i("SearchContent. Flashcards query - $searchInput, skip - ${currentFlashCardsPage * GetFilteredContentByTypeUseCase.PAGE_SIZE}")
                val articles = getFilteredContentByTypeUseCase.searchFlashCards(searchQuery = searchInput, skip = currentFlashCardsPage * GetFilteredContentByTypeUseCase.PAGE_SIZE)
                Timber.i("SearchContent. Flashcards result size - ${articles.size}")
                // The counter advances only on a non-empty page. After an empty later page, the
                // next loadMoreItems call asks for the same skip again.
                if (articles.isNotEmpty()) {
                    currentFlashCardsPage++
                }

                Timber.i("SearchContent. Flashcards current state - ${state.flashCards.size}")
                val updatedFlashCards = state.flashCards.toMutableList()
                updatedFlashCards.addAll(articles)
                Timber.i("SearchContent. Flashcards updated state - ${updatedFlashCards.size}")

                // Because an empty result never advances the counter, a value of 0 here means no
                // page of this query has returned items. Only that case shows the no-data state.
                // An empty later page republishes the unchanged list.
                if (articles.isEmpty() && currentFlashCardsPage == 0) {
                    publishState(state.copy(isLoading = false, noDataVisible = true))
                } else {
                    publishState(
                        state.copy(
                            isLoading = false,
                            language = this@SearchViewModel.language,
                            flashCards = updatedFlashCards,
                            noDataVisible = false
                        )
                    )
                }

            } catch (failure: Failure) {
                // Only Failure is caught, so cancellation by a newer search propagates without
                // publishing an error event.
                Timber.e(failure, "Failed to search flashcards")
                stopLoading()
                publishEvent(UiEvent.ArticlesFailure(failure))
            }
        }
    }

    private fun searchVideosByFilter(searchInput: String) {
        if (searchInput.length < 3) {
            return
        }
        val previousJob = searchJob
        searchJob = viewModelScope.launch(dispatcher) {
            previousJob?.cancelAndJoin()
            try {
                startLoading()
                // This uses the same paging scheme as flash cards with its own counter, but it
                // leaves language unchanged.
                val videoLessons = getFilteredContentByTypeUseCase.searchVideos(searchQuery = searchInput, skip = currentVideosPage * GetFilteredContentByTypeUseCase.PAGE_SIZE)
                Timber.i("SearchContent. Video Result - $videoLessons for search with request - $searchInput")
                if (videoLessons.isNotEmpty()) {
                    currentVideosPage++
                }
                val updatedVideoLessons = state.videoLessons.toMutableList()
                updatedVideoLessons.addAll(videoLessons)

                // The empty-first-page rule matches flash cards: only a query that never returned
                // videos shows no data.
                if (videoLessons.isEmpty() && currentVideosPage == 0) {
                    publishState(state.copy(isLoading = false, noDataVisible = true))
                } else {
                    publishState(state.copy(isLoading = false, videoLessons = updatedVideoLessons, noDataVisible = false))
                }
            } catch (failure: Failure) {
                Timber.e(failure, "Failed to search videos")
                stopLoading()
                publishEvent(UiEvent.VideoLessonsFailure(failure))
            }
        }
    }

    private fun searchStudyNotesByFilter(searchInput: String) {
        if (searchInput.length < 3) {
            return
        }

        val previousJob = searchJob
        searchJob = viewModelScope.launch(dispatcher) {
            previousJob?.cancelAndJoin()
            try {
                startLoading()

                // Study notes page with currentStudyNotesPage, and their failures are reported as
                // ArticlesFailure, like flash cards.
                val articles = getFilteredContentByTypeUseCase.searchArticles(searchQuery = searchInput, skip = currentStudyNotesPage * GetFilteredContentByTypeUseCase.PAGE_SIZE)
                Timber.i("SearchContent. Article Result - ${articles.size} for search with request - $searchInput")

                Timber.i("SearchContent. Studynotes current state - ${state.studyNotes.size}")
                if (articles.isNotEmpty()) {
                    currentStudyNotesPage++
                }
                val updatedStudyNotes = state.studyNotes.toMutableList()
                updatedStudyNotes.addAll(articles)
                Timber.i("SearchContent. Studynotes updated state - ${updatedStudyNotes.size}")

                if (articles.isEmpty() && currentStudyNotesPage == 0) {
                    publishState(state.copy(isLoading = false, noDataVisible = true))
                } else {
                    publishState(state.copy(isLoading = false, studyNotes = updatedStudyNotes, noDataVisible = false))
                }

            } catch (failure: Failure) {
                Timber.e(failure, "Failed to search study notes")
                stopLoading()
                publishEvent(UiEvent.ArticlesFailure(failure))
            }
        }
    }

    private fun startLoading() {
        // Starting a load also hides the no-data message left by an earlier empty result.
        publishState(state.copy(isLoading = true, noDataVisible = false))
    }

    private fun stopLoading() {
        // stopLoading is called only on failure paths. Successful searches clear isLoading in
        // their own publishState call.
        publishState(state.copy(isLoading = false, noDataVisible = false))
    }

    fun onPdfArticleClicked(articleId: String, articleTitle: String, pdfArticleUrl: String, numberOfReadArticles: Int? = 0) {
        viewModelScope.launch {
            try {
                val anatomySystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                // Without a current anatomy system, the navigation stack is replaced by the
                // dashboard and no analytics event is sent.
                if (anatomySystem == null) {
                    router.newRootScreen(Screens.dashboard())
                } else {
                    analyticsTracker.trackEvent(
                        PdfArticleTappedAnalyticsEvent(
                            articleTitle = articleTitle
                        )
                    )
                    // A null read count is passed to the PDF screen as 0.
                    router.navigateTo(Screens.pdfFragment(articleId, pdfArticleUrl, numberOfReadArticles ?: 0))
                }
            } catch (failure: Failure) {
                Timber.e(failure, "Failed to set an article as read")
                publishEvent(UiEvent.ArticlesFailure(failure))
            }
        }
    }

    fun onVideoLessonClicked(lessonId: String) {
        viewModelScope.launch {
            try {
                val anatomySystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                // Without a current anatomy system this also resets to the dashboard, before
                // looking up the lesson.
                if (anatomySystem == null) {
                    router.newRootScreen(Screens.dashboard())
                } else {
                    val lesson = getLessonById(lessonId)
                    // Only lessons already loaded into state.videoLessons can be played. An id not
                    // found there produces no event.
                    if (lesson != null) {
                        publishEvent(UiEvent.PlayVideoLesson(lessonId, lesson.vimeoVideoId, lesson.youtubeVideoId))
                    }
                }
            } catch (failure: Failure) {
                Timber.e(failure, "Failed to set a video as watched")
                publishEvent(UiEvent.VideoLessonsFailure(failure))
            }
        }
    }

    fun onAtlasArticleClick(itemId: String, sectionId: String?, subSectionId: String?) {
        viewModelScope.launch {
            // Only the item id is passed to the full-screen article.
            router.navigateTo(
                Screens.atlasArticleFullScreen(articleId = itemId)
            )
        }
    }

    fun onAudioUrlClick(url: String?) {
        // A null or blank URL is ignored. Otherwise the analytics event is tracked before
        // PlayAudio is published.
        url?.let {
            if (it.isNotBlank()) {
                analyticsTracker.trackEvent(PlayAudioAnalyticsEvent())
                publishEvent(UiEvent.PlayAudio(url = it))
            }
        }
    }

    /**
     * This is a linear scan of the loaded lessons that returns the first lesson with a matching
     * id.
     */
    private fun getLessonById(lessonId: String): VideoLesson? = state.videoLessons.firstOrNull { it.id == lessonId }
}
