/*
 * Shows Structure items as rows with a localized title, a subtitle, a round image, a selection
 * background and an optional audio button. The adapter keeps two pieces of state, the selected
 * objectId and the URL now playing. Every bind compares each item against them. Each holder gets
 * the adapter as its AudioStateListener, so player callbacks come back here, update the state and
 * rebind only the rows whose processed audio URL matches the old or new value. Holders copy the
 * click listener when they are created, so call setOnItemClickListener before rows are created for
 * it to reach every row.
 */
package ru.ixtefen.ui.unity.bottomsheet

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import ru.ixtefen.R
import ru.ixtefen.analytics.AnalyticsTracker
import ru.ixtefen.databinding.ItemBottomSheetBinding
import ru.ixtefen.utils.ParseFileUrlProcessor
import ru.ixtefen.utils.audio.AudioPlayer
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository

/**
 * Адаптер для RecyclerView в BottomSheet
 */
class BottomSheetAdapter(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val audioPlayer: AudioPlayer,
    private val analyticsTracker: AnalyticsTracker
) : ListAdapter<Structure, BottomSheetAdapter.ItemViewHolder>(DiffCallback()), AudioStateListener {

    /**
     * Passed into each holder by onCreateViewHolder, so holders created while this is null never
     * report clicks.
     */
    private var onItemClick: ((Structure) -> Unit)? = null
    /**
     * Compared with each item's objectId in onBindViewHolder, and null means no row is
     * highlighted.
     */
    private var selectedItemId: String? = null
    /**
     * Holds the URL exactly as the player callbacks report it, and onBindViewHolder compares each
     * item's processBaseURL(audioLat) against it.
     */
    private var currentPlayingAudioUrl: String? = null



    /**
     * Устанавливает слушатель кликов на элементы
     */
    fun setOnItemClickListener(listener: (Structure) -> Unit) {
        onItemClick = listener
    }

    /**
     * Устанавливает выбранный элемент
     */
    fun setSelectedItem(itemId: String?) {
        // The old id is kept so the row losing the highlight is rebound too; for example, moving
        // from "a" to "b" rebinds the rows whose objectId is "a" or "b".
        val previousSelectedId = selectedItemId
        selectedItemId = itemId

        Log.d("BottomSheetAdapter",
            "setSelectedItem: itemId=$itemId, previousSelectedId=$previousSelectedId, currentList.size=${currentList.size}")

        // Обновляем только изменившиеся элементы для получения визуального эффекта
        currentList.forEachIndexed { index, item ->
            if (item.objectId == previousSelectedId || item.objectId == selectedItemId) {
                // The rebind runs onBindViewHolder again, which recomputes isSelected from
                // selectedItemId.
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Получает текущий выбранный элемент
     */
    fun getSelectedItemId(): String? = selectedItemId

    // MARK: - AudioStateListener

    override fun onAudioStarted(audioUrl: String) {
        // A start always replaces the previous URL, so the row that was playing gets its inactive
        // icon back in the same pass.
        val previousPlayingUrl = currentPlayingAudioUrl
        currentPlayingAudioUrl = audioUrl

        // Обновляем только кнопки аудио для изменившихся элементов
        updateAudioButtonStates(previousPlayingUrl, audioUrl)
    }

    override fun onAudioFinished(audioUrl: String) {
        // A finish for a URL other than the current one is ignored, so a late callback from an
        // earlier track cannot clear the state of the track now playing.
        if (currentPlayingAudioUrl == audioUrl) {
            val previousPlayingUrl = currentPlayingAudioUrl
            currentPlayingAudioUrl = null

            // Обновляем только кнопки аудио для изменившихся элементов
            updateAudioButtonStates(previousPlayingUrl, null)
        }
    }

    /**
     * Uses the same guard as onAudioFinished, so the error message only affects state when it is
     * for the current URL.
     */
    override fun onAudioError(audioUrl: String, errorMessage: String) {
        if (currentPlayingAudioUrl == audioUrl) {
            val previousPlayingUrl = currentPlayingAudioUrl
            currentPlayingAudioUrl = null

            // Обновляем только кнопки аудио для изменившихся элементов
            updateAudioButtonStates(previousPlayingUrl, null)
        }
    }

    /**
     * Обновляет состояние кнопок аудио для указанных URL
     */
    private fun updateAudioButtonStates(previousPlayingUrl: String?, newPlayingUrl: String?) {
        // When newPlayingUrl is null, rows whose processed audio URL is also null match and are
        // rebound as well.
        currentList.forEachIndexed { index, item ->
            val itemAudioUrl = ParseFileUrlProcessor.processBaseURL(item.atlasItemPointer.audioLat)
            
            // Обновляем элементы, которые содержат либо предыдущий, либо текущий URL воспроизведения
            if (itemAudioUrl == previousPlayingUrl || itemAudioUrl == newPlayingUrl) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Вызывается при создании ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemBottomSheetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Passing this as the listener routes every holder's player callbacks into the adapter's
        // shared state.
        return ItemViewHolder(binding, onItemClick, userPreferencesRepository, audioPlayer, analyticsTracker, this)
    }

    /**
     * Вызывается при привязке данных к ViewHolder
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val isSelected = item.objectId == selectedItemId
        // For an item with null or blank audioLat this flag has no visible effect, because bind
        // hides the audio button in that case.
        val isPlaying = ParseFileUrlProcessor.processBaseURL(item.atlasItemPointer.audioLat) == currentPlayingAudioUrl
        holder.bind(item, isSelected, isPlaying)
    }


    /**
     * ViewHolder для элемента списка
     */
    class ItemViewHolder(
        private val binding: ItemBottomSheetBinding,
        private val onItemClick: ((Structure) -> Unit)?,
        private val userPreferencesRepository: UserPreferencesRepository,
        private val audioPlayer: AudioPlayer,
        private val analyticsTracker: AnalyticsTracker,
        private val audioStateListener: AudioStateListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Привязывает данные к ViewHolder
         */
        fun bind(structure: Structure, isSelected: Boolean, isPlaying: Boolean) {
            // Получаем язык пользователя
            val userLanguage = userPreferencesRepository.userLanguage

            // Устанавливаем название с учетом языка пользователя
            binding.titleText.text = structure.getDisplayName(userLanguage)

            // Устанавливаем подзаголовок
            binding.subtitleText.text = structure.getSubtitle()

            // Загружаем изображение
            val image: ImageView = binding.image
            // processBaseURL can give null here, and Coil then shows the fallback drawable.
            val imageUrl = ParseFileUrlProcessor.processBaseURL(structure.atlasItemPointer.image)
            val imageLoader: ImageLoader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
                .data(imageUrl)
                .target(image)
                .placeholder(R.drawable.ic_easy_anatomy)
                .error(R.drawable.ic_easy_anatomy)
                .fallback(R.drawable.ic_easy_anatomy)
                .crossfade(true)
                .transformations(CircleCropTransformation())
                .build()
            // The request loads asynchronously into the image view, with a crossfade and a circle
            // crop.
            imageLoader.enqueue(request)

            // Применяем соответствующий фон выбранного элемента
            val backgroundResId = if (isSelected) {
                R.drawable.bottom_sheet_selected_item
            } else {
                R.drawable.bottom_sheet_item_background
            }
            // Both branches set a background, so a recycled view never keeps the highlight of the
            // item it showed before.
            binding.root.setBackgroundResource(backgroundResId)

            // Инициализируем кнопку аудио если есть аудио файл
            structure.atlasItemPointer.audioLat?.let { audioLat ->
                if (audioLat.isNotBlank()) {
                    // A non-blank audioLat shows the button, with its icon taken from isPlaying.
                    initAudioButton(isPlaying, audioLat)
                } else {
                    // The button is hidden explicitly, because a recycled view may have shown it
                    // for an earlier item.
                    binding.audioButton.visibility = View.GONE
                }
            } ?: run {
                // This covers a null audioLat and hides the button for the same reason as the
                // blank case.
                binding.audioButton.visibility = View.GONE
            }

            // Устанавливаем обработчик клика
            binding.root.setOnClickListener {
                // The listener is set on each bind, so a click reports the item bound last, not
                // the one the view was created for.
                onItemClick?.invoke(structure)
            }
        }

        /**
         * Инициализирует кнопку аудио
         */
        private fun initAudioButton(
            isPlaying: Boolean,
            audioUrl: String
        ) {
            // Устанавливаем состояние кнопки аудио
            var audioDrawable = if (isPlaying) {
                // The icon only changes when the adapter calls notifyItemChanged and this row is
                // bound again.
                R.drawable.ic_audio_active
            } else {
                R.drawable.ic_audio
            }
            binding.audioButton.setBackgroundResource(audioDrawable)

            // Показываем кнопку аудио
            binding.audioButton.visibility = View.VISIBLE

            // Устанавливаем обработчик нажатия на кнопку аудио
            binding.audioButton.setOnClickListener {
                if (audioUrl.isNotEmpty()) {

                    // The URL is processed at click time in the same way onBindViewHolder
                    // processes it for its isPlaying comparison.
                    val audioFullUrl = ParseFileUrlProcessor.processBaseURL(audioUrl)

                    // If processing gives null, nothing is played and no callbacks reach the
                    // adapter.
                    audioFullUrl?.let { url ->
                        // Запускаем воспроизведение аудио с передачей URL
                        audioPlayer.playAudio(url, object : AudioPlayer.AudioPlayerCallbacks {
                            // Callbacks go to the adapter and do not change this holder's views,
                            // because by the time they arrive the holder may show another item.
                            override fun onAudioStarted(audioUrl: String) {
                                audioStateListener.onAudioStarted(audioUrl)
                            }

                            override fun onAudioFinished(audioUrl: String) {
                                audioStateListener.onAudioFinished(audioUrl)
                            }

                            override fun onAudioError(audioUrl: String, errorMessage: String) {
                                audioStateListener.onAudioError(audioUrl, errorMessage)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * DiffUtil для эффективного обновления списка
     */
    private class DiffCallback : DiffUtil.ItemCallback<Structure>() {
        override fun areItemsTheSame(oldItem: Structure, newItem: Structure): Boolean {
            // Rows are matched by objectId, so an item whose other fields change is updated in
            // place and not removed and inserted.
            return oldItem.objectId == newItem.objectId
        }

        override fun areContentsTheSame(oldItem: Structure, newItem: Structure): Boolean {
            // Uses Structure's equals, and any difference it reports makes DiffUtil rebind the
            // row.
            return oldItem == newItem
        }
    }
}
