package ru.ixtefen.analytics.event

import ru.ixtefen.analytics.tracker.FirebaseTracker

/**
 * Analytics event coming from Unity, tracked with the name and parameters given by Unity
 */
class UnityAnalyticsEvent(
    override val eventName: String,
    private val parameters: Map<String, String>
) : SimpleCompositeAnalyticsEvent() {
    
    /**
     * The Unity parameters pass through unchanged, so AppMetrica gets the same map as Firebase.
     */
    override val eventParams: Map<String, String> get() = parameters
    
    /**
     * Sends the Unity parameters to Firebase
     */
    override fun trackFirebase(firebaseTracker: FirebaseTracker) {
        // This sends the same name and map that the base method would send.
        firebaseTracker.track(eventName, parameters)
    }
}
