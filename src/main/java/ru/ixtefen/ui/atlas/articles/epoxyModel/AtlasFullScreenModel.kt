/*
 * Wraps the full-screen widget for Epoxy. Its setters convert CharSequence props to the Strings
 * the widget stores.
 */
package ru.ixtefen.ui.atlas.articles.epoxyModel

import android.content.Context
import android.util.AttributeSet

import ru.ixtefen.ui.atlas.articles.widget.AtlasFullScreenWidget

class AtlasFullScreenModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AtlasFullScreenWidget(context, attrs) {

    fun setAnswer(answer: CharSequence) {
        this.answer = answer.toString()
    }

    fun setAnswerLatin(answerLatin: CharSequence) {
        this.answerLatin = answerLatin.toString()
    }

    /**
     * A null image URL is passed to displayImage unchanged.
     */
    fun setImageUrl(imageUrl: CharSequence?) {
        displayImage(imageUrl?.toString())
    }

}
