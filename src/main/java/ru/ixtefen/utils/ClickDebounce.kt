package ru.ixtefen.utils

import android.os.SystemClock

// Lets a click for a given key through at most once per interval
class ClickDebounce(private val intervalMs: Long = 1000L) {

    private val keyToLastClickMs = mutableMapOf<String, Long>()

    fun isAllowed(key: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        // An unseen key defaults to 0, so its first click passes.
        val last = keyToLastClickMs[key] ?: 0L
        return if (now - last >= intervalMs) {
            // Only allowed clicks move the timestamp; rejected ones leave the window unchanged.
            keyToLastClickMs[key] = now
            true
        } else {
            false
        }
    }
}
