/*
 * Epoxy model view over PlanWidget that maps model props onto the widget. Text props set the term
 * and price strings, boolean props toggle the best-choice label and the selected state, and a
 * callback prop stores a click listener. Epoxy calls the setters on bind and then useProps, and
 * only that last call attaches the stored listener to the view.
 */
package ru.ixtefen.ui.subscription.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ixtefen.R
import ru.ixtefen.ui.subscription.widget.PlanWidget

/**
 * Adapter class for epoxy processor
 * Adds props to [PlanWidget] and apply them
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PlanModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlanWidget(context, attrs) {

    /**
     * An Epoxy text prop, so Epoxy sets it from the model.
     */
    @set:TextProp
    var planId: CharSequence = ""

    @TextProp
    fun setTerm(term: CharSequence) {
        this.term = term.toString()
    }

    @TextProp
    fun setTermPrice(termPrice: CharSequence) {
        this.termPrice = termPrice.toString()
    }

    @TextProp
    fun setMonthPrice(monthPrice: CharSequence) {
        this.monthPrice = monthPrice.toString()
    }

    @TextProp
    fun setOldPrice(oldPrice: CharSequence) {
        this.oldPrice = oldPrice.toString()
    }

    /**
     * True shows the localized best-choice string; false passes an empty string to the widget.
     */
    @ModelProp
    fun setShowBestChoice(showBestChoice: Boolean) {
        if (showBestChoice) {
            val bestChoice = context.getString(R.string.best_choice)
            super.setBestChoiceText(bestChoice)
        } else {
            super.setBestChoiceText("")
        }
    }

    @ModelProp
    fun setPlanChecked(checked: Boolean) {
        super.setPlanSelected(checked)
    }

    /**
     * Returns the stored listener, which can differ from the one attached to the view until
     * useProps runs.
     */
    fun getClickListener(): View.OnClickListener? = clickListener

    @CallbackProp
    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * Runs after all props are set, so the attached listener always matches the latest callback
     * prop; a null prop clears the view's listener.
     */
    @AfterPropsSet
    fun useProps() {
        setOnClickListener(clickListener)
    }

    private var clickListener: View.OnClickListener? = null

}
