/*
 * Shows a two-option single-choice row where each option has its own check indicator. A click on
 * the already-selected option is ignored, and any other click is only passed to onOptionClicked;
 * the indicator moves only when the owner calls setOption. currentOptionIndex starts at -1, so the
 * first setOption always applies.
 */
package ru.ixtefen.ui.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.ixtefen.databinding.WidgetSingleCheckBinding

open class SingleCheckWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	private var currentOptionIndex = -1
	private val binding = WidgetSingleCheckBinding.inflate(LayoutInflater.from(context), this)

	var onOptionClicked: ((Int) -> Unit)? = null

	init {
		binding.option0.setOnClickListener { onOptionClicked(0) }
		binding.option1.setOnClickListener { onOptionClicked(1) }
	}

	/**
	 * Any index other than 0 or 1 is ignored.
	 */
	fun setOptionText(optionIndex: Int, text: String) {
		when(optionIndex) {
			0 -> binding.option0.text = text
			1 -> binding.option1.text = text
			else -> {}
		}
	}

	fun setOption(optionIndex: Int) {
		if(optionIndex == currentOptionIndex) return
		onOptionChanged(optionIndex)
	}

	private fun onOptionClicked(optionIndex: Int) {
		if(optionIndex == currentOptionIndex) return
		onOptionClicked?.invoke(optionIndex)
	}

	/**
	 * An index outside 0 and 1 is still stored as current but leaves both indicators unchanged.
	 */
	private fun onOptionChanged(optionIndex: Int) {
		currentOptionIndex = optionIndex
		binding.run {
			when(optionIndex) {
				0 -> {
					option0Checked.visibility = View.VISIBLE
					option1Checked.visibility = View.INVISIBLE
				}

				1 -> {
					option0Checked.visibility = View.INVISIBLE
					option1Checked.visibility = View.VISIBLE
				}

				else -> {}
			}
		}
	}
}
