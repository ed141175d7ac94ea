/*
 * Single-line header text view, styled by fragmentHeaderStyle unless another attribute is given,
 * that ends long text with an ellipsis and sits inside 16 side margins with dip2px(16) bottom
 * padding.
 */
package ru.ixtefen.ui.core.epoxyModel

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import ru.ixtefen.R
import ru.ixtefen.utils.dip2px
import ru.ixtefen.utils.margin

class TextHeaderModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.fragmentHeaderStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
        margin(left = 16f, right = 16f)
        setPadding(0, 0, 0, dip2px(16))
    }

    fun header(header : CharSequence?) {
        text = header
    }
}
