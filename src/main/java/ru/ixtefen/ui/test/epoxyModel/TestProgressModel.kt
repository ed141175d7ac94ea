/*
 * Epoxy view over TestProgressWidget that shows question counts and a close action. All four
 * counts are stored as props and applied in one setState call after binding, so the widget
 * receives them together.
 */
package ru.ixtefen.ui.test.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ixtefen.ui.test.widget.TestProgressWidget

@ModelView
class TestProgressModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TestProgressWidget(context, attrs) {

    @ModelProp
    var totalQuestionsCount: Int = 0

    @ModelProp
    var wrongAnswersCount: Int = 0

    @ModelProp
    var correctAnswersCount: Int = 0

    @ModelProp
    var currentQuestion: Int = 0

    @ModelProp
    var closeClickListener: View.OnClickListener? = null

    @AfterPropsSet
    fun useProps() {
        // The argument order differs from the declaration order: total, current, wrong, then
        // correct.
        setState(totalQuestionsCount, currentQuestion, wrongAnswersCount, correctAnswersCount)
        onCloseClicked = { closeClickListener?.onClick(this) }
    }
}
