/*
 * Epoxy view that passes model props into the section widget. Epoxy calls the annotated setters
 * for a bound model, then useProps applies the stored answer counts and the click listeners once
 * all props are set. cleanUp disables animation and resets progress to zero when the view is
 * recycled, so a reused view starts without the previous section's progress.
 */
package ru.ixtefen.ui.atlas.section.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.airbnb.epoxy.TextProp

import ru.ixtefen.ui.atlas.section.widget.AtlasSectionWidget

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AtlasSectionModel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AtlasSectionWidget(context, attrs) {

    @set:ModelProp
    var correctAnswersCount: Int = 0

    @set:ModelProp
    var wrongAnswersCount: Int = 0

    @set:ModelProp
    lateinit var systemId: String

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    @set:CallbackProp
    var articleClickListener: View.OnClickListener? = null

    @set:ModelProp
    lateinit var sectionId: String

    @TextProp
    fun setTitle(title: CharSequence) {
        super.title = title.toString()
    }

    @ModelProp
    fun hasArticle(has: Boolean) {
        super.hasArticle = has
    }

    @ModelProp
    fun isLoading(isLoading: Boolean) {
        super.isLoading = isLoading
    }

    @TextProp
    fun setImageUrl(imageUrl: CharSequence?) {
        super.displaySectionLogo(imageUrl?.toString())
    }

    @ModelProp
    fun setTotalQuestionsCount(count: Int) {
        // Setting the total turns animation on, and cleanUp turns it off again on recycle.
        super.isAnimationEnabled = true
        super.totalQuestions = count
    }

    // Applies the collected props once all of them have been set
    @AfterPropsSet
    fun useProps() {
        super.setProgress(correctAnswersCount, wrongAnswersCount)
        setOnClickListener(clickListener)
        // Passes this view to articleClickListener when it is set, and does nothing when it is
        // null.
        onArticleClicked = { articleClickListener?.onClick(this) }
    }

    @OnViewRecycled
    fun cleanUp() {
        super.isAnimationEnabled = false
        super.setProgress(0, 0)
    }
}
