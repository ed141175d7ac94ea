/*
 * Sends a message to a Unity GameObject by finding UnityPlayer.UnitySendMessage through
 * reflection, so callers need no direct Unity dependency. Any failure, including a missing class,
 * is logged at debug level and swallowed.
 */
package ru.ixtefen.ui.unity

import timber.log.Timber

object UnityNotifier {
    private const val UNITY_PLAYER_CLASS = "com.unity3d.player.UnityPlayer"

    fun sendMessage(
        gameObject: String,
        method: String,
        message: String = "",
    ) {
        try {
            val cls = Class.forName(UNITY_PLAYER_CLASS)
            val m = cls.getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
            m.invoke(null, gameObject, method, message)
            Timber.d("UnityNotifier: Sent %s.%s(%s)", gameObject, method, message)
        } catch (t: Throwable) {
            Timber.d("UnityNotifier: Unity not available or call failed: %s", t.message)
        }
    }

    fun notifyPurchaseCompleted() {
        sendMessage("ClickTrackingService", "OnPurchaseCompleted", "")
    }
}
