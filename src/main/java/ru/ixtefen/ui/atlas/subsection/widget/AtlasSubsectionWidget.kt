/*
 * A card widget showing a subsection title followed by its question count, an optional logo loaded
 * with Coil, and a progress bar of correct and wrong answers. Each setter writes straight into the
 * inflated view binding, and the loading flag swaps the content for a shimmer. Card clicks are
 * forwarded to the onCardClicked lambda, which stays null until a caller assigns it.
 */
package ru.ixtefen.ui.atlas.subsection.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isInvisible

import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest

import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetAtlasSubsectionBinding
import ru.ixtefen.ui.core.getThemeColor
import ru.ixtefen.utils.toVisibility

open class AtlasSubsectionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetAtlasSubsectionBinding.inflate(LayoutInflater.from(context), this)

    var title: String = ""
        set(value) {
            // The count comes from totalQuestions at the moment title is set, so changing
            // totalQuestions later does not redraw the header.
            binding.header.text = value.titleWithQuestionsCount(totalQuestions.toString())
            field = value
        }

    var hasArticle: Boolean = false
        set(value) {
            // The article button stays hidden whatever the value
            binding.articleButton.isInvisible = true
            field = value
        }

    var isAnimationEnabled: Boolean = true
        set(value) {
            binding.progressBar.animationEnabled = value
            field = value
        }

    var isLoading: Boolean = true
        set(value) {
            // Content views become INVISIBLE rather than GONE, so the card keeps its size while
            // the shimmer shows.
            binding.loadingShimmer.visibility = value.toVisibility()
            binding.header.isInvisible = value
            binding.subsectionImage.isInvisible = value
            binding.articleButton.isInvisible = true
            binding.progressBar.isInvisible = value
            field = value
        }

    /**
     * Starts at 100 and caps the correct-answer count that setProgress passes to the bar.
     */
    var totalQuestions = 100
        set(value) {
            field = value
            binding.progressBar.total = value
        }


    var onCardClicked: (() -> Unit)? = null
    var onArticleClicked: (() -> Unit)? = null

    init {
        // Styling is read from the Card styleable, falling back to the cardStyleSmall theme
        // attribute and then the small card style. A missing radius or elevation becomes 0, and
        // the TypedArray is recycled once it has been read.
        context.obtainStyledAttributes(attrs, R.styleable.Card, R.attr.cardStyleSmall, R.style.Widget_IxteFen_CardStyle_Small).apply {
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

    fun setProgress(correctAnswers: Int, wrongAnswers: Int) {
        // Correct answers are capped at the total; for example, 120 correct out of 100 questions
        // shows 100.
        binding.progressBar.setProgress(
            if (correctAnswers > totalQuestions) totalQuestions else correctAnswers,
            if (correctAnswers + wrongAnswers > totalQuestions) totalQuestions else wrongAnswers
        )
    }

    fun displaySectionLogo(logoUrl: String?) {
        // A null or blank URL issues no request, so the view keeps whatever image it already
        // shows.
        if (!logoUrl.isNullOrBlank()) {
            binding.subsectionImage.apply {
                context.imageLoader.enqueue(ImageRequest.Builder(context).apply {
                    data(logoUrl)
                    target(binding.subsectionImage)
                    crossfade(true)
                    memoryCachePolicy(CachePolicy.ENABLED)
                    diskCachePolicy(CachePolicy.ENABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                }.build())
            }
        }
    }

    private fun String.titleWithQuestionsCount(count: String): SpannableString {
        // Only the count is coloured. For "Algebra" and "12", the text is "Algebra 12" (length
        // 10), and the span covers indices 8 to 10.
        return SpannableString("$this $count").apply {
            setSpan(
                ForegroundColorSpan(context.getThemeColor(R.attr.colorOnSurface)),
                this.length - count.length - 0,
                this.length - 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
