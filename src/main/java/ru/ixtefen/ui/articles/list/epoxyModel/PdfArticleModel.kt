/*
 * Lets Epoxy show the PDF article card: the generated model calls each annotated setter on bind,
 * then calls useProps once every prop is set. Text props come in as CharSequence and are passed to
 * the widget as String, and its setters update the views.
 */
package ru.ixtefen.ui.articles.list.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ixtefen.ui.articles.list.widget.PdfArticleWidget

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PdfArticleModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PdfArticleWidget(context, attrs) {
    @set:ModelProp
    lateinit var articleId: String

    @set:CallbackProp
    var clickListener: View.OnClickListener? = null

    @TextProp
    fun setTitle(title: CharSequence) {
        this.title = title.toString()
    }

    @TextProp
    fun setSubtitle(subtitle: CharSequence) {
        this.subtitle = subtitle.toString()
    }

    @ModelProp
    fun isLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    @ModelProp
    fun isCompleted(isCompleted: Boolean) {
        this.isCompleted = isCompleted
    }

    @AfterPropsSet
    fun useProps() {
        // Passing a null clickListener removes any listener left over from the model previously
        // bound to this view.
        setOnClickListener(clickListener)
    }
}
