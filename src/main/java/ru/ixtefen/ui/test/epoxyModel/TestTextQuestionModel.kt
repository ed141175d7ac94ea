/*
 * Epoxy view over TestTextQuestionWidget whose single prop, the question text, is converted to a
 * String and passed to setQuestion inside its setter, so no after-props hook is needed.
 */
package ru.ixtefen.ui.test.epoxyModel

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ixtefen.ui.test.widget.TestTextQuestionWidget

@ModelView
class TestTextQuestionModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TestTextQuestionWidget(context, attrs) {

    @ModelProp
    var textQuestion: CharSequence = ""
        set(value) {
            setQuestion(value.toString())
            field = value
        }
}
