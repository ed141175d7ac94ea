/*
 * Single-line section header text view for an Epoxy list; its style comes from the theme's
 * testConfigHeaderStyle attribute unless a caller passes another.
 */
package ru.ixtefen.ui.core.epoxyModel

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

import ru.ixtefen.R
import ru.ixtefen.utils.margin

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TestConfigHeaderModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.testConfigHeaderStyle
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Long headers are cut with an ellipsis at the end and shown in capitals, with a margin of
        // 16 on the left and right.
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
        isAllCaps = true
        margin(left = 16F, right = 16F)
    }

    @TextProp
    fun header(header: CharSequence?) {
        text = header
    }
}
