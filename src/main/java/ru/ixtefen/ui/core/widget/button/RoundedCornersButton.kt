package ru.ixtefen.ui.core.widget.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import ru.ixtefen.R

/**
 * The app's button: a MaterialButton styled by the theme's roundedCornersButton.
 */
open class RoundedCornersButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.roundedCornersButton
) : MaterialButton(context, attrs, defStyleAttr)
