package ru.ixtefen.analytics.event

import ru.ixtefen.analytics.tracker.AppMetricaTracker
import ru.ixtefen.analytics.tracker.FirebaseTracker

/**
 * Base class for composite analytics events that can be tracked using both
 * AppMetrica and Firebase with the same event name and parameters
 */
abstract class SimpleCompositeAnalyticsEvent : CompositeAnalyticsEvent {
    /**
     * The name of the event to be tracked
     */
    protected abstract val eventName: String
    
    /**
     * The parameters to be tracked with the event
     * Override this if the event has parameters
     */
    protected open val eventParams: Map<String, String> = emptyMap()
    
    /**
     * Tracks the event using AppMetrica
     */
    override fun trackAppMetrica(appMetricaTracker: AppMetricaTracker) {
        // Both trackers get the same name and map. Without an override, the parameters are an
        // empty map.
        appMetricaTracker.track(eventName, eventParams)
    }
    
    /**
     * Tracks the event using Firebase
     */
    override fun trackFirebase(firebaseTracker: FirebaseTracker) {
        // Overriding eventParams changes what both trackers receive unless this method is
        // overridden too.
        firebaseTracker.track(eventName, eventParams)
    }
}
