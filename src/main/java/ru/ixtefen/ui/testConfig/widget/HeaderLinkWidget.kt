/*
 * A LinearLayout that inflates a header label and a clickable link into itself, shows the header
 * in all caps, and passes link clicks to onLinkClicked. Setting headerText or linkText updates the
 * shown text as well as the stored value.
 */
package ru.ixtefen.ui.testConfig.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.ixtefen.databinding.WidgetConfigHeaderLinkBinding

open class HeaderLinkWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetConfigHeaderLinkBinding =
        WidgetConfigHeaderLinkBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Колбэки
     */
    var onLinkClicked: (() -> Unit)? = null

    /**
     * Неизменяемые настройки
     */
    init {
        binding.header.isAllCaps = true
        // The lambda reads onLinkClicked at click time, so the callback can be replaced after
        // init.
        binding.link.setOnClickListener { onLinkClicked?.invoke() }
    }

    /**
     * Изменяемые настройки
     */
    var headerText: String = ""
        set(value) {
            binding.header.text = value
            field = value
        }

    var linkText: String = ""
        set(value) {
            binding.link.text = value
            field = value
        }
    }
