/*
 * Dashboard card showing article reading progress. Callers set the total and the read count, which
 * feed a two-part progress bar, and toggle isLoading to swap between a shimmer placeholder and the
 * content. Corner radius, elevation and background come from themed styles read in init.
 */
package ru.ixtefen.ui.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetArticlesBinding
import ru.ixtefen.utils.toVisibility

class ArticlesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = WidgetArticlesBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only updates the bar's total and does not re-clamp a read count already stored, so set this
     * before readArticlesNumber.
     */
    var totalArticlesNumber = 100
        set(value) {
            field = value
            binding.progressBar.total = value
        }

    var readArticlesNumber = 0
        set(articlesRead) {
            // Clamped to the current total: with a total of 40, assigning 55 stores and shows 40.
            // The bar's second segment is always 0.
            field = if (articlesRead > totalArticlesNumber) totalArticlesNumber else articlesRead
            binding.progressBar.setProgress(field, 0)
        }

    /**
     * The initial true does not run this setter, so views start as the layout defines them. Hidden
     * content uses View.INVISIBLE so it keeps its layout space.
     */
    var isLoading: Boolean = true
        set(value) {
            binding.loadingShimmer.visibility = value.toVisibility()
            binding.header.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.articlesImage.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.progressBar.visibility = (!value).toVisibility(View.INVISIBLE)
            field = value
        }

    /**
     * Styled values resolve from attrs, then the theme's cardStyle, then the default card style,
     * and the typed array is recycled once read.
     */
    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.Card,
            R.attr.cardStyle,
            R.style.Widget_IxteFen_CardStyle
        )
            .apply {
                radius = getDimension(R.styleable.Card_cardCornerRadius, 0f)
                cardElevation = getDimension(R.styleable.Card_cardElevation, 0f)
                binding.container.background =
                    AppCompatResources.getDrawable(
                        context,
                        getResourceId(R.styleable.Card_cardBackground, 0)
                    )
            }
            .recycle()
    }

}
