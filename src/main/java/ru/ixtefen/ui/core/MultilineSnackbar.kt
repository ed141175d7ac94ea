/*
 * Shows an error-coloured Snackbar whose message can wrap over several lines. showError builds the
 * bar through make, then applies the theme's error colours and an optional anchor, and finally
 * shows it.
 */
package ru.ixtefen.ui.core

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar

import ru.ixtefen.R

object MultilineSnackbar {

    private const val MAX_LINES = 5

    fun showError(
        snackContainer: View,
        text: String,
        anchorView: View? = null,
        duration: Int = Snackbar.LENGTH_LONG
    ) {
        make(snackContainer, text, duration)
            .setBackgroundTint(snackContainer.context.getThemeColor(R.attr.colorError))
            .setTextColor(snackContainer.context.getThemeColor(R.attr.colorOnError))
            .setAnchorView(anchorView)
            .show()
    }

    private fun make(view: View, text: CharSequence, duration: Int): Snackbar =
        Snackbar.make(view, text, duration).apply {
            // Long messages stay on screen longer
            setDuration(if (text.length > 120) 7000 else duration)

            findTextView(this.view as ViewGroup)?.maxLines = MAX_LINES
        }

    /**
     * Depth-first search for the first TextView that is not a Button, since Button extends
     * TextView. The first nested ViewGroup met is searched, and its result is returned directly.
     */
    private fun findTextView(viewGroup: ViewGroup): TextView? {
        for (index in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(index)
            if (child is TextView && child !is Button) {
                return child
            } else if (child is ViewGroup) {
                return findTextView(child)
            }
        }
        return null
    }
}
