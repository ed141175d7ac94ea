/*
 * Lists video lessons in search results with a title, subtitle, duration and preview image loaded
 * by Coil. updateItems replaces the list and redraws all rows. Each bind first hides the row
 * content behind a loading shimmer and reveals it only from Coil's success listener, so the text
 * and preview appear together once the image arrives. Taps hand the lesson id to the constructor's
 * callback.
 */
package ru.ixtefen.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import ru.ixtefen.databinding.ItemSearchVideoBinding
import ru.ixtefen.domain.VideoLesson
import timber.log.Timber

class VideoLessonListAdapter(
    private val onClick: (id: String) -> Unit
) : RecyclerView.Adapter<VideoLessonListAdapter.VideoLessonViewHolder>() {

    private val videoLessonsItems = mutableListOf<VideoLesson>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoLessonViewHolder {
        return VideoLessonViewHolder(
            binding = ItemSearchVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick = onClick
        )
    }

    override fun getItemCount(): Int = videoLessonsItems.size

    override fun onBindViewHolder(holder: VideoLessonViewHolder, position: Int) {
        holder.onBind(videoLessonsItems[position])
    }

    /**
     * Swaps the whole list and rebinds every visible row; an empty list leaves the view empty.
     */
    fun updateItems(items: List<VideoLesson>) {
        videoLessonsItems.clear()
        videoLessonsItems.addAll(items)
        notifyDataSetChanged()
    }

    class VideoLessonViewHolder(
        private val binding: ItemSearchVideoBinding,
        private val onClick: (id: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: VideoLesson) {
            Timber.i("SearchContent. Video adapter on bind")

            // This reset runs first because the holder may be recycled from a row that was already
            // revealed; without it the old state would show until the new preview loads.
            setupVisibility(isVisible = false)

            binding.title.text = item.title
            binding.subtitle.text = item.subtitle
            binding.timeText.text = item.duration

            // The load runs asynchronously, and only onSuccess is overridden, so if the preview
            // fails the row keeps showing the shimmer and its content stays hidden.
            val imageLoader = Coil.imageLoader(binding.preview.context)
            val request = ImageRequest.Builder(binding.preview.context)
                .data(item.previewImageUrl)
                .target(binding.preview)
                .crossfade(true)
                .listener(object : ImageRequest.Listener {
                    // Content is revealed only once the preview has loaded
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        setupVisibility(isVisible = true)
                    }
                })
                .build()
            imageLoader.enqueue(request)

            // The listener is replaced on each bind, so the id passed matches the lesson this row
            // now shows.
            binding.root.setOnClickListener {
                onClick.invoke(item.id)
            }
        }

        /**
         * A single switch between the two states: the shimmer is visible exactly when the title,
         * subtitle, preview, time, divider and icon are hidden, and the reverse.
         */
        private fun setupVisibility(isVisible: Boolean) {
            binding.loadingShimmer.isVisible = isVisible.not()
            binding.title.isVisible = isVisible
            binding.subtitle.isVisible = isVisible
            binding.preview.isVisible = isVisible
            binding.timeClock.isVisible = isVisible
            binding.timeText.isVisible = isVisible
            binding.divider.isVisible = isVisible
            binding.videoIcon.isVisible = isVisible
        }

    }
}
