/*
 * Epoxy view over EnterAnswerWidget that receives answer text, hint, verdict flags, wrong ranges
 * and two callbacks as model props. The hint goes to the widget as soon as its setter runs.
 * Everything else is stored and applied together in useProps once Epoxy has bound all props.
 */
package ru.ixtefen.ui.test.epoxyModel

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ixtefen.ui.test.WordWithWrongRanges
import ru.ixtefen.ui.test.widget.EnterAnswerWidget

@ModelView
class EnterAnswerModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : EnterAnswerWidget(context, attrs) {

    @ModelProp
    var onAnswerEnteredListener: ((String) -> Unit)? = null

    @ModelProp
    var onMyAnswerCorrectListener: (() -> Unit)? = null

    @ModelProp
    var answerText: String = ""

    @ModelProp
    var isDisplayMyAnswerCorrect: Boolean = false

    @ModelProp
    var displayAnsweredCorrectly: Boolean? = null

    @ModelProp
    var wrongRanges: List<WordWithWrongRanges>? = null

    /**
     * The hint is taken as a CharSequence and passed on as a String.
     */
    @ModelProp
    fun setAnswerHint(hint: CharSequence) {
        setHint(hint.toString())
    }

    @AfterPropsSet
    fun useProps() {
        onMyAnswerCorrect = onMyAnswerCorrectListener
        onAnswer = { answer -> onAnswerEnteredListener?.invoke(answer) }
        // Callbacks are installed before the state is applied, and the nullable verdict and ranges
        // are passed through unchanged.
        setAnswerState(answerText, displayAnsweredCorrectly, isDisplayMyAnswerCorrect, wrongRanges)
    }
}
