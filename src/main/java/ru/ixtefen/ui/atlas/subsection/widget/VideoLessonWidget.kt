/*
 * A card widget for a video lesson, showing a title, duration, subtitle, preview image and watched
 * marker. While loading, a shimmer replaces every content view. Each property setter writes
 * directly into the view binding, and card clicks go to the onCardClicked lambda. The preview is
 * fetched with Coil only when a non-blank URL is given.
 */
package ru.ixtefen.ui.atlas.subsection.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isInvisible

import coil.imageLoader
import coil.request.ImageRequest

import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetVideoBinding
import ru.ixtefen.utils.toVisibility

open class VideoLessonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetVideoBinding.inflate(LayoutInflater.from(context), this)

    var title: String = ""
        set(value) {
            binding.title.text = value
            field = value
        }

    var time: String = ""
        set(value) {
            binding.timeText.text = value
            field = value
        }

    var subtitle: String = ""
        set(value) {
            binding.subtitle.text = value
            field = value
        }

    var isWatched: Boolean = true
        set(value) {
            binding.watchedText.isInvisible = !value
            binding.watchedCircle.isInvisible = !value
            field = value
        }

    var isLoading: Boolean = true
        set(value) {
            // Loading also hides the watched markers, and setting it back to false shows them
            // whatever isWatched holds. So isWatched must be assigned after isLoading to take
            // effect.
            binding.loadingShimmer.visibility = value.toVisibility()
            binding.title.isInvisible = value
            binding.subtitle.isInvisible = value
            binding.preview.isInvisible = value
            binding.timeClock.isInvisible = value
            binding.timeText.isInvisible = value
            binding.divider.isInvisible = value
            binding.watchedCircle.isInvisible = value
            binding.watchedText.isInvisible = value
            binding.videoIcon.isInvisible = value
            field = value
        }

    var onCardClicked: (() -> Unit)? = null
    var onArticleClicked: (() -> Unit)? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.Card, R.attr.cardStyleSmall, R.style.Widget_IxteFen_CardStyle_Small).apply {
            // This uses the same Card styling lookup as the subsection widget: a missing radius or
            // elevation falls back to 0, and the TypedArray is recycled after reading.
            binding.card.radius = getDimension(R.styleable.Card_cardCornerRadius, 0f)
            binding.card.cardElevation = getDimension(R.styleable.Card_cardElevation, 0f)
            binding.container.background =
                AppCompatResources.getDrawable(context, getResourceId(R.styleable.Card_cardBackground, 0))
            recycle()
        }

        binding.card.setOnClickListener {
            onCardClicked?.invoke()
        }
    }

    fun displayPreview(previewUrl: String?) {
        if (!previewUrl.isNullOrBlank()) {
            binding.preview.apply {
                // Unlike the subsection logo request, no cache policies are set here, so the image
                // loader's defaults apply.
                context.imageLoader.enqueue(ImageRequest.Builder(context).apply {
                    data(previewUrl)
                    target(binding.preview)
                    crossfade(true)
                }.build())
            }
        }
    }
}
