/*
 * Drives the video lesson list screen. On creation it watches user preferences to toggle a
 * language warning, and it loads the current anatomy system's lessons merged with watched progress
 * into the view state. Tapping a lesson checks the subscription and the lesson's free flag. It
 * then either routes to the subscription screen, or marks the lesson watched in state, emits a
 * play event and stores the watched mark. With no current anatomy system, both paths reset
 * navigation to the dashboard, and a caught Failure is logged and sent as a failure event.
 */
package ru.ixtefen.ui.videos.list

import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.ixtefen.Screens
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.core.Failure
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.VideoLesson
import ru.ixtefen.domain.VideoLessonsProgress
import ru.ixtefen.ui.core.BaseViewModel
import ru.ixtefen.ui.core.analytics.SubscriptionOpenedAnalyticsEvent
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.subscription.GetUserSubscriptionUseCase
import ru.ixtefen.usecase.video.GetVideoLessonsProgressUseCase
import ru.ixtefen.usecase.video.GetVideoLessonsUseCase
import ru.ixtefen.usecase.video.SetVideoLessonWatchedUseCase
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

@HiltViewModel
class VideoLessonsViewModel @Inject constructor(
    private val router: Router,
    private val analyticsTracker: AnalyticsTracker,
    private val getLessonsUseCase: GetVideoLessonsUseCase,
    private val getProgressUseCase: GetVideoLessonsProgressUseCase,
    private val setProgressUseCase: SetVideoLessonWatchedUseCase,
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val getUserSubscriptionUseCase: GetUserSubscriptionUseCase,
    private val userPreferences: UserPreferencesRepository,
) : BaseViewModel<VideoLessonsViewState, VideoLessonsViewEvent>(VideoLessonsViewState.initialState) {

    init {
        viewModelScope.launch {
            // This collection keeps running for the ViewModel's lifetime and recomputes
            // showWarning on each preferences emission. It sits in its own coroutine so it does
            // not hold up loadLessons.
            userPreferences.userPreferencesFlow.collect { preferences ->
                publishState(
                    state.copy(
                        showWarning = !Language.isTranslated(preferences.userLanguage)
                    )
                )
            }
        }
        loadLessons()
    }

    private fun loadLessons() {
        viewModelScope.launch {
            try {
                val anatomySystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                if (anatomySystem == null) {
                    router.newRootScreen(Screens.dashboard())
                    return@launch
                }

                val progress = getProgressUseCase.getProgress(anatomySystem)
                val lessons = getLessonsUseCase.getVideoLessons(anatomySystem)
                // A lesson counts as watched when its id appears in progress.watchedLessons. For
                // example, lessons a, b, c with watched {b} give false, true, false.
                val lessonsWithProgress = lessons.map { lesson -> mapToStateWithProgress(lesson, progress) }

                publishState(state.copy(isLoading = false, lessonsWithProgress = lessonsWithProgress))

            } catch (failure: Failure) {
                // Only Failure is caught here, and it is reported through a one-off event rather
                // than through state.
                Timber.e(failure, "Failed to load video lessons")
                publishEvent(VideoLessonsViewEvent.VideoLessonsFailure(failure))
            }
        }
    }

    private fun mapToStateWithProgress(lesson: VideoLesson, progress: VideoLessonsProgress): VideoLessonWithProgressViewState {
        val isWatched = progress.watchedLessons.any { it.id == lesson.id }
        return VideoLessonWithProgressViewState(lesson, isWatched)
    }

    fun onVideoLessonClicked(lessonId: String) {
        viewModelScope.launch {
            try {
                publishState(state.copy(isLessonLoading = true))

                // The subscription check is made with includingPromo set to false.
                val userHasPremium = getUserSubscriptionUseCase.isSubscriptionActive(includingPromo = false)
                val anatomySystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                if (anatomySystem == null) {
                    router.newRootScreen(Screens.dashboard())
                    return@launch
                }
                // The lesson is looked up in the already loaded state, so an id missing from that
                // list yields null and takes the subscription branch below.
                val lesson = getLessonById(lessonId)

                // && binds tighter than ||, so the lesson is blocked when it is missing, or when
                // the user has no premium and the lesson is not free. For example, no premium with
                // isFree true still plays.
                if (lesson == null ||
                    !userHasPremium && !lesson.isFree) {
                    analyticsTracker.trackEvent(SubscriptionOpenedAnalyticsEvent(SubscriptionOpenedAnalyticsEvent.Trigger.VIDEO_TAP))
                    // Replaces the back stack with dashboard then subscription, so going back from
                    // subscription lands on the dashboard.
                    router.newRootChain(
                        Screens.dashboard(),
                        Screens.subscription()
                    )
                    return@launch
                }

                // State is marked watched before the play event and before storage, so the list
                // shows it watched even if setWatched later throws.
                displayAsWatched(lessonId)
                publishEvent(
                    VideoLessonsViewEvent.PlayVideoLesson(
                        lessonId,
                        lesson.vimeoVideoId,
                        lesson.youtubeVideoId,
                        lesson.yandexVideoId
                    )
                )

                setProgressUseCase.setWatched(lesson)

            } catch (failure: Failure) {
                Timber.e(failure, "Failed to set a video as watched")
                publishEvent(VideoLessonsViewEvent.VideoLessonsFailure(failure))
            } finally {
                // Runs on every exit, including the early returns, so isLessonLoading is always
                // cleared.
                publishState(state.copy(isLessonLoading = false))
            }
        }
    }

    private suspend fun displayAsWatched(lessonId: String) {
        val lessonsWithProgress = state.lessonsWithProgress.map {
            if (it.lesson.id == lessonId) {
                it.copy(isWatched = true)
            } else {
                it
            }
        }
        publishStateSuspend(state.copy(lessonsWithProgress = lessonsWithProgress))
    }

    private fun getLessonById(lessonId: String): VideoLesson? {
        // Returns null when the id is not in the loaded list.
        return state.lessonsWithProgress.find { it.lesson.id == lessonId }?.lesson
    }

    fun onBackPressed() {
        router.exit()
    }
}
