/*
 * Shows a list of languages as a RecyclerView, drawing the row whose value matches the user's
 * current language with a selected background. onCreateViewHolder inflates each row, and the
 * holder's bind sets its title and background. A tapped row is passed to onLanguageSelected.
 * updateLanguagesList replaces both the selection and the list, then redraws every row.
 */
package ru.ixtefen.ui.languages

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.ixtefen.R
import ru.ixtefen.databinding.LanguageItemBinding
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.languages.model.LanguageDTO

class LanguagesAdapter(
    private val context: Context,
    private var userLanguage: Language?,
    private var languagesList: List<LanguageDTO>,
    private val onLanguageSelected: (LanguageDTO) -> Unit,
) : RecyclerView.Adapter<LanguagesAdapter.LanguageViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageViewHolder {
        // Passing false leaves attaching the view to RecyclerView, which adds row views to the
        // parent itself.
        val binding = LanguageItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val dto = languagesList[position]
        holder.bind(userLanguage, dto)
        holder.itemView.setOnClickListener {
            onLanguageSelected.invoke(languagesList[position])
            // The adapter's own userLanguage is not changed here, so the highlighted row only
            // moves once updateLanguagesList receives the new selection.
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return languagesList.size
    }

    fun updateLanguagesList(
        currentSelectedLanguage: Language?,
        languagesList: List<LanguageDTO>,
    ) {
        this.userLanguage = currentSelectedLanguage
        this.languagesList = languagesList
        notifyDataSetChanged()
    }

    inner class LanguageViewHolder(
        val binding: LanguageItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(userLanguage: Language?, item: LanguageDTO) {
            binding.languageTitle.text = item.countryTitle
            binding.languageItemContainer.background =
                handleItemBackground(userLanguage, item.languageValue)

        }

        private fun handleItemBackground(
            userLanguage: Language?,
            itemLanguageValue: String
        ) = if (Language.toLanguageValue(userLanguage) == itemLanguageValue) {
            context.getDrawable(R.drawable.bg_selected_item)
        } else {
            context.getDrawable(R.drawable.background_language_item)
        }
    }
}
