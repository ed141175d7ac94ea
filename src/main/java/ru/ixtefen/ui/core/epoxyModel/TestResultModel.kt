/*
 * Epoxy item view over TestResultWidget that shows progress through a test. Loading state,
 * completion percent and button texts are forwarded to the widget when set. The three counts and
 * two click listeners are only stored, then applied together in useProps after Epoxy has set every
 * prop.
 */
package ru.ixtefen.ui.core.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

import ru.ixtefen.ui.core.widget.TestResultWidget

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TestResultModel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TestResultWidget(context, attrs) {

    @set:ModelProp
    var totalQuestionsCount: Int = 0

    @set:ModelProp
    var correctAnswersCount: Int = 0

    @set:ModelProp
    var wrongAnswersCount: Int = 0

    @set:CallbackProp
    var startClickListener: View.OnClickListener? = null

    @set:CallbackProp
    var errorsClickListener: View.OnClickListener? = null

    @ModelProp
    fun isLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    @ModelProp
    fun setCompletedPercent(completed: Float) {
        this.completed = completed
    }

    @TextProp
    fun leftButton(text: CharSequence?) {
        leftButtonText = text?.toString().orEmpty()
    }

    @TextProp
    fun rightButton(text: CharSequence?) {
        rightButtonText = text?.toString().orEmpty()
    }

    @AfterPropsSet
    fun useProps() {
        // The total is assigned before the correct and wrong counts are passed to setProgress.
        totalQuestions = totalQuestionsCount
        setProgress(correctAnswers = correctAnswersCount, wrongAnswers = wrongAnswersCount)
        // The lambdas read the listener at click time, so a null listener makes the click do
        // nothing.
        onStartClicked = { startClickListener?.onClick(this) }
        onErrorClicked = { errorsClickListener?.onClick(this) }
    }
}
