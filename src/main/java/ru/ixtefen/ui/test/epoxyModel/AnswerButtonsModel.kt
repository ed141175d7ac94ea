/*
 * Epoxy view that takes answer-button state as model props and pushes it into the inherited
 * AnswerButtonsWidget. Epoxy assigns each annotated property, then calls useProps. That call
 * applies the answer list, the enable flag and the selection state in that order, then rewires the
 * click callback.
 */
package ru.ixtefen.ui.test.epoxyModel

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ixtefen.ui.core.widget.AnswerButtonsWidget

@ModelView
class AnswerButtonsModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AnswerButtonsWidget(context, attrs) {

    @ModelProp
    var answerClickListener: ((String) -> Unit)? = null

    @ModelProp
    var allAnswers: List<Pair<String, Boolean>> = emptyList()

    @ModelProp
    var selectedAnswers: List<String> = emptyList()

    @ModelProp
    var canAnswer = false

    @ModelProp
    var isShowCorrectAnswers = false

    @AfterPropsSet
    fun useProps() {
        setAnswers(allAnswers)
        setAllowAnswers(canAnswer)
        setState(selectedAnswers, isShowCorrectAnswers)
        // The lambda forwards through the current listener, so a null listener turns clicks into
        // no-ops.
        onAnswerClicked = { answer -> answerClickListener?.invoke(answer) }
    }
}
