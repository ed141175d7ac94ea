package ru.ixtefen.ui.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds bottomPaddingPx of space below the item at the given adapter position only.
 */
class BottomPaddingDecoration(
    private val position: Int,
    private val bottomPaddingPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == position) {
            outRect.bottom = bottomPaddingPx
        }
    }
}
