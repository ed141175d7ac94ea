package ru.ixtefen.analytics.event

import ru.ixtefen.analytics.AnalyticsEvent
import ru.ixtefen.analytics.tracker.FirebaseTracker

/**
 * Interface for analytics events that can be tracked using Firebase
 */
interface FirebaseAnalyticsEvent : AnalyticsEvent {
    /**
     * Tracks the event using Firebase
     *
     * @param firebaseTracker The Firebase tracker implementation
     */
    fun trackFirebase(firebaseTracker: FirebaseTracker)
}
