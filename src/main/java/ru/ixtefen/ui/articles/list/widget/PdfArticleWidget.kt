/*
 * Shows a PDF article as a card; each property setter updates the bound views and then stores the
 * value. The init block styles the card from the Card styleable, falling back to cardStyleSmall
 * and then the small card style. Loading swaps the text for a shimmer and hides the check mark.
 */
package ru.ixtefen.ui.articles.list.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetArticleBinding
import ru.ixtefen.utils.toVisibility

open class PdfArticleWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = WidgetArticleBinding.inflate(LayoutInflater.from(context), this)

    var title: String = ""
        set(value) {
            binding.title.text = value
            field = value
        }

    var subtitle: String = ""
        set(value) {
            binding.subtitle.text = value
            field = value
        }

    /**
     * The initializer bypasses the setter, so the views keep their layout state until the first
     * assignment.
     */
    var isLoading: Boolean = true
        set(value) {
            binding.loadingShimmer.visibility = value.toVisibility()
            binding.title.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.subtitle.visibility = (!value).toVisibility(View.INVISIBLE)
            // Ending the load hides the check mark, so isCompleted must be set after isLoading =
            // false for a completed article to show it.
            if (!value) binding.completedCheck.visibility = View.INVISIBLE
            field = value
        }

    var isCompleted: Boolean = true
        set(value) {
            binding.completedCheck.visibility = value.toVisibility(View.INVISIBLE)
            field = value
        }

    init {
        context.obtainStyledAttributes(
                attrs,
                R.styleable.Card,
                R.attr.cardStyleSmall,
                R.style.Widget_IxteFen_CardStyle_Small
        ).apply {
            binding.card.radius = getDimension(R.styleable.Card_cardCornerRadius, 0f)
            binding.card.cardElevation = getDimension(R.styleable.Card_cardElevation, 0f)
            binding.container.background = AppCompatResources.getDrawable(context, getResourceId(R.styleable.Card_cardBackground, 0))
            // All reads must be done before the TypedArray is recycled.
            recycle()
        }
    }
}
