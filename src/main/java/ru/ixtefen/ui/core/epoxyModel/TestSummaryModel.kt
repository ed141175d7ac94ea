/*
 * Holds test result counts and two optional click listeners as settable properties and applies
 * them to the inherited TestSummaryWidget when useProps runs, so the properties must be set before
 * that call.
 */
package ru.ixtefen.ui.core.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ru.ixtefen.ui.core.widget.TestSummaryWidget

class TestSummaryModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TestSummaryWidget(context, attrs) {
    var totalQuestionsCount: Int = 0
    var wrongAnswersCount: Int = 0
    var correctAnswersCount: Int = 0
    var startClickListener: View.OnClickListener? = null
    var errorsClickListener: View.OnClickListener? = null

    fun useProps() {
        setProgress(correctAnswersCount, wrongAnswersCount, totalQuestionsCount)
        // Listeners are read at click time, so reassigning them later still takes effect without
        // calling useProps again.
        onStartClicked = {
            startClickListener?.onClick(this)
        }
        onErrorClicked = {
            errorsClickListener?.onClick(this)
        }
    }
}
