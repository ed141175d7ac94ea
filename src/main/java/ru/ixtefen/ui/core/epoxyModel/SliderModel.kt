/*
 * Epoxy item view over SliderWidget that keeps the bounds and the value listener as props. It
 * applies them together in useProps, after Epoxy has set every prop of the bind.
 */
package ru.ixtefen.ui.core.epoxyModel

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ixtefen.ui.core.widget.SliderWidget

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SliderModel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SliderWidget(context, attrs) {

    @set:CallbackProp
    var valueListener: ((Int) -> Unit)? = null

    @set:ModelProp
    var minimumValue: Int = 0

    @set:ModelProp
    var maximumValue: Int = 0

    @AfterPropsSet
    fun useProps() {
        minValue = minimumValue
        // A range with no room to move leaves the slider disabled
        if (maximumValue > minimumValue) {
            isDisabled = false
            maxValue = maximumValue
        } else {
            // For example, min 5 and max 5 give a disabled slider whose maxValue is left at its
            // previous value.
            isDisabled = true
        }
        onValueChanged = valueListener
    }
}
