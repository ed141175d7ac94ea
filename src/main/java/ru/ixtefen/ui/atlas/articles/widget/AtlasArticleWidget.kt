/*
 * A card view for an atlas article that shows an answer, its Latin form, an image, an audio
 * button, a correct-answer mark and a toggle icon for showing answers. The layout is inflated into
 * the view itself. The init block then styles the card from theme attributes and wires three click
 * listeners to nullable callbacks. Each property setter pushes its new value straight into the
 * bound views. The host drives the card by assigning properties and callbacks, and calls
 * displayImage to load the picture through Coil.
 */
package ru.ixtefen.ui.atlas.articles.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import ru.ixtefen.R
import ru.ixtefen.databinding.WidgetAtlasArticleBinding
import ru.ixtefen.ui.core.getThemeColor
import ru.ixtefen.utils.dip2px
import ru.ixtefen.utils.toVisibility

open class AtlasArticleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflating with this as the parent attaches the layout as the widget's child. Property
     * initializers do not run custom setters, so each view keeps its layout defaults until a
     * property is first assigned.
     */
    private val binding: WidgetAtlasArticleBinding = WidgetAtlasArticleBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * The audio button is shown only while the URL is non-null. The click handler reads this field
     * on each tap, so setting it back to null also stops the callback.
     */
    var audioUrl: String? = null
        set(value) {
            binding.audioButton.visibility = (value != null).toVisibility()
            field = value
        }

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

    var isAddScrollBottomMargin: Boolean = false
        set(value) {
            binding.spacer.visibility = value.toVisibility()
            field = value
        }

    /**
     * This flag only toggles the correct-answer mark, and it is independent of
     * displayCorrectAnswers. Hidden uses View.INVISIBLE.
     */
    var isAnsweredCorrectly: Boolean = false
        set(value) {
            binding.correctAnswer.visibility = value.toVisibility(View.INVISIBLE)
            field = value
        }

    /**
     * Showing answers swaps the toggle icon and reveals both answer texts. The icon goes through
     * Coil's loader, so it lands asynchronously, after the texts have already changed visibility.
     */
    var displayCorrectAnswers: Boolean = false
        set(value) {
            val toggleAnswer = binding.toggleAnswer
            val iconRes = if (value) R.drawable.ic_32_answers_shown else R.drawable.ic_32_answers_hidden
            Coil.imageLoader(toggleAnswer.context).enqueue(
                ImageRequest.Builder(toggleAnswer.context)
                    .data(iconRes)
                    .target(toggleAnswer)
                    .build()
            )
            binding.answer.visibility = value.toVisibility(View.INVISIBLE)
            binding.answerLatin.visibility = value.toVisibility(View.INVISIBLE)
            field = value
        }

    var onAnswerToggleClicked: (() -> Unit)? = null
    var onImageClicked: (() -> Unit)? = null
    var onListenAudioClicked: ((String) -> Unit)? = null

    init {
        // Uses the cardStyleSmall theme attribute, falling back to
        // Widget_IxteFen_CardStyle_Small when the theme leaves it unset.
        val styleArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.Card,
            R.attr.cardStyleSmall,
            R.style.Widget_IxteFen_CardStyle_Small
        )

        // A missing attribute falls back to 0 for the corner radius and the elevation.
        binding.card.radius = styleArray.getDimension(R.styleable.Card_cardCornerRadius, 0f)
        binding.card.cardElevation = styleArray.getDimension(R.styleable.Card_cardElevation, 0f)
        binding.container.background = AppCompatResources.getDrawable(
            getContext(),
            styleArray.getResourceId(R.styleable.Card_cardBackground, 0)
        )

        // The TypedArray must not be read after recycle, so every style value is taken before this
        // call.
        styleArray.recycle()

        binding.toggleAnswer.setOnClickListener {
            onAnswerToggleClicked?.invoke()
        }

        binding.audioButton.setOnClickListener {
            // With audioUrl null, a tap does nothing even when a callback is set.
            audioUrl?.let {
                onListenAudioClicked?.invoke(it)
            }
        }

        binding.image.setOnClickListener {
            onImageClicked?.invoke()
        }
    }

    fun displayImage(imageUrl: String?) {
        // A null, empty or whitespace-only URL enqueues nothing, so the image view keeps whatever
        // it showed before.
        if (imageUrl?.isBlank() == false) {
            val image = binding.image
            val loader = Coil.imageLoader(image.context)
            val builder = ImageRequest.Builder(image.context)
                .data(imageUrl)
                .target(image)
            // Each call builds a fresh spinner, which is shown until the image loads. A failed
            // load shows the broken-image drawable instead.
            builder.placeholder(progressBar())
            builder.error(R.drawable.ic_64_broken_image)
            builder.crossfade(true)
            builder.memoryCachePolicy(CachePolicy.ENABLED)
            builder.diskCachePolicy(CachePolicy.ENABLED)
            builder.networkCachePolicy(CachePolicy.ENABLED)
            loader.enqueue(builder.build())
        }
    }

    /**
     * The spinner uses dip2px(2) as its stroke width and dip2px(16) as its radius. SRC_ATOP tints
     * it with the theme's primary colour. It is started at once so it animates while it serves as
     * the placeholder.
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
