/*
 * Draws a test result on one bar scaled to 0–100. The primary progress is the percentage of
 * correct answers out of total. The secondary progress is the percentage of correct plus wrong
 * answers. setProgress updates the correct count before the wrong one, because setWrong clamps and
 * computes from the correctCount that is already stored.
 */
package ru.ixtefen.ui.core.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import ru.ixtefen.R
import ru.ixtefen.utils.AnimationConstants

class TestProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.testProgressStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    private var correctCount = 0

    private var wrongCount = 0

    var total = 100

    var animationEnabled = false

    init {
        // A max of 100 makes every value from getPercents a percentage. animationEnabled is
        // switched on here, over its false initializer.
        max = 100
        animationEnabled = true
        total = max
    }

    private fun getPercents(value: Int): Int {
        // Integer division truncates: a total of 30 and a value of 7 give 700 / 30 = 23. A total
        // of 0 yields 0.
        return if (total == 0) 0 else value * 100 / total
    }

    private fun setCorrectCount(newValue: Int) {
        val oldValue = correctCount

        correctCount = if (newValue > total) total else newValue

        // A clamped count that has not changed starts no animation and sets nothing.
        if (correctCount != oldValue) {
            if (animationEnabled) {
                val progressAnimator =
                    ObjectAnimator.ofInt(this, "progress", getPercents(correctCount))
                progressAnimator.duration = AnimationConstants.durationProgress
                progressAnimator.start()
            } else {
                progress = getPercents(correctCount)
            }
        }
    }

    private fun setWrong(newValue: Int, animate: Boolean) {
        // Unlike the correct count, the wrong count is applied even when it has not changed. With
        // total 10, correct 4 and wrong 3, the secondary progress becomes getPercents(7) = 70.
        wrongCount = if (newValue + correctCount > total) total else newValue

        if (animationEnabled && animate) {
            val progressAnimator =
                ObjectAnimator.ofInt(this, "secondaryProgress", getPercents(correctCount + wrongCount))
            progressAnimator.duration = AnimationConstants.durationProgress
            progressAnimator.start()
        } else {
            secondaryProgress = getPercents(correctCount + wrongCount)
        }
    }

    fun setProgress(newCorrect: Int, newWrong: Int) {
        // When both counts equal the stored ones, nothing is updated.
        if (newCorrect != correctCount && newWrong != wrongCount) {
            setCorrectCount(newCorrect)
            setWrong(newWrong, true)
        } else if (newCorrect != correctCount && newWrong == wrongCount) {
            setCorrectCount(newCorrect)
            setWrong(newWrong, true)
        } else if (newCorrect == correctCount && newWrong != wrongCount) {
            setWrong(newWrong, true)
        }
    }
}
