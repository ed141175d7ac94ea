/*
 * Writes ExoPlayer cache read statistics and the reason codes for bypassed cache reads to the
 * debug log through Timber.
 */
package ru.ixtefen.utils.audio

import com.google.android.exoplayer2.upstream.cache.CacheDataSource

import timber.log.Timber

class CacheEventLogger : CacheDataSource.EventListener {
    override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
        Timber.d("ExoPlayer cache size bytes: $cacheSizeBytes, read: $cachedBytesRead")
    }
    override fun onCacheIgnored(reason: Int) {
        Timber.d("ExoPlayer cache ignored: $reason")
    }
}
