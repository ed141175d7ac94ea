/*
 * Dashboard card showing how many videos were watched. Callers set the total and watched count,
 * which feed a progress bar, and toggle isLoading to swap a shimmer for the header, image and bar.
 * Card shape and background come from themed styles in init.
 */
package ru.ixtefen.ui.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetVideosBinding
import ru.ixtefen.utils.toVisibility

class VideosWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = WidgetVideosBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Updates only the bar's total. An already stored watched count is not re-clamped, so assign
     * this first.
     */
    var totalVideosNumber = 100
        set(value) {
            field = value
            binding.progressBar.total = value
        }

    var watchedVideosNumber = 0
        set(videosWatched) {
            // Capped at the current total: 12 watched of 10 stores 10. The bar's second segment is
            // set to 0.
            field = if (videosWatched > totalVideosNumber) totalVideosNumber else videosWatched
            binding.progressBar.setProgress(field, 0)
        }

    /**
     * Hidden views use View.INVISIBLE to keep their layout space. The initial true does not run
     * this setter.
     */
    var isLoading: Boolean = true
        set(value) {
            binding.loadingShimmer.visibility = value.toVisibility()
            binding.header.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.image.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.progressBar.visibility = (!value).toVisibility(View.INVISIBLE)
            field = value
        }

    /**
     * Resolves attrs, then the theme's cardStyle, then the default style, and recycles the typed
     * array.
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

}
