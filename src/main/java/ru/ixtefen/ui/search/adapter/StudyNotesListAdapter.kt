/*
 * Lists PDF study notes from search results, showing a title and subtitle per row. updateItems
 * replaces the whole list and redraws every row. Each tap passes the note's id, title and PDF URL
 * to the callback supplied by the owner.
 */
package ru.ixtefen.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.ixtefen.databinding.ItemSearchStudyNoteBinding
import ru.ixtefen.domain.PdfArticle
import timber.log.Timber

class StudyNotesListAdapter(
    private val onClick: (itemId: String, itemTitle: String, articleUrl: String) -> Unit
) : RecyclerView.Adapter<StudyNotesListAdapter.StudyNoteViewHolder>() {

    /**
     * Holds the shown items; only updateItems changes it, so it always matches what getItemCount
     * reports.
     */
    private val studyNotesList = mutableListOf<PdfArticle>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyNoteViewHolder {
        return StudyNoteViewHolder(
            binding = ItemSearchStudyNoteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick = onClick
        )
    }

    override fun getItemCount(): Int = studyNotesList.size

    override fun onBindViewHolder(holder: StudyNoteViewHolder, position: Int) {
        holder.onBind(studyNotesList[position])
    }

    /**
     * Clears and refills instead of diffing, so notifyDataSetChanged rebinds every visible row; an
     * empty list empties the view.
     */
    fun updateItems(items: List<PdfArticle>) {
        studyNotesList.clear()
        studyNotesList.addAll(items)
        notifyDataSetChanged()
    }

    class StudyNoteViewHolder(
        private val binding: ItemSearchStudyNoteBinding,
        private val onClick: (itemId: String, itemTitle: String, articleUrl: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: PdfArticle) {
            Timber.i("SearchContent. Study notes adapter on bind")
            binding.title.text = item.title
            binding.subtitle.text = item.subtitle

            // The listener is reset on every bind, so a recycled row reports the note it currently
            // shows.
            binding.root.setOnClickListener {
                onClick.invoke(item.id, item.title, item.pdfArticleUrl)
            }
        }

    }

}
