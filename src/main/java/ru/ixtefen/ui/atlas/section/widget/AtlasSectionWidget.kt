/*
 * A card-styled view for one atlas section, showing a header, a logo and a two-part progress bar,
 * with a loading shimmer in their place. Each property setter pushes its value straight into the
 * inflated binding's child views. The init block reads the corner radius, elevation and background
 * from the Card styleable. setProgress clamps its counts against totalQuestions as it stands at
 * call time, so set totalQuestions before calling it.
 */
package ru.ixtefen.ui.atlas.section.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import coil.load
import coil.request.CachePolicy
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetAtlasSectionBinding
import ru.ixtefen.utils.toVisibility

open class AtlasSectionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout directly to this FrameLayout.
     */
    private val binding = WidgetAtlasSectionBinding.inflate(LayoutInflater.from(context), this)

    var isAnimationEnabled: Boolean = true
        set(value) {
            binding.progressBar.animationEnabled = value
            field = value
        }
    var totalQuestions: Int = 100
        set(value) {
            field = value
            binding.progressBar.total = value
        }
    var title: String = ""
        set(value) {
            binding.header.setText(value)
            field = value
        }
    var hasArticle: Boolean = false
    var onArticleClicked: (() -> Unit)? = null

    /**
     * Kotlin does not run the setter for the initial true, so the views start in whatever state
     * the layout gives them until isLoading is first assigned.
     */
    var isLoading: Boolean = true
        set(value) {
            binding.loadingShimmer.visibility = value.toVisibility()
            // The header, image and progress bar get the opposite of the shimmer's flag, passing
            // View.INVISIBLE to toVisibility.
            binding.header.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.sectionImage.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.progressBar.visibility = (!value).toVisibility(View.INVISIBLE)
            field = value
        }

    init {
        // The theme's cardStyle attribute is used first, and Widget_IxteFen_CardStyle only when
        // the theme does not set it; each missing value falls back to 0.
        val attr = context.obtainStyledAttributes(
            attrs,
            R.styleable.Card,
            R.attr.cardStyle,
            R.style.Widget_IxteFen_CardStyle
        )
        binding.card.radius = attr.getDimension(R.styleable.Card_cardCornerRadius, 0f)
        binding.card.cardElevation = attr.getDimension(R.styleable.Card_cardElevation, 0f)
        binding.container.background =
            AppCompatResources.getDrawable(
                context,
                attr.getResourceId(R.styleable.Card_cardBackground, 0)
            )
        // The TypedArray must be recycled after the last read above.
        attr.recycle()
    }

    /**
     * With totalQuestions 100, a correct count of 120 is passed as 100; with correct 60 and wrong
     * 50, the sum 110 exceeds 100, so wrong is passed as 100 and correct stays 60.
     */
    fun setProgress(correctAnswersCount: Int, wrongAnswersCount: Int) {
        binding.progressBar.setProgress(
            if (correctAnswersCount > totalQuestions)
                totalQuestions
            else
                correctAnswersCount,
            if (correctAnswersCount + wrongAnswersCount > totalQuestions)
                totalQuestions
            else
                wrongAnswersCount
        )
    }

    fun displaySectionLogo(logoUrl: String?) {
        // A null or blank URL starts no load, so the image keeps whatever it already showed.
        if (!logoUrl.isNullOrBlank()) {
            binding.sectionImage.load(logoUrl) {
                crossfade(true)
                memoryCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
                networkCachePolicy(CachePolicy.ENABLED)
            }
        }
    }
}
