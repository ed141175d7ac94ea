/*
 * Shows a single question's text in a view whose minimum height is tied to the screen height.
 */
package ru.ixtefen.ui.test.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ru.ixtefen.databinding.WidgetTestTextQuestionBinding

open class TestTextQuestionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetTestTextQuestionBinding.inflate(LayoutInflater.from(context), this)

    init {
        // For example, a 2000 px tall screen gives a minimum height of 900 px; the value is
        // computed once, at construction.
        binding.question.minHeight = (resources.displayMetrics.heightPixels * .45).toInt()
    }

    fun setQuestion(question: String) {
        binding.question.text = question
    }
}
