/*
 * A card that shows a completion percentage, a correct/wrong progress bar and two buttons, styled
 * from the Card styleable. The button texts are only read when the totalQuestions setter or
 * setProgress runs, so callers set leftButtonText and rightButtonText before those calls.
 * isLoading swaps a shimmer for the content. completed animates its header text, and setProgress
 * clamps counts to totalQuestions before passing them to the bar.
 */
package ru.ixtefen.ui.core.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetTestResultBinding
import ru.ixtefen.utils.AnimationConstants
import ru.ixtefen.utils.toVisibility

open class TestResultWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    var onStartClicked: (() -> Unit)? = null

    var onErrorClicked: (() -> Unit)? = null

    private val binding: WidgetTestResultBinding

    /**
     * Setting either text alone shows nothing: setProgress applies leftButtonText, and the
     * totalQuestions setter applies rightButtonText.
     */
    var leftButtonText = ""
    var rightButtonText = ""

    init {
        binding = WidgetTestResultBinding.inflate(LayoutInflater.from(context), this)

        // Attributes missing from the layout fall back to Widget_IxteFen_CardStyle. The typed
        // array is recycled once read.
        context.obtainStyledAttributes(attrs, R.styleable.Card, 0, R.style.Widget_IxteFen_CardStyle)
            .apply {
                radius = getDimension(R.styleable.Card_cardCornerRadius, 0f)
                cardElevation = getDimension(R.styleable.Card_cardElevation, 0f)
                binding.container.background =
                    AppCompatResources.getDrawable(context, getResourceId(R.styleable.Card_cardBackground, 0))
            }.recycle()

        // The listeners read the callbacks on each click, so the callbacks can be set or replaced
        // after construction. A null callback ignores the click.
        binding.startButton.setOnClickListener { onStartClicked?.invoke() }
        binding.errorsButton.setOnClickListener { onErrorClicked?.invoke() }
    }

    var isAnimationEnabled = true
        set(value) {
            // The progress bar's animation follows this same flag.
            binding.progressBar.animationEnabled = value
            field = value
        }

    var totalQuestions = 100
        set(value) {
            field = value
            // The bar uses total as its percentage denominator. The default of 100 never goes
            // through this setter, but it matches the bar's own initial total. A rightButtonText
            // of Start with 25 questions gives Start (25).
            binding.progressBar.total = value
            binding.startButton.text = "$rightButtonText ($totalQuestions)"
        }

    var isLoading = true
        set(value) {
            // The shimmer gets the loading flag, and each content view gets its negation, with
            // View.INVISIBLE passed in.
            binding.loadingShimmer.visibility = value.toVisibility()
            binding.header.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.progressBar.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.correctCircle.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.correctHeader.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.wrongCircle.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.wrongHeader.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.errorsButton.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.startButton.visibility = (!value).toVisibility(View.INVISIBLE)

            field = value
        }

    var completed = 0f
        set(value) {
            // Setting the current value again only refreshes the text, without animating.
            if (value == completed) {
                binding.header.text = getCompletedString(completed)
            } else {
                if (isAnimationEnabled) {
                    val animation = ValueAnimator.ofFloat(completed, value)
                    animation.duration = AnimationConstants.durationPercent
                    animation.addUpdateListener { animator ->
                        binding.header.text = getCompletedString(animator.animatedValue as Float)
                    }
                    animation.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // Once the first animated change ends, animation is turned off for
                            // this widget and its bar, so later changes are written at once.
                            isAnimationEnabled = false
                        }
                    })
                    animation.start()
                } else {
                    binding.header.text = getCompletedString(value)
                }
            }

            // The field takes the target immediately, even while the header is still animating
            // toward it.
            field = value
        }

    private fun getCompletedString(value: Float): String {
        return when {
            // Values under 0.1 show as 0%, and values over 99.99 show as 100%. Otherwise one
            // decimal is kept, so 42.37 becomes 42.4%, using the default locale's decimal
            // separator.
            value < 0.1 -> "0%"
            value > 99.99 -> "100%"
            else -> String.format("%.1f%s", value, "%")
        }
    }

    fun setProgress(correctAnswers: Int, wrongAnswers: Int) {
        // With 20 questions, 25 correct and 0 wrong, the bar receives (20, 0).
        binding.progressBar.setProgress(
            if (correctAnswers > totalQuestions) totalQuestions else correctAnswers,
            if (correctAnswers + wrongAnswers > totalQuestions) totalQuestions else wrongAnswers
        )

        // The label uses the unclamped wrongAnswers: 0 leaves leftButtonText alone, and 3 appends
        // (3).
        binding.errorsButton.text =
            if (wrongAnswers == 0) leftButtonText else "$leftButtonText ($wrongAnswers)"
    }
}
