/*
 * Lays out a subsection title and an image vertically, loads a remote image into the image view
 * through Coil, and forwards taps on the image to a callback the caller assigns. While loading,
 * the image view shows an animated spinner tinted with the theme's primary color. If the load
 * fails, it shows a broken-image drawable.
 */
package ru.ixtefen.ui.test.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetTestAtlasQuestionBinding
import ru.ixtefen.ui.core.getThemeColor
import ru.ixtefen.utils.dip2px

open class TestAtlasQuestionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this widget as the parent puts the layout's views directly into the widget.
     */
    private val binding = WidgetTestAtlasQuestionBinding.inflate(LayoutInflater.from(context), this)

    var onImageClicked: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        // The callback is read on each click, so it can be assigned or replaced after
        // construction; while it is null, taps do nothing.
        binding.image.setOnClickListener { onImageClicked?.invoke() }
    }

    fun displayImage(imageUrl: String?) {
        // A null, empty or whitespace-only URL skips loading, and the image view keeps whatever it
        // showed before.
        if (!imageUrl.isNullOrBlank()) {
            val image = binding.image
            val loader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
                .data(imageUrl)
                .target(image)
                .placeholder(progressBar())
                .error(R.drawable.ic_64_broken_image)
                .crossfade(true)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .build()
            // The request runs asynchronously and may be served from the memory, disk or network
            // cache; the image view shows the spinner first and then the result or the error
            // drawable.
            loader.enqueue(request)
        }
    }

    /**
     * A new spinner is built for each request, with a 2dp stroke and a 16dp radius converted to
     * pixels; start() is needed, or the placeholder would stay still.
     */
    private fun progressBar() = CircularProgressDrawable(context).apply {
        strokeWidth = this@TestAtlasQuestionWidget.dip2px(2).toFloat()
        centerRadius = this@TestAtlasQuestionWidget.dip2px(16).toFloat()
        colorFilter =
            PorterDuffColorFilter(context.getThemeColor(R.attr.colorPrimary), PorterDuff.Mode.SRC_ATOP)
        start()
    }

    fun setSubsectionTitle(title: String) {
        binding.subsectionName.text = title
    }
}
