/*
 * App bar wrapping an inflated toolbar whose navigation button calls onBackPressedListener and
 * whose menu items, once inflateMenu runs, pass their ids to onMenuItemClicked. Title reads and
 * writes go straight to the inner toolbar.
 */
package ru.ixtefen.ui.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.android.material.appbar.AppBarLayout

import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetBackButtonToolbarBinding

class BackButtonToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_IxteFen_AppBar
) : AppBarLayout(context, attrs, defStyleAttr) {

    var onBackPressedListener: (() -> Unit)? = null
    var onMenuItemClicked: ((Int) -> Unit)? = null
    private val binding: WidgetBackButtonToolbarBinding

    init {
        // A null outline provider leaves the bar without an elevation shadow.
        outlineProvider = null
        binding = WidgetBackButtonToolbarBinding.inflate(LayoutInflater.from(context), this)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedListener?.invoke()
        }
        binding.toolbar.title
    }

    fun setTitle(value: String) {
        binding.toolbar.title = value
    }

    fun getTitle(): String = binding.toolbar.title.toString()

    fun inflateMenu(menuRes: Int) {
        binding.toolbar.run {
            inflateMenu(menuRes)
            setOnMenuItemClickListener {
                onMenuItemClicked?.invoke(it.itemId)
                // Returning true reports every menu click as handled.
                true
            }
        }
    }
}
