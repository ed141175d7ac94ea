/*
 * A card-styled frame for one subscription plan: property setters push term and price strings into
 * the inflated layout, and setPlanSelected restyles the card for the selected or unselected state.
 * The old-price and term-price setters also recompute whether their shared price container is
 * shown, so either one can be set first. Construction reads elevation and background from the Card
 * styleable, while the corner radius is fixed. setPlanSelected replaces the background set in
 * init, so the style-based look holds only until it is first called.
 */
package ru.ixtefen.ui.subscription.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetSubscriptionPlanBinding
import ru.ixtefen.utils.dip2px
import ru.ixtefen.utils.toVisibility

open class PlanWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetSubscriptionPlanBinding.inflate(LayoutInflater.from(context), this)

    var term = ""
        set(value) {
            binding.term.text = value
            field = value
        }

    var oldPrice = ""
        set(value) {
            binding.oldPrice.text = value

            // A blank string hides the old-price view instead of leaving an empty gap.
            binding.oldPrice.visibility = value.isNotBlank().toVisibility()
            field = value
            // Must run after field is stored, because updatePriceContainerVisibility reads the
            // property values rather than the views.
            updatePriceContainerVisibility()
        }

    var termPrice = ""
        set(value) {
            binding.termPrice.text = value

            binding.termPrice.visibility = value.isNotBlank().toVisibility()
            field = value
            updatePriceContainerVisibility()
        }

    var monthPrice = ""
        set(value) {
            binding.monthPrice.text = value
            field = value
        }

    /**
     * The container is hidden only when both prices are blank; with oldPrice "" and termPrice
     * "990", it stays visible.
     */
    private fun updatePriceContainerVisibility() {
        binding.priceContainer.visibility = (oldPrice.isNotBlank() || termPrice.isNotBlank()).toVisibility()
    }

    init {
        val cardStyledAttrs = context.obtainStyledAttributes(
            attrs, R.styleable.Card, R.attr.cardStyleSmall, R.style.Widget_IxteFen_CardStyle_Small)

        // The radius is 16dp whatever the style says; at density 2.0 that is 32px.
        binding.card.radius = resources.displayMetrics.density * 16F
        binding.card.cardElevation = cardStyledAttrs.getDimension(R.styleable.Card_cardElevation, 0F)
        // mutate() gives this widget its own drawable state, so the tint mode below does not
        // change other users of the same resource.
        binding.container.background = AppCompatResources.getDrawable(getContext(), cardStyledAttrs.getResourceId(
                    R.styleable.Card_cardBackground, 0))!!.mutate()
        binding.container.background.setTintMode(PorterDuff.Mode.SRC_ATOP)
        cardStyledAttrs.recycle()
    }

    fun setBestChoiceText(text: String) {
        binding.bestChoice.text = text
        // Only an empty string hides the badge; a text of spaces keeps it visible.
        binding.bestChoice.isVisible = text.isNotEmpty()
    }

    fun setPlanSelected(isSelected: Boolean) {
        val color = context.getColor(R.color.white)
        val drawable = if (isSelected) R.drawable.ic_20_circle_checked else R.drawable.ic_20_circle_unchecked
        binding.apply {
            card.setCardBackgroundColor(Color.TRANSPARENT)
            card.background = AppCompatResources.getDrawable(getContext(), R.drawable.subscription_transparent)

            // A 1dp stroke outlines the selected plan; 0 removes it.
            card.strokeWidth = this@PlanWidget.dip2px(if (isSelected) 1 else 0)
            Coil.imageLoader(selected.context).enqueue(
                ImageRequest.Builder(selected.context)
                    .data(drawable)
                    .target(selected)
                    .build())
            container.background = AppCompatResources.getDrawable(getContext(), R.drawable.subscription_frosted_glass_background)
            term.setTextColor(color)
            termPrice.setTextColor(color)
            monthPrice.setTextColor(color)

            // OR-ing the flag keeps the other paint flags and makes repeat calls harmless.
            oldPrice.paintFlags = oldPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
            // The badge turns primary-coloured only on the selected plan.
            bestChoice.setTextColor(context.getColor(if (isSelected) R.color.primary else R.color.white_70))
        }
    }
}
