/*
 * Epoxy item view over SwitchesWidget. The list of string and on/off pairs is pushed to the widget
 * when set. The change callback, which receives a switch's string and its new state, is handed to
 * the widget in useProps.
 */
package ru.ixtefen.ui.core.epoxyModel

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.ixtefen.ui.core.widget.SwitchesWidget

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SwitchesModel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SwitchesWidget(context, attrs) {

    @ModelProp
    fun setState(states: List<Pair<String, Boolean>>) {
        setSwitches(states)
    }

    @set:CallbackProp
    var onSwitchStateChanged: ((String, Boolean) -> Unit)? = null

    @AfterPropsSet
    fun useProps() {
        onSwitchToggled = onSwitchStateChanged
    }
}
