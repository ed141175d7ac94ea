/*
 * Epoxy item view over SingleCheckWidget with two options. The selection and the option texts are
 * forwarded to the widget as soon as Epoxy sets them. The per-option click listeners are stored,
 * then connected in useProps through the widget's onOptionClicked callback.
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

import ru.ixtefen.ui.core.widget.SingleCheckWidget

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SingleCheckModel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SingleCheckWidget(context, attrs) {

    @set:CallbackProp
    var option0ClickListener: View.OnClickListener? = null

    @set:CallbackProp
    var option1ClickListener: View.OnClickListener? = null

    @ModelProp
    fun setSelectedOption(optionIndex: Int) {
        setOption(optionIndex)
    }

    @TextProp
    fun option0Text(header: CharSequence?) {
        // A null text is shown as an empty string rather than leaving the old text in place.
        setOptionText(0, header?.toString().orEmpty())
    }

    @TextProp
    fun option1Text(header: CharSequence?) {
        setOptionText(1, header?.toString().orEmpty())
    }

    @AfterPropsSet
    fun useProps() {
        onOptionClicked = {
            when (it) {
                0 -> option0ClickListener?.onClick(this)
                1 -> option1ClickListener?.onClick(this)
            }
        }
    }
}
