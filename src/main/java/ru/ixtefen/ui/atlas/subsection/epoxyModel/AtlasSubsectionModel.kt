/*
 * Exposes AtlasSubsectionWidget as an Epoxy model view. Epoxy calls the annotated setters on each
 * bind, then useProps pushes the stored answer counts into the progress bar and wires the widget's
 * click lambdas to the Epoxy callbacks. When the view is recycled, cleanUp turns animation off and
 * zeroes the progress.
 */
package ru.ixtefen.ui.atlas.subsection.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.airbnb.epoxy.TextProp

import ru.ixtefen.ui.atlas.subsection.widget.AtlasSubsectionWidget

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AtlasSubsectionModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AtlasSubsectionWidget(context, attrs) {

    /**
     * Of the three lateinit ids, only subsectionId is read in this class, as the argument given to
     * cardClickListener, so it must be set before a card click.
     */
    @set:ModelProp
    lateinit var sectionId: String

    @set:ModelProp
    lateinit var systemId: String

    @set:ModelProp
    lateinit var subsectionId: String

    @TextProp
    fun setTitle(title: CharSequence) {
        this.title = title.toString()
    }

    @ModelProp
    fun hasArticle(has: Boolean) {
        this.hasArticle = has
    }

    @set:CallbackProp
    var articleClickListener: View.OnClickListener? = null

    @ModelProp
    fun isLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    @TextProp
    fun setImageUrl(imageUrl: CharSequence?) {
        displaySectionLogo(imageUrl?.toString())
    }

    /**
     * These counts are only stored here. The bar is updated from them in useProps, which runs
     * after totalQuestions is set, so the clamping uses the final total.
     */
    @set:ModelProp
    var correctAnswersCount: Int = 0

    @set:ModelProp
    var wrongAnswersCount: Int = 0

    @ModelProp
    fun setTotalQuestionsCount(count: Int) {
        // This turns back on the animation that cleanUp switched off when the view was recycled.
        isAnimationEnabled = true
        totalQuestions = count
    }

    @set:CallbackProp
    var cardClickListener: ((String) -> Unit)? = null

    @AfterPropsSet
    fun useProps() {
        setProgress(correctAnswersCount, wrongAnswersCount)

        // The model view itself is passed to the listener as the clicked view.
        onArticleClicked = {
            articleClickListener?.onClick(this)
        }
        onCardClicked = {
            cardClickListener?.invoke(subsectionId)
        }
    }

    @OnViewRecycled
    fun cleanUp() {
        isAnimationEnabled = false
        setProgress(0, 0)
    }
}
