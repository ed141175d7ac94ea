/*
 * A card-styled frame that inflates its benefit layout into itself, shows a title and subtitle,
 * and loads a drawable into its image view through Coil. Corner radius, elevation and container
 * background are read once at construction from the Card styleable, falling back to the
 * cardStyleSmall theme attribute and then to the small card style.
 */
package ru.ixtefen.ui.subscription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetBenefitBinding

open class BenefitWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views to the widget itself.
     */
    private val binding = WidgetBenefitBinding.inflate(LayoutInflater.from(context), this)

    var title = ""
        set(value) {
            // The view text is updated before the field is stored, so the getter always returns
            // the last value shown.
            binding.title.text = value
            field = value
        }
    var subtitle = ""
        set(value) {
            binding.subtitle.text = value
            field = value
        }

    init {
        val cardStyledAttrs = context.obtainStyledAttributes(
            attrs, R.styleable.Card, R.attr.cardStyleSmall, R.style.Widget_IxteFen_CardStyle_Small)

        binding.card.radius = cardStyledAttrs.getDimension(R.styleable.Card_cardCornerRadius, 0F)
        binding.card.cardElevation = cardStyledAttrs.getDimension(R.styleable.Card_cardElevation, 0F)
        binding.container.background = AppCompatResources.getDrawable(getContext(), cardStyledAttrs.getResourceId(
                    R.styleable.Card_cardBackground, 0))
        // The attribute array must be recycled only after every read above.
        cardStyledAttrs.recycle()
    }

    /**
     * The returned Disposable lets the caller cancel a pending load, for example when the widget
     * is reused before the image arrives.
     */
    fun displayImage(@DrawableRes drawableRes: Int): Disposable {
        val imageView = binding.image
        return Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(drawableRes)
                .target(imageView)
                .build())
    }
}
