package ru.ixtefen.ui.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.ixtefen.R

/**
 * Placeholder block shown over content while it loads. Its look comes from the theme's
 * shimmerStyle (a plain rounded rectangle in the shimmer colour).
 */
open class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.shimmerStyle
) : View(context, attrs, defStyleAttr, R.style.Widget_IxteFen_ShimmerStyle)
