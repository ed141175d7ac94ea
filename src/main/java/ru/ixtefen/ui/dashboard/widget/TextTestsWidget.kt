/*
 * Dashboard card for text quiz progress. It holds a correct/wrong progress bar sized by
 * totalQuestions, a stored completion value, and a loading state that swaps a shimmer for the
 * header and bar. Set totalQuestions before setProgress, since the clamping reads it.
 */
package ru.ixtefen.ui.dashboard.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetTextTestsBinding
import ru.ixtefen.utils.AnimationConstants
import ru.ixtefen.utils.toVisibility

class TextTestsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = WidgetTextTestsBinding.inflate(LayoutInflater.from(context), this)

    var totalQuestions = 100
        set(value) {
            field = value
            binding.progressBar.total = value
        }

    /**
     * A new value starts an animator from the stored value to it over durationPercent, and an
     * equal value starts none. The field is stored immediately either way.
     */
    var completed = 0f
        set(itemsRead) {
            if (field != itemsRead) {
                val animation = ValueAnimator.ofFloat(field, itemsRead)
                animation.duration = AnimationConstants.durationPercent
                animation.start()
            }
            field = itemsRead
        }

    /**
     * Hidden views use View.INVISIBLE so they keep their layout space. The initial true does not
     * run this setter.
     */
    var isLoading: Boolean = true
        set(value) {
            binding.loadingShimmer.visibility = value.toVisibility()
            binding.header.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.progressBar.visibility = (!value).toVisibility(View.INVISIBLE)
            field = value
        }

    /**
     * Styled values resolve from attrs, then the theme's cardStyle, then the default card style,
     * and the typed array is recycled after reading.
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
     * correctAnswers is capped at totalQuestions. wrongAnswers is replaced by totalQuestions when
     * the sum exceeds it, so a total of 100 with 30 and 20 passes (30, 20).
     */
    fun setProgress(correctAnswers: Int, wrongAnswers: Int) {
        binding.progressBar.setProgress(
            if (correctAnswers > totalQuestions) totalQuestions else correctAnswers,
            if (correctAnswers + wrongAnswers > totalQuestions) totalQuestions else wrongAnswers
        )
    }

}
