/*
 * Shows a test's top bar on the theme's surface color: a bar splitting progress into correct and
 * wrong answers, a current/total counter and a close button. The close button only responds after
 * setState has been called, because its listener is attached there.
 */
package ru.ixtefen.ui.test.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetTestProgressBinding
import ru.ixtefen.ui.core.getThemeColor

open class TestProgressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = WidgetTestProgressBinding.inflate(LayoutInflater.from(context), this)

    var onCloseClicked: (() -> Unit)? = null

    init {
        background = ColorDrawable(context.getThemeColor(R.attr.colorSurface))
    }

    fun setState(
        totalQuestions: Int,
        currentQuestion: Int,
        wrongAnswersCount: Int,
        correctAnswersCount: Int
    ) {
        binding.progressBar.total = totalQuestions
        binding.progressBar.setProgress(correctAnswersCount, wrongAnswersCount)
        // For example, question 3 of 20 shows "3/20".
        binding.progressTitle.text = "$currentQuestion/$totalQuestions"
        // The listener is set again on every call, and it reads onCloseClicked at click time, so a
        // later assignment still takes effect.
        binding.close.setOnClickListener {
            onCloseClicked?.invoke()
        }
    }
}
