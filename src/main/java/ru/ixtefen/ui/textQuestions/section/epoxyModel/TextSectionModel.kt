/*
 * Exposes the section widget to Epoxy as a generated model. Each annotated setter feeds one prop
 * into the widget. After all props are bound, useProps pushes the stored answer counts and click
 * listener in one step. Recycling turns animation off and zeroes the bar.
 */
package ru.ixtefen.ui.textQuestions.section.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled

import ru.ixtefen.ui.textQuestions.section.widget.TextSectionWidget

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT)
class TextSectionModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextSectionWidget(context, attrs) {

    @ModelProp
    fun setTitle(title: CharSequence) {
        this.title = title.toString()
    }

    @ModelProp
    fun isLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    @ModelProp
    fun setTotalQuestionsCount(count: Int) {
        // Animation is turned back on here because cleanUp turns it off when the view is recycled.
        isAnimationEnabled = true
        totalQuestions = count
    }

    @set:ModelProp
    lateinit var systemId: String

    @set:ModelProp
    lateinit var sectionId: String

    @set:ModelProp
    var correctAnswersCount: Int = 0

    @set:ModelProp
    var wrongAnswersCount: Int = 0

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    @AfterPropsSet
    fun useProps() {
        // This runs after binding, so totalQuestions already holds its new value when setProgress
        // clamps the counts.
        setProgress(correctAnswersCount, wrongAnswersCount)
        setOnClickListener(clickListener)
    }

    @OnViewRecycled
    fun cleanUp() {
        isAnimationEnabled = false
        setProgress(0, 0)
    }
}
