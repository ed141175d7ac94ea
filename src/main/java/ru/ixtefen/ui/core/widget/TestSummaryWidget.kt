/*
 * A card summarising a finished test, styled from the Card styleable like the result card. A
 * single setProgress call takes the correct, wrong and total counts. It feeds them to the progress
 * bar and chooses which of the three buttons are visible. It also fills the header from
 * test_n_out_of_n with the correct count and the total.
 */
package ru.ixtefen.ui.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetTestSummaryBinding

open class TestSummaryWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    var onStartClicked: (() -> Unit)? = null

    var onErrorClicked: (() -> Unit)? = null

    private val binding: WidgetTestSummaryBinding

    init {
        binding = WidgetTestSummaryBinding.inflate(LayoutInflater.from(context), this)

        // Attributes missing from the layout fall back to Widget_IxteFen_CardStyle. The typed
        // array is recycled once read.
        context.obtainStyledAttributes(attrs, R.styleable.Card, 0, R.style.Widget_IxteFen_CardStyle)
            .apply {
                radius = getDimension(R.styleable.Card_cardCornerRadius, 0f)
                cardElevation = getDimension(R.styleable.Card_cardElevation, 0f)
                binding.container.background =
                    AppCompatResources.getDrawable(context, getResourceId(R.styleable.Card_cardBackground, 0))
            }.recycle()


        binding.startButton.setOnClickListener { onStartClicked?.invoke() }
        // Both start buttons share one callback, and setProgress shows only one of them at a time.
        binding.startButtonSingle.setOnClickListener { onStartClicked?.invoke() }
        binding.errorsButton.setOnClickListener { onErrorClicked?.invoke() }
    }

    fun setProgress(correctAnswers: Int, wrongAnswers: Int, totalQuestions: Int) {
        // The total goes to the bar before the counts, because the bar clamps and computes
        // percentages with it. With the old total of 100 still set, 8 out of 10 would show as 8%
        // instead of 80%.
        binding.progressBar.total = totalQuestions
        binding.progressBar.setProgress(
            if (correctAnswers > totalQuestions) totalQuestions else correctAnswers,
            if (correctAnswers + wrongAnswers > totalQuestions) totalQuestions else wrongAnswers
        )

        // With at least one wrong answer, the errors button and startButton are shown and
        // startButtonSingle is gone. Otherwise only startButtonSingle remains.
        if (wrongAnswers > 0) {
            binding.errorsButton.visibility = View.VISIBLE
            binding.startButton.visibility = View.VISIBLE
            binding.startButtonSingle.visibility = View.GONE
            // The raw wrongAnswers count is appended in parentheses, so 3 wrong answers give the
            // test_errors text followed by (3).
            binding.errorsButton.text = resources.getString(R.string.test_errors) + " ($wrongAnswers)"
        } else {
            binding.errorsButton.visibility = View.GONE
            binding.startButton.visibility = View.GONE
            binding.startButtonSingle.visibility = View.VISIBLE
        }

        // The header uses the unclamped correctAnswers, and both numbers are passed as strings.
        binding.header.text = resources.getString(
            R.string.test_n_out_of_n, correctAnswers.toString(), totalQuestions.toString()
        )
    }
}
