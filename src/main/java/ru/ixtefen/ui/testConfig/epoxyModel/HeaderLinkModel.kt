/*
 * Wraps HeaderLinkWidget as an Epoxy model view: text props feed the header and link texts, and
 * once props are set, link clicks are forwarded to linkClickListener with this view.
 */
package ru.ixtefen.ui.testConfig.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size
import com.airbnb.epoxy.TextProp
import ru.ixtefen.ui.testConfig.widget.HeaderLinkWidget

@ModelView(autoLayout = Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
class HeaderLinkModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HeaderLinkWidget(context, attrs) {
    var linkClickListener: View.OnClickListener? = null

    @TextProp
    fun setHeaderText(text: CharSequence) {
        headerText = text.toString()
    }

    @TextProp
    fun setLinkText(text: CharSequence) {
        linkText = text.toString()
    }

    @AfterPropsSet
    fun useProps() {
        // Reassigned after each props update, so the current listener is used; while it is null,
        // clicks do nothing.
        onLinkClicked = {
            linkClickListener?.onClick(this)
        }
    }
}
