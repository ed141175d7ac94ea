package ru.ixtefen.ui.core.widget.button

import android.content.Context
import android.util.AttributeSet
import ru.ixtefen.R

/**
 * A checkable rounded button (theme's selectableButton style); setChecked switches its colours.
 */
open class SelectableRoundedCornersButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.selectableButton
) : RoundedCornersButton(context, attrs, defStyleAttr) {

    init {
        isCheckable = true
    }
}
