/*
 * Shows the list of video lessons in a sticky-header Epoxy list and passes user actions to
 * VideoLessonsViewModel. onViewCreated starts two view-lifecycle collectors: one draws each view
 * state, the other handles one-off events by showing an error dialog or opening VideoActivity.
 * Lesson clicks from the controller go to viewModel.onVideoLessonClicked, while back presses and
 * error-dialog confirmation go to viewModel.onBackPressed. epoxyController is lateinit, so
 * setupRecycler has to assign it before the first state reaches renderState.
 */
package ru.ixtefen.ui.videos.list

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.databinding.FragmentVideosBinding
import ru.ixtefen.ui.videos.video.VideoActivity
import ru.ixtefen.utils.AnimationConstants
import ru.ixtefen.utils.showOrHideWithFade
import timber.log.Timber

@AndroidEntryPoint
class VideoLessonsFragment : Hilt_VideoLessonsFragment(R.layout.fragment_videos) {
    companion object {
        fun newInstance(): Fragment {
            return VideoLessonsFragment()
        }
    }

    private val binding by viewBinding(FragmentVideosBinding::bind)
    private val viewModel: VideoLessonsViewModel by viewModels()
    private val epoxyVisibilityTracker = EpoxyVisibilityTracker()
    private lateinit var epoxyController: VideoLessonsController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenStarted pauses collection below STARTED instead of cancelling it. Neither
        // collector handles items before the view reaches STARTED, and that comes after
        // onViewCreated returns, so setupRecycler below has already set epoxyController by then.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewStateFlow
                .collect { renderState(it) }
        }

        // Events are collected on the view lifecycle. Below STARTED collection is cancelled,
        // and it restarts on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { renderEvent(it) }
        }

        binding.appToolbar.onBackPressedListener = {
            onBackPressed()
        }
        setupRecycler()
    }

    private fun setupRecycler() {
        // Adds the navigation bar height as a margin, so the last items are not drawn under the
        // system bar.
        binding.videosRecycler.applyInsetter {
            type(ime = false, navigationBars = true) {
                margin()
            }
        }
        binding.videosRecycler.layoutManager =
            StickyHeaderLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Gets the header title string and two click callbacks. The first callback passes only the
        // lesson id to the view model, and the second ignores its arguments.
        epoxyController = VideoLessonsController(
            resources.getString(R.string.video),
            { lessonId, _ -> viewModel.onVideoLessonClicked(lessonId) },
            { _, _ ->
                // no action
            })
        binding.videosRecycler.setController(epoxyController)
        // Attached after setController, so visibility tracking runs on the recycler that already
        // has its controller.
        epoxyVisibilityTracker.attach(binding.videosRecycler)
    }

    private fun renderState(state: VideoLessonsViewState) {
        Timber.d("ViewState:\n$state")
        binding.loadingShade.showOrHideWithFade(state.isLoading, AnimationConstants.durationLoadingShade, AnimationConstants.delayLoadingShade)
        binding.loading.root.visibility = if (state.isLessonLoading) View.VISIBLE else View.GONE
        binding.warning.visibility = if (state.showWarning) View.VISIBLE else View.GONE
        // Shows the placeholder only when loading has finished and the list is empty. While
        // isLoading is true, an empty list still goes to the controller, and the loading shade
        // covers it.
        if (!state.isLoading && state.lessonsWithProgress.isEmpty()) {
            binding.videosRecycler.visibility = View.GONE
            binding.noVideos.visibility = View.VISIBLE

        } else {
            epoxyController.renderState(state)
        }
    }

    private fun renderEvent(event: VideoLessonsViewEvent) {
        when (event) {
            is VideoLessonsViewEvent.VideoLessonsFailure -> {
                showErrorDialog(event.failure, false, false)
                // Hides the lesson-loading indicator right away, without waiting for the next view
                // state.
                binding.loading.root.visibility = View.GONE
            }
            is VideoLessonsViewEvent.PlayVideoLesson -> {
                Log.d("mylogs", "Opening video activity with id ${event.vimeoVideoId}")
                startActivity(
                    VideoActivity.createIntent(
                        requireContext(),
                        lessonId = event.lessonId,
                        vimeoVideoId = event.vimeoVideoId,
                        youtubeVideoId = event.youtubeVideoId,
                        yandexVideoId = event.yandexVideoId
                    )
                )
            }
        }
    }

    /**
     * Confirming the error dialog has the same result as pressing back.
     */
    override fun onDialogResultOk() {
        viewModel.onBackPressed()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }
}
