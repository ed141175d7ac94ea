/*
 * Turns a selectable rounded button into an Epoxy-driven list row. Epoxy sets the title, the
 * checked state, the id and the listener as props, then calls the AfterPropsSet hook, which
 * attaches the click listener.
 */
package ru.ixtefen.ui.selectSystem.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ixtefen.R
import ru.ixtefen.ui.core.widget.button.SelectableRoundedCornersButton

/**
 * The row fills the list width and wraps its height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AnatomySystemModel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SelectableRoundedCornersButton(context, attrs) {

    @ModelProp
    fun setTitle(title: CharSequence) {
        setText(title)
    }

    /**
     * Only stored here, but as a prop it counts in the model's equality, so rows with different
     * ids differ.
     */
    @ModelProp
    lateinit var systemId: String

    @ModelProp
    fun isSelected(isSelected: Boolean) {
        setChecked(isSelected)
    }

    /**
     * Kept out of the model hash, so a new listener instance alone does not count as a changed
     * row.
     */
    @set:ModelProp(ModelProp.Option.DoNotHash)
    var clickListener: View.OnClickListener? = null

    /**
     * Runs after all props are bound, so the current listener is attached; a null listener clears
     * it.
     */
    @AfterPropsSet
    fun useProps() {
        setOnClickListener(clickListener)
    }

}
