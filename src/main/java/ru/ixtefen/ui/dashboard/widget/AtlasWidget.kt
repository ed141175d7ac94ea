/*
 * Dashboard card for atlas progress. It shows a header with an animated completion percentage, a
 * correct/wrong progress bar, and an anatomy system logo loaded by Coil. Set totalQuestions before
 * setProgress, since the clamping reads it; assign completed to move the percentage, and use
 * isLoading to swap a shimmer for all content views.
 */
package ru.ixtefen.ui.dashboard.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetAtlasBinding
import ru.ixtefen.utils.AnimationConstants
import ru.ixtefen.utils.toVisibility

class AtlasWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = WidgetAtlasBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Changing the total does not re-clamp progress already shown, so call setProgress again
     * afterwards.
     */
    var totalQuestions = 100
        set(value) {
            field = value
            binding.progressBar.total = value
        }

    /**
     * A value equal to the stored one writes the header once. Otherwise an animator interpolates
     * from the old value to the new one, for example 20f to 35f, and rewrites the header every
     * frame. The field itself updates immediately.
     */
    var completed = 0f
        set(itemsRead) {
            if (field == itemsRead) {
                binding.header.text = resources.getString(
                    R.string.dashboard_atlas,
                    getCompletedString(itemsRead)
                )
            } else {
                val animation = ValueAnimator.ofFloat(field, itemsRead)
                animation.duration = AnimationConstants.durationPercent
                animation.addUpdateListener {
                    binding.header.text = resources.getString(
                        R.string.dashboard_atlas,
                        getCompletedString(it.animatedValue as Float)
                    )
                }
                animation.start()
            }
            field = itemsRead
        }

    /**
     * Hidden content uses View.INVISIBLE, keeping its layout space while the shimmer is visible.
     */
    var isLoading: Boolean = true
        set(value) {
            binding.loadingShimmer.visibility = value.toVisibility()
            binding.header.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.progressBar.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.anatomySystemImage.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.correctCircle.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.correctHeader.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.wrongCircle.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.wrongHeader.visibility = (!value).toVisibility(View.INVISIBLE)
            field = value
        }

    /**
     * Values resolve from attrs, then the theme's cardStyle, then the default card style.
     */
    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.Card,
            R.attr.cardStyle,
            R.style.Widget_IxteFen_CardStyle
        )
            .apply {
                radius = getDimension(R.styleable.Card_cardCornerRadius, 0f)
                cardElevation = getDimension(R.styleable.Card_cardElevation, 0f)
                binding.container.background =
                    AppCompatResources.getDrawable(
                        context,
                        getResourceId(R.styleable.Card_cardBackground, 0)
                    )
            }
            .recycle()
    }

    /**
     * The first segment is correctAnswers capped at totalQuestions. The second is wrongAnswers,
     * unless the sum exceeds totalQuestions, in which case totalQuestions is passed. With a total
     * of 100, 30 and 20 give (30, 20).
     */
    fun setProgress(correctAnswers: Int, wrongAnswers: Int) {
        binding.progressBar.setProgress(
            if (correctAnswers > totalQuestions) totalQuestions else correctAnswers,
            if (correctAnswers + wrongAnswers > totalQuestions) totalQuestions else wrongAnswers
        )
    }

    /**
     * Null or blank URLs are ignored and the current image stays. Otherwise the request is queued
     * asynchronously into the image view, with crossfade and memory, disk and network caching
     * enabled.
     */
    fun displayAnatomySystemLogo(logoUrl: String?) {
        if (logoUrl.isNullOrBlank().not()) {
            val imageView = binding.anatomySystemImage
            val request = ImageRequest.Builder(imageView.context)
                .data(logoUrl)
                .target(imageView)
                .crossfade(true)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .build()
            Coil.imageLoader(imageView.context).enqueue(request)
        }
    }

    /**
     * Values below 0.1 read 0% and values above 99.99 read 100%. Anything else gets one decimal,
     * so 42.37 gives 42.4%, with the separator taken from the default locale.
     */
    private fun getCompletedString(completed: Float): String {
        return when {
            completed.toDouble() < 0.1 -> "0%"
            completed.toDouble() > 99.99 -> "100%"
            else -> String.format("%.1f%s", completed, "%")
        }
    }

}
