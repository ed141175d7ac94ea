/*
 * Shows a card with up to five labeled switches, filled from a list of name and state pairs. Each
 * switch reports toggles through onSwitchToggled, keyed by its current text, so the names given to
 * setSwitches also serve as identifiers. Card radius and background are read from the Card
 * styleable, with the small card style as the default.
 */
package ru.ixtefen.ui.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetSwitchesBinding
import ru.ixtefen.utils.toVisibility

open class SwitchesWidget @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

	private val binding = WidgetSwitchesBinding.inflate(LayoutInflater.from(context), this)

	var onSwitchToggled: ((String, Boolean) -> Unit)? = null

	init {
		val theme = context.obtainStyledAttributes(
			attrs,
			R.styleable.Card,
			0,
			R.style.Widget_IxteFen_CardStyle_Small
		)

		radius = theme.getDimension(R.styleable.Card_cardCornerRadius, 0f)
		cardElevation = 0f

		binding.container.background = AppCompatResources.getDrawable(
			context,
			theme.getResourceId(R.styleable.Card_cardBackground, 0)
		)

		theme.recycle()

		binding.switch1.setToggledListener()
		binding.switch2.setToggledListener()
		binding.switch3.setToggledListener()
		binding.switch4.setToggledListener()
		binding.switch5.setToggledListener()

	}

	/**
	 * The label is read when the listener fires, so it reports whatever name setSwitches last
	 * assigned.
	 */
	private fun CompoundButton.setToggledListener() {
		setOnCheckedChangeListener { button, isChecked ->
			onSwitchToggled?.invoke(button.text.toString(), isChecked)
		}
	}

	/**
	 * Setting isChecked here fires the checked-change listener for any switch whose state changes,
	 * so onSwitchToggled also sees these programmatic updates. Entries past the fifth are dropped.
	 */
	fun setSwitches(switches: List<Pair<String, Boolean>>) {
		binding.run {
			switches.forEachIndexed { index, (name, isChecked) ->
				when(index) {
					0 -> {
						switch1.text = name
						switch1.isChecked = isChecked
					}

					1 -> {
						switch2.text = name
						switch2.isChecked = isChecked
					}

					2 -> {
						switch3.text = name
						switch3.isChecked = isChecked
					}

					3 -> {
						switch4.text = name
						switch4.isChecked = isChecked
					}

					4 -> {
						switch5.text = name
						switch5.isChecked = isChecked
					}
				}
			}
			// One switch is shown per list entry and the rest are hidden; for example, three
			// entries show switch1 to switch3, and an empty list hides all five.
			switch1.visibility = (switches.size > 0).toVisibility()
			switch2.visibility = (switches.size > 1).toVisibility()
			switch3.visibility = (switches.size > 2).toVisibility()
			switch4.visibility = (switches.size > 3).toVisibility()
			switch5.visibility = (switches.size > 4).toVisibility()
		}
	}
}
