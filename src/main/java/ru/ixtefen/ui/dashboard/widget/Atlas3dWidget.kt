/*
 * Dashboard card that opens the 3D atlas. It holds no progress, only a loading state that swaps a
 * shimmer placeholder for the header, arrow, description, two images and the new label, and its
 * look comes from a dedicated atlas card style.
 */
package ru.ixtefen.ui.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetAtlas3dBinding
import ru.ixtefen.utils.toVisibility

class Atlas3dWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = WidgetAtlas3dBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Hidden content uses View.INVISIBLE so it keeps its layout space while the shimmer shows. The
     * initial true does not run this setter.
     */
    var isLoading: Boolean = true
        set(value) {
            binding.loadingShimmer.visibility = value.toVisibility()
            binding.header.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.arrow.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.description.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.anatomy3dImage.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.secondImage.visibility = (!value).toVisibility(View.INVISIBLE)
            binding.newLabel.visibility = (!value).toVisibility(View.INVISIBLE)
            field = value
        }

    /**
     * defStyleAttr is 0 here, so the theme's cardStyle is skipped and values come from attrs or
     * the atlas style. The array is recycled once read.
     */
    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.Card,
            0,
            R.style.Widget_IxteFen_CardStyle_Atlas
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
