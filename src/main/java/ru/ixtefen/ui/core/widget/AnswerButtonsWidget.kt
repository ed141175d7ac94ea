/*
 * Shows up to fifteen answer buttons for one question and recolors them to reflect selection and
 * correctness. setAnswers fills buttons from the front, tagging each with 1 for correct or 0
 * otherwise, and hides the rest; setAllowAnswers then wires clicks so onAnswerClicked receives the
 * tapped button's text. setState reads those tags and the selected texts to pick a ButtonStyle per
 * button, and style turns that into theme-resolved stroke and background tints. Answers are
 * matched by text, so setAnswers must run before setState for the tags to mean anything.
 */
package ru.ixtefen.ui.core.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible

import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetAnswerButtonsBinding
import ru.ixtefen.ui.core.getThemeColorStateList
import ru.ixtefen.ui.core.widget.button.RoundedCornersButton
import ru.ixtefen.utils.AnimationConstants

open class AnswerButtonsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr){
    var onAnswerClicked: ((String) -> Unit)? = null
    private val binding: WidgetAnswerButtonsBinding
    /**
     * Fifteen buttons in layout order; answer index i always goes to answerButtons[i].
     */
    private val answerButtons: List<RoundedCornersButton>

    init {
        orientation = VERTICAL
        binding = WidgetAnswerButtonsBinding.inflate(LayoutInflater.from(context), this)
        answerButtons = listOf(
            binding.answer0,
            binding.answer1,
            binding.answer2,
            binding.answer3,
            binding.answer4,
            binding.answer5,
            binding.answer6,
            binding.answer7,
            binding.answer8,
            binding.answer9,
            binding.answer10,
            binding.answer11,
            binding.answer12,
            binding.answer13,
            binding.answer14,
        )
    }

    fun setAllowAnswers(allow: Boolean) {
        answerButtons.forEach {
            when (allow) {
                // Each click reports the button's text at click time, which is how the chosen
                // answer is identified.
                true -> it.setOnClickListener { _ ->
                    onAnswerClicked?.invoke(it.text.toString())
                }

                false -> it.isClickable = false
            }
        }
    }

    fun setAnswers(answers: List<Pair<String, Boolean>>) {
        // index of the last assigned answer; buttons after it are hidden
        var i = 0
        // Example: three answers leave i at 2, so the loop below hides and untags buttons 3
        // through 14.
        answers.forEachIndexed { index, (answer, isCorrect) ->
            assignAnswer(index, isCorrect, answer)
            i = index
        }
        if (i < MAX_BUTTONS_COUNT) {
            while (++i < MAX_BUTTONS_COUNT) {
                answerButtons[i].isVisible = false
                answerButtons[i].tag = 0
            }
        }
    }

    /**
     * With selections, displayRightAnswers picks grading over plain highlighting; with none, it
     * only toggles highlighting of the correct buttons.
     */
    fun setState(selectedAnswers: List<String>, displayRightAnswers: Boolean) {
        if (selectedAnswers.isNotEmpty()) {
            if (displayRightAnswers) showCorrectAndWrongAnswers(selectedAnswers)
            else showSelectedAnswers(selectedAnswers)
        } else {
            toggleCorrectAnswersVisibility(displayRightAnswers)
        }
    }

    private fun showSelectedAnswers(selectedAnswers: List<String>) {
        answerButtons.forEach {
            if (selectedAnswers.contains(it.text.toString())) style(it, ButtonStyle.SELECTED)
            else style(it, ButtonStyle.NEUTRAL)
        }
    }

    private fun showCorrectAndWrongAnswers(selectedAnswers: List<String>) {
        answerButtons.forEach {
            // Selected buttons are graded by their tag; an unselected correct answer blinks into
            // CORRECT so the user sees what was missed.
            if (selectedAnswers.contains(it.text.toString())) {
                if (it.tag == 1) style(it, ButtonStyle.CORRECT)
                else style(it, ButtonStyle.WRONG)
            } else {
                if (it.tag == 1) animateAnswer(it, true)
                else style(it, ButtonStyle.NEUTRAL)
            }
        }
    }

    private fun animateAnswer(button: RoundedCornersButton, isCorrect: Boolean) {
        ValueAnimator().apply {
            // Values run from 1 to 3 over durationShowAnswer; frames at 2 show NEUTRAL and the
            // rest the target style, so the button flashes and ends at 3 in the target style.
            setIntValues(1, 3)
            addUpdateListener {
                val value = it.animatedValue as Int
                if (value == 2) style(button, ButtonStyle.NEUTRAL)
                else style(button, if (isCorrect) ButtonStyle.CORRECT else ButtonStyle.WRONG)
            }
            duration = AnimationConstants.durationShowAnswer
        }.start()
    }

    private fun toggleCorrectAnswersVisibility(showCorrectAnswers: Boolean) {
        answerButtons.forEach {
            // Hidden buttons are skipped and keep their previous colors.
            if (it.isVisible) style(it, if (it.tag == 1 && showCorrectAnswers) ButtonStyle.CORRECT else ButtonStyle.NEUTRAL)
        }
    }

    enum class ButtonStyle {
        NEUTRAL,
        SELECTED,
        CORRECT,
        WRONG,
    }

    private fun style(button: RoundedCornersButton, style: ButtonStyle) {
        val strokeColorAttr: Int
        val backgroundTintAttr: Int
        when (style) {
            ButtonStyle.NEUTRAL -> {
                strokeColorAttr = R.attr.fragmentBackground
                backgroundTintAttr = R.attr.fragmentBackground
            }

            ButtonStyle.SELECTED -> {
                strokeColorAttr = R.attr.colorSelectedAnswer
                backgroundTintAttr = R.attr.colorSelectedAnswer
            }

            ButtonStyle.CORRECT -> {
                strokeColorAttr = R.attr.colorPrimary
                backgroundTintAttr = R.attr.colorPrimaryVariant
            }

            ButtonStyle.WRONG -> {
                strokeColorAttr = R.attr.colorSecondary
                backgroundTintAttr = R.attr.colorSecondary3
            }
        }
        // Both colors come from theme attributes, so each style follows the active theme.
        val strokeColors = button.context.getThemeColorStateList(strokeColorAttr)
        val backgroundTints = button.context.getThemeColorStateList(backgroundTintAttr)
        button.run {
            backgroundTintList = backgroundTints
            strokeColor = strokeColors
        }
    }

    private fun assignAnswer(i: Int, isCorrect: Boolean, answer: String) {
        answerButtons[i].run {
            // Tag 1 marks the correct answer; the style methods compare against it.
            tag = if (isCorrect) 1 else 0
            text = answer
            visibility = VISIBLE
            // Clearing the state-list animator stops state changes such as press from animating
            // the button.
            stateListAnimator = null
        }
    }

    companion object {
        const val MAX_BUTTONS_COUNT = 15
    }
}
