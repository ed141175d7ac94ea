/*
 * A card-styled frame that inflates its layout into itself and drives a header and a progress bar
 * from a few properties. totalQuestions must be set before title, because the header text is built
 * from the current total when title is assigned. setProgress clamps the answer counts against
 * totalQuestions before passing them to the bar. isLoading swaps a shimmer in for the header,
 * image and bar, and INVISIBLE keeps their space in the layout.
 */
package ru.ixtefen.ui.textQuestions.section.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources

import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetTextSectionBinding
import ru.ixtefen.ui.core.getThemeColor
import ru.ixtefen.utils.toVisibility

open class TextSectionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent places the inflated views inside the frame itself.
     */
    private val binding: WidgetTextSectionBinding = WidgetTextSectionBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var isAnimationEnabled: Boolean = true
        set(value) {
            binding.progressBar.animationEnabled = value
            field = value
        }

    var totalQuestions: Int = 100
        set(value) {
            field = value
            binding.progressBar.total = field
        }
    private fun titleWithQuestionsCount(title: String, questionCount: String): SpannableString {
        val combinedText = "$title $questionCount"
        val spannableString = SpannableString(combinedText)

        val colorOnSurface = context.getThemeColor(R.attr.colorOnSurface)
        // The color covers only the trailing count. For example, title "Verbs" with count "12"
        // gives "Verbs 12", with the span on indices 6 to 8.
        spannableString.setSpan(
            ForegroundColorSpan(colorOnSurface),
            spannableString.length - questionCount.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }
    /**
     * With a total of 10, 7 correct and 5 wrong, the bar gets 7 and 10, because the sum of 12
     * exceeds the total.
     */
    fun setProgress(correctAnswers: Int, wrongAnswers: Int) {
        binding.progressBar.setProgress(
            if (correctAnswers > totalQuestions) totalQuestions else correctAnswers,
            if (correctAnswers + wrongAnswers > totalQuestions) totalQuestions else wrongAnswers
        )
    }

    var title: String = ""
        set(value) {
            // The count is read from totalQuestions only at this point, so a later change to the
            // total leaves the old number in the header until title is set again.
            binding.header.text = titleWithQuestionsCount(value, totalQuestions.toString())
            field = value
        }

    var isLoading: Boolean = true
        set(value) {
            binding.loadingShimmer.visibility = value.toVisibility()
            binding.header.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.sectionImage.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.progressBar.visibility = (!value).toVisibility(View.INVISIBLE)
            field = value
        }

    init {
        binding.run {
            // Missing values fall back first to the cardStyleSmall theme attribute and then to the
            // small card style, and otherwise read as 0.
            val styledAttributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.Card,
                R.attr.cardStyleSmall,
                R.style.Widget_IxteFen_CardStyle_Small
            )

            card.radius = styledAttributes.getDimension(R.styleable.Card_cardCornerRadius, 0f)
            card.cardElevation = styledAttributes.getDimension(R.styleable.Card_cardElevation, 0f)

            container.background = AppCompatResources.getDrawable(
                context,
                styledAttributes.getResourceId(R.styleable.Card_cardBackground, 0)
            )
            // The typed array must not be read after this call, so every value is taken above.
            styledAttributes.recycle()
        }
    }
}
