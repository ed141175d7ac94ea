/*
 * Exposes TextQuestionWidget as an Epoxy model view, mapping each model prop onto a widget
 * property. Epoxy calls the prop setters, then useProps, which pushes the answers into the widget
 * and wires the toggle callback to the click listener.
 */
package ru.ixtefen.ui.textQuestions.questions.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ixtefen.ui.textQuestions.questions.widget.TextQuestionWidget

/**
 * Epoxy gives the view match-parent width and wrap-content height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TextQuestionModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextQuestionWidget(context, attrs) {

    /**
     * Not a model prop, so Epoxy never sets it; it is assigned directly and read at click time.
     */
    var answerToggleClickListener: View.OnClickListener? = null

    @ModelProp
    fun setQuestion(question: CharSequence) {
        // Stored as a String, so any text styling in the CharSequence is dropped.
        super.question = question.toString()
    }

    @ModelProp
    fun displayCorrectAnswers(displayCorrectAnswers: Boolean) {
        super.displayCorrectAnswers = displayCorrectAnswers
    }

    @ModelProp
    fun addScrollBottomMargin(add: Boolean) {
        super.isAddScrollBottomMargin = add
    }

    @ModelProp
    fun isAnsweredCorrectly(isAnsweredCorrectly: Boolean) {
        super.isAnsweredCorrectly = isAnsweredCorrectly
    }

    @ModelProp
    fun allAnswers(allAnswers: List<Pair<String, Boolean>>) {
        super.allAnswers = allAnswers
    }

    /**
     * Runs only after every prop setter for a bind, so the answers passed on are the current list.
     */
    @AfterPropsSet
    fun useProps() {
        super.setAnswers(allAnswers)
        // The callback passes this view to the listener, which is looked up on each click, so a
        // later reassignment still takes effect.
        super.onAnswerToggleClicked = {
            answerToggleClickListener?.onClick(this@TextQuestionModel)
        }
    }
}
