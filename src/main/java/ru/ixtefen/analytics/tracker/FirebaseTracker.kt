package ru.ixtefen.analytics.tracker

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

/**
 * Sends events to Firebase Analytics, with the parameters as string values of the event bundle.
 */
class FirebaseTracker @Inject constructor(private val firebaseAnalytics: FirebaseAnalytics) {
    fun track(eventName: String, params: Map<String, String>) {
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value) }
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
