/*
 * Plays one audio URL at a time on a single ExoPlayer instance, reading through a disk cache in
 * the app cache folder and fetching misses from the upstream DefaultDataSourceFactory. playAudio
 * stores the URL and callbacks in shared fields, stops and clears the player, then sets a new
 * source and starts it. The player listener reads those fields to report start, finish or error,
 * and clears them after a finish or an error. A new playAudio call replaces the fields, so events
 * only reach the most recent caller.
 */
package ru.ixtefen.utils.audio

import android.content.Context

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util

import java.io.File

import javax.inject.Inject

import ru.ixtefen.R

import timber.log.Timber

class CachedAudioPlayer @Inject constructor(
    context: Context
): AudioPlayer {
    private var audioPlayer = SimpleExoPlayer.Builder (context)
        .build()
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, which fits in an Int before the conversion; least
     * recently used spans are evicted above this size.
     */
    private val evictor = LeastRecentlyUsedCacheEvictor((50 * 1024 * 1024).toLong()) //50MB cache
    private var databaseProvider = ExoDatabaseProvider(context)
    /**
     * ExoPlayer rejects a second SimpleCache on the same folder in one process, so only one
     * instance of this class may be live at a time.
     */
    private var simpleCache: SimpleCache = SimpleCache(
        File(context.cacheDir, "media"),
        evictor, databaseProvider
    )
    private var cacheDataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory()
    private var defaultDataSourceFactory = DefaultDataSourceFactory (
        context, Util.getUserAgent(context, context.getString(R.string.app_name))
    )
    private var progressiveMediaSourceFactory: ProgressiveMediaSource.Factory
    
    // Track current playback state
    private var currentAudioUrl: String? = null
    private var currentCallbacks: AudioPlayer.AudioPlayerCallbacks? = null

    init {
        // Set up data source factories
        cacheDataSourceFactory.setCache(simpleCache)
        cacheDataSourceFactory.setUpstreamDataSourceFactory(defaultDataSourceFactory)
        progressiveMediaSourceFactory = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
        
        // Add player listener to handle playback events
        audioPlayer.addListener(object : Player.Listener {
            @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // With no callbacks the listener returns here, so the fields stay set until the
                // next playAudio call.
                val audioUrl = currentAudioUrl ?: return
                val callbacks = currentCallbacks ?: return
                
                when (playbackState) {
                    Player.STATE_READY -> {
                        // READY is reached again after rebuffering, so onAudioStarted can fire
                        // more than once for one URL.
                        if (playWhenReady) {
                            callbacks.onAudioStarted(audioUrl)
                        }
                    }
                    Player.STATE_ENDED -> {
                        callbacks.onAudioFinished(audioUrl)
                        currentAudioUrl = null
                        currentCallbacks = null
                    }
                }
            }
            
            override fun onPlayerError(error: PlaybackException) {
                val audioUrl = currentAudioUrl ?: return
                val callbacks = currentCallbacks ?: return
                
                // PlaybackException may carry no message, so a fixed text keeps onAudioError
                // non-null.
                val errorMessage = error.message ?: "Unknown ExoPlayer error"
                Timber.e("ExoPlayer error for $audioUrl: $errorMessage")
                
                callbacks.onAudioError(audioUrl, errorMessage)
                currentAudioUrl = null
                currentCallbacks = null
            }
        })
    }

    override fun playAudio(audioUrl: String) {
        playAudio(audioUrl, null)
    }
    
    override fun playAudio(audioUrl: String, callbacks: AudioPlayer.AudioPlayerCallbacks?) {
        try {
            // Store current audio info
            currentAudioUrl = audioUrl
            // The fields are replaced before stopping, so the previous item's callbacks never
            // receive onAudioFinished.
            currentCallbacks = callbacks
            
            // Prepare for playback
            audioPlayer.stop()
            audioPlayer.clearMediaItems()
            
            // Create and prepare media source
            val mediaItem = MediaItem.fromUri(audioUrl)
            val mediaSource = progressiveMediaSourceFactory.createMediaSource(mediaItem)
            
            // Start playback
            audioPlayer.setMediaSource(mediaSource)
            audioPlayer.prepare()
            // play sets playWhenReady, so the later READY state triggers onAudioStarted.
            audioPlayer.play()
        } catch (e: Exception) {
            // Handle any setup exceptions
            callbacks?.onAudioError(audioUrl, e.message ?: "Failed to start audio playback")
            // Clearing here stops later player events from being reported against a URL that
            // failed to start.
            currentAudioUrl = null
            currentCallbacks = null
        }
    }
}
