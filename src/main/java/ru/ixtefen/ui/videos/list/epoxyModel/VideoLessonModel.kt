/*
 * Makes VideoLessonWidget an Epoxy model view: Epoxy's generated model calls the prop setters,
 * which copy text and flags onto the widget, and then calls useProps. useProps routes the widget's
 * card click to cardClickListener together with the lesson and video ids.
 */
package ru.ixtefen.ui.videos.list.epoxyModel

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

import ru.ixtefen.ui.atlas.subsection.widget.VideoLessonWidget

@ModelView(
        autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT,
        saveViewState = true)
class VideoLessonModel @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : VideoLessonWidget(context, attrs) {

    /**
     * Must be assigned before a card is clicked, because the click lambda reads it and an
     * unassigned lateinit throws.
     */
    lateinit var videoId: String

    lateinit var lessonId: String

    @set:CallbackProp
    var cardClickListener: ((lessonId: String, videoId: String) -> Unit)? = null

    @TextProp
    fun setTitle(title: CharSequence) {
        this.title = title.toString()
    }

    @TextProp
    fun setSubtitle(subtitle: CharSequence) {
        this.subtitle = subtitle.toString()
    }

    @TextProp
    fun setTime(time: CharSequence) {
        this.time = time.toString()
    }

    @ModelProp
    fun isLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    @ModelProp
    fun isWatched(isWatched: Boolean) {
        this.isWatched = isWatched
    }

    @TextProp
    fun setPreviewUrl(previewUrl: CharSequence?) {
        // A null URL reaches displayPreview as an empty string.
        this.displayPreview(previewUrl?.toString().orEmpty())
    }

    @AfterPropsSet
    fun useProps() {
        // The listener and ids are read when the click happens, not when this lambda is set.
        this.onCardClicked = { cardClickListener?.invoke(lessonId, videoId) }
    }
}
