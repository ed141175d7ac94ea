/*
 * Epoxy view over TestAtlasQuestionWidget for a question with a subsection title and an image. The
 * title and the image URL are pushed to the widget as soon as Epoxy sets them. The image click
 * listener is attached in useProps.
 */
package ru.ixtefen.ui.test.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ixtefen.ui.test.widget.TestAtlasQuestionWidget

@ModelView
class TestAtlasQuestionModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TestAtlasQuestionWidget(context, attrs) {

    @ModelProp
    var title: CharSequence = ""
        set(value) {
            setSubsectionTitle(value.toString())
            field = value
        }

    @ModelProp
    fun setImageUrl(value: CharSequence?) {
        // A null URL becomes an empty string before it reaches displayImage.
        displayImage(value?.toString().orEmpty())
    }

    @ModelProp
    var articleId: String = ""

    @ModelProp
    var imageClickListener: View.OnClickListener? = null

    @AfterPropsSet
    fun useProps() {
        onImageClicked = { imageClickListener?.onClick(this) }
    }
}
