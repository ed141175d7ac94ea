package ru.ixtefen.utils.audio

/**
 * The single-argument overload is the two-argument one with null callbacks. Each playAudio call
 * replaces whatever was playing before it.
 */
interface AudioPlayer {
    
    /**
     * Plays audio from the given URL.
     * If audio at this URL is already cached, it will be played from the cache.
     * Otherwise, it will be downloaded from the URL, cached and then played.
     */
    fun playAudio(audioUrl: String)

    /**
     * Plays audio with callbacks for playback events.
     * If audio at this URL is already cached, it will be played from the cache.
     * Otherwise, it will be downloaded from the URL, cached and then played.
     * 
     * @param audioUrl URL of the audio to play
     * @param callbacks Callbacks to be notified about playback events
     */
    fun playAudio(audioUrl: String, callbacks: AudioPlayerCallbacks?)

    /**
     * In CachedAudioPlayer, onAudioStarted can fire more than once per URL. After onAudioFinished
     * or onAudioError, no further calls arrive until that URL is played again.
     */
    interface AudioPlayerCallbacks {
        /**
         * Called when the audio playback completes successfully
         */
        fun onAudioFinished(audioUrl: String)
        
        /**
         * Called when the audio is ready and set to play
         */
        fun onAudioStarted(audioUrl: String)

        /**
         * Called when an error occurs during audio playback
         * 
         * @param audioUrl URL of the audio that encountered the error
         * @param errorMessage Message describing the error
         */
        fun onAudioError(audioUrl: String, errorMessage: String)
    }
}
