package ru.ixtefen.ui.unity.bottomsheet

/**
 * Интерфейс для отслеживания состояния аудио воспроизведения
 */
interface AudioStateListener {
    fun onAudioStarted(audioUrl: String)
    /**
     * The URL lets listeners ignore events from a track no longer playing.
     */
    fun onAudioFinished(audioUrl: String)
    fun onAudioError(audioUrl: String, errorMessage: String)
}
