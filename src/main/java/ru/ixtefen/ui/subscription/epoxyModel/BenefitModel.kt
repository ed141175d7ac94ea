/*
 * Epoxy model view over BenefitWidget: Epoxy's processor generates a model from the annotated
 * setters, and binding calls them to push title, subtitle and image into the widget.
 */
package ru.ixtefen.ui.subscription.epoxyModel

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ixtefen.ui.subscription.widget.BenefitWidget

/**
 * Adapter class for epoxy processor
 * Adds props to [BenefitWidget] and apply them
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BenefitModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BenefitWidget(context, attrs) {

    /**
     * toString turns the incoming text into a plain String, so any spans in it are dropped.
     */
    @TextProp
    fun setTitle(title: CharSequence) {
        this.title = title.toString()
    }

    @TextProp
    fun setSubtitle(subtitle: CharSequence) {
        this.subtitle = subtitle.toString()
    }

    /**
     * A ModelProp rather than a TextProp, so it takes a raw drawable resource id, which
     * displayImage then shows.
     */
    @ModelProp
    fun setImage(@DrawableRes resId: Int) {
        displayImage(resId)
    }

}
