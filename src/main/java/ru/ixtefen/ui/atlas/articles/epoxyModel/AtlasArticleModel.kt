/*
 * Wraps the article widget for Epoxy. The setters turn CharSequence props into the Strings the
 * widget stores, or into an image load. useProps connects the widget's own click callbacks to the
 * listeners assigned on this model.
 */
package ru.ixtefen.ui.atlas.articles.epoxyModel

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ru.ixtefen.ui.atlas.articles.widget.AtlasArticleWidget

class AtlasArticleModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AtlasArticleWidget(context, attrs) {

    /**
     * Called with this view as the clicked View, not the inner toggle.
     */
    var answerToggleClickListener: View.OnClickListener? = null

    var imageClickListener: View.OnClickListener? = null

    var onListenAudioListener: ((String) -> Unit)? = null

    var articleId: String = ""

    fun setAnswer(answer: CharSequence) {
        this.answer = answer.toString()
    }

    fun setAnswerLatin(answerLatin: CharSequence) {
        this.answerLatin = answerLatin.toString()
    }

    fun displayCorrectAnswers(displayCorrectAnswers: Boolean) {
        this.displayCorrectAnswers = displayCorrectAnswers
    }

    fun addScrollBottomMargin(add: Boolean) {
        isAddScrollBottomMargin = add
    }

    fun isAnsweredCorrectly(isAnsweredCorrectly: Boolean) {
        this.isAnsweredCorrectly = isAnsweredCorrectly
    }

    /**
     * A null URL is passed on as null rather than converted to a string.
     */
    fun setImageUrl(imageUrl: CharSequence?) {
        displayImage(imageUrl?.toString())
    }

    fun setAudioUrl(audioUrl: CharSequence?) {
        this.audioUrl = audioUrl?.toString()
    }

    // Forwards the widget callbacks to the listeners set on the model.
    fun useProps() {
        // The lambdas read the listener fields only when a click happens. A listener assigned
        // after useProps still takes effect, and a null listener makes the click do nothing.
        onAnswerToggleClicked = {
            answerToggleClickListener?.onClick(this)
        }
        onListenAudioClicked = { url ->
            onListenAudioListener?.invoke(url)
        }
        onImageClicked = {
            imageClickListener?.onClick(this)
        }
    }

}
