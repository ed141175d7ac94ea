/*
 * A full-screen article view that shows a zoomable image, capped at 4x, above the answer and its
 * Latin form. A touch listener on the image decides, event by event, whether the parent may
 * intercept the gesture. It also decides whether the image's own touch handling sees the event.
 * displayImage loads the picture like the card widget does, but without a crossfade.
 */
package ru.ixtefen.ui.atlas.articles.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetAtlasArticleFullScreenBinding
import ru.ixtefen.ui.core.getThemeColor
import ru.ixtefen.utils.dip2px

@SuppressLint("ClickableViewAccessibility")
open class AtlasFullScreenWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating with this as the parent attaches the layout as a child of the widget.
     */
    private val binding: WidgetAtlasArticleFullScreenBinding = WidgetAtlasArticleFullScreenBinding
        .inflate(LayoutInflater.from(context), this)

    var answer: String = ""
        set(value) {
            binding.answer.setText(value)
            field = value
        }

    var answerLatin: String = ""
        set(value) {
            binding.answerLatin.setText(value)
            field = value
        }

    init {
        setOnTouchZoomingInterceptorListener()
        binding.image.maxZoom = 4f
    }

    /**
     * A null or blank URL enqueues nothing, so any earlier image stays in place.
     */
    fun displayImage(imageUrl: String?) {
        if (imageUrl?.isBlank() == false) {
            val image = binding.image
            val loader = Coil.imageLoader(image.context)
            val builder = ImageRequest.Builder(image.context)
                .data(imageUrl)
                .target(image)
            builder.placeholder(progressBar())
            builder.error(R.drawable.ic_64_broken_image)
            builder.memoryCachePolicy(CachePolicy.ENABLED)
            builder.diskCachePolicy(CachePolicy.ENABLED)
            builder.networkCachePolicy(CachePolicy.ENABLED)
            loader.enqueue(builder.build())
        }
    }

    // Keeps the parent from intercepting touches while the image is being zoomed or panned
    private fun setOnTouchZoomingInterceptorListener() {
        // Returning false lets the image's own onTouchEvent run, while returning true consumes the
        // event before the image sees it. The branch applies when two or more fingers are down, or
        // when the image can still scroll right and this widget can scroll left.
        binding.image.setOnTouchListener { view, event ->
            if (
                event.pointerCount >= 2 || view.canScrollHorizontally(1) && canScrollHorizontally(
                    -1
                )
            ) {
                // For a pinch, DOWN and MOVE block parent interception and reach the image. UP
                // hands interception back and is consumed.
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                        true
                    }
                    else -> {
                        // Other actions in this branch, such as CANCEL or pointer up and down, are
                        // consumed without changing the parent's interception.
                        true
                    }
                }
            } else {
                // With one finger and no horizontal room, a zoomed image keeps the touch so it can
                // pan. An unzoomed image gives the gesture back to the parent and consumes the
                // event.
                if (binding.image.isZoomed) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    false
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                    true
                }
            }
        }
    }

    /**
     * The spinner sizes come from dip2px(2) and dip2px(16). SRC_ATOP tints it with the theme's
     * primary colour, and it starts animating before it is used as the placeholder.
     */
    private fun progressBar() = CircularProgressDrawable(context).apply {
        strokeWidth = dip2px(2).toFloat()
        centerRadius = dip2px(16).toFloat()
        colorFilter = PorterDuffColorFilter(
            context.getThemeColor(R.attr.colorPrimary),
            PorterDuff.Mode.SRC_ATOP
        )
        start()
    }
}
