/*
 * Shows atlas articles in a RecyclerView, with each row loading its image through Coil and showing
 * the article name in the chosen language next to its Latin name. The owner pushes data only
 * through updateItems, which replaces the list and the language together. onBindViewHolder then
 * hands each row's article and that language to the view holder. Row taps and audio-button taps
 * are not handled here; they go to the two callbacks given to the constructor, which every holder
 * receives when it is created.
 */
package ru.ixtefen.ui.search.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import coil.Coil
import coil.request.ImageRequest
import ru.ixtefen.R
import ru.ixtefen.databinding.ItemAtlasArticleBinding
import ru.ixtefen.domain.AtlasArticle
import ru.ixtefen.domain.Language
import ru.ixtefen.ui.core.getThemeColor

class AtlasItemListAdapter(
    private val onAtlasItemClick: (id: String, systemSectionId: String, systemSubsectionId: String) -> Unit,
    private val onAudioUrlClick: (url: String) -> Unit
) : RecyclerView.Adapter<AtlasItemListAdapter.AtlasArticleViewHolder>() {

    /**
     * Backing list owned by the adapter; only updateItems changes it, replacing it as a whole, so
     * adapter positions index it directly.
     */
    private val atlasArticlesItems = mutableListOf<AtlasArticle>()

    /**
     * Language for the main name of every row; it stays English until the first updateItems call.
     */
    private var atlasLanguage: Language = Language.ENGLISH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AtlasArticleViewHolder {
        return AtlasArticleViewHolder(
            binding = ItemAtlasArticleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onAudioUrlClick = onAudioUrlClick,
            onItemClick = onAtlasItemClick
        )
    }

    override fun onBindViewHolder(holder: AtlasArticleViewHolder, position: Int) {
        holder.onBind(atlasArticlesItems[position], atlasLanguage)
    }

    override fun getItemCount(): Int = atlasArticlesItems.size

    /**
     * The language is set before the list is swapped, so the full redraw at the end binds every
     * row with the new language; an empty list clears the view.
     */
    fun updateItems(language: Language, items: List<AtlasArticle>) {
        atlasLanguage = language
        atlasArticlesItems.clear()
        atlasArticlesItems.addAll(items)
        notifyDataSetChanged()
    }

    class AtlasArticleViewHolder(
        private val binding: ItemAtlasArticleBinding,
        private val onAudioUrlClick: (url: String) -> Unit,
        private val onItemClick: (id: String, systemSectionId: String, systemSubsectionId: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * with(binding) lets image refer to the binding's view. Each bind enqueues a new load into
         * the same ImageView, so a recycled row shows the spinner first, then the new article's
         * image, or the broken-image icon if loading fails.
         */
        fun onBind(item: AtlasArticle, atlasLanguage: Language) = with(binding) {
            val imageLoader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
                .data(item.imageUrl)
                .target(image)
                .placeholder(progressBar(context = binding.root.context))
                .error(R.drawable.ic_64_broken_image)
                .crossfade(true)
                .build()
            imageLoader.enqueue(request)

            binding.answer.text = item.getName(atlasLanguage)
            binding.answerLatin.text = item.getName(Language.LATIN)

            // The button is hidden when the article has no usable audio URL (null, empty or
            // whitespace), so a click normally passes the real URL rather than the orEmpty
            // fallback.
            binding.audioButton.isVisible = !item.audioUrl.isNullOrBlank()
            binding.audioButton.setOnClickListener {
                onAudioUrlClick.invoke(item.audioUrl.orEmpty())
            }

            // Missing section or subsection ids reach the callback as empty strings rather than
            // null.
            binding.root.setOnClickListener {
                onItemClick.invoke(item.id, item.systemSectionId.orEmpty(), item.systemSubsectionId.orEmpty())
            }
        }

        /**
         * Builds the animated placeholder spinner with a 2 dp stroke and a 16 dp radius, tinted
         * with the theme's primary colour; it is started here so it already spins while the image
         * loads.
         */
        private fun progressBar(context: Context): CircularProgressDrawable {
            return CircularProgressDrawable(context).apply {
                val colorPrimary = context.getThemeColor(R.attr.colorPrimary)
                this.strokeWidth = context.dip2px(dip = 2).toFloat()
                this.centerRadius = context.dip2px(dip = 16).toFloat()
                colorFilter = PorterDuffColorFilter(
                    colorPrimary,
                    PorterDuff.Mode.SRC_ATOP
                )
                start()
            }
        }

        /**
         * Converts dp to pixels using the screen density and drops the fraction; at density 2.75,
         * 2 dp gives 5.5, which becomes 5 px.
         */
        fun Context.dip2px(dip: Int): Int = (dip * resources.displayMetrics.density).toInt()

        fun Context.dip2px(dip: Float): Int = (dip * resources.displayMetrics.density).toInt()

    }

}
