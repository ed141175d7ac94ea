/*
 * Shows a card holding an integer slider with a header that echoes the current value. Corner
 * radius and background come from the Card styleable, with the small card style as the default.
 * minValue, maxValue and isDisabled write straight to the slider, and every value change goes to
 * onValueChanged and the header.
 */
package ru.ixtefen.ui.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import com.google.android.material.slider.LabelFormatter
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetSliderBinding

open class SliderWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

	var isDisabled = false
		set(value) {
			// Disabling shrinks the range to one step ending at minValue, so minValue 1 gives
			// 0..1, and shows minValue in both labels. Enabling only turns the slider back on and
			// keeps that range.
			if(value) {
				binding.slider.valueFrom = (minValue - 1).toFloat()
				binding.slider.valueTo = minValue.toFloat()
				binding.minValue.text = minValue.toString()
				binding.header.text = minValue.toString()
				binding.slider.isEnabled = false
			} else
				binding.slider.isEnabled = true
			field = value
		}

	private val binding = WidgetSliderBinding.inflate(LayoutInflater.from(context), this)

	var onValueChanged: ((Int) -> Unit)? = null

	var maxValue: Int = 100
		set(value) {
			binding.slider.valueTo = value.toFloat()
			field = value
		}

	var minValue: Int = 1
		set(value) {
			binding.slider.value = value.toFloat()
			binding.slider.valueFrom = value.toFloat()
			binding.minValue.text = value.toString()
			binding.header.text = value.toString()
			field = value
		}

	init {
		val theme = context.obtainStyledAttributes(
			attrs,
			R.styleable.Card,
			0,
			R.style.Widget_IxteFen_CardStyle_Small
		)

		radius = theme.getDimension(R.styleable.Card_cardCornerRadius, 0f)
		cardElevation = 0f
		binding.slider.labelBehavior = LabelFormatter.LABEL_GONE
		binding.slider.setTickVisible(false)
		binding.container.background = AppCompatResources.getDrawable(
			context,
			theme.getResourceId(R.styleable.Card_cardBackground, 0)
		)

		theme.recycle()

		// A step of 1 keeps every reported value whole, so the toInt calls below lose nothing.
		binding.slider.stepSize = 1f

		// The fromUser flag is ignored, so values set through minValue are reported as well as
		// user drags.
		binding.slider.addOnChangeListener { _, value, _ ->
			onValueChanged?.invoke(value.toInt())
			binding.header.text = value.toInt().toString()
		}
	}
}
