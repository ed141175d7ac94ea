package ru.ixtefen.ui.core.widget.button

import android.content.Context
import android.util.AttributeSet
import ru.ixtefen.R

/**
 * A middle-sized icon button (theme's socialNetworkButtonMiddle style).
 */
open class SocialNetworkButtonMiddle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.socialNetworkButtonMiddle
) : RoundedCornersButton(context, attrs, defStyleAttr)
