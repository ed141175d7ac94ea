package ru.ixtefen.analytics

import javax.inject.Inject
import javax.inject.Singleton

import ru.ixtefen.analytics.event.UnityAnalyticsEvent
import ru.ixtefen.ui.core.analytics.SubscriptionOpenedAnalyticsEvent

import timber.log.Timber

/**
 * Manager class for sending analytics events from Unity to the application
 */
@Singleton
class UnityAnalyticsManager @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    /**
     * Lets code created outside dependency injection reach the first manager that was built.
     */
    companion object {
        /** Shared instance, set by the first created manager */
        @Volatile
        private var cachedInstance: UnityAnalyticsManager? = null

        /**
         * Gets the shared instance, or null if no manager has been created yet
         */
        fun getInstance(): UnityAnalyticsManager? {
            // The volatile read skips the lock. Only a null result is checked again under the
            // lock, and it stays null until some manager is constructed.
            var instance = cachedInstance
            if (instance == null) {
                synchronized(this) {
                    instance = cachedInstance
                }
            }
            return instance
        }
    }

    init {
        // Register this instance as the shared one if none is set yet
        synchronized(Companion) {
            // Only the first manager is kept. Later instances still work but are never returned by
            // getInstance.
            if (cachedInstance == null) {
                cachedInstance = this
            }
        }
    }

    /**
     * Tracks an analytics event coming from Unity
     *
     * @param eventName The name of the event
     * @param parameters Key-value pairs of event parameters
     */
    fun trackUnityEvent(eventName: String, parameters: Map<String, String>) {
        // Tracker exceptions are logged and swallowed, so they never propagate to the caller.
        try {
            analyticsTracker.trackEvent(UnityAnalyticsEvent(eventName, parameters))
            // This is logged only when trackEvent returns without throwing.
            Timber.d("UnityAnalyticsManager: Event sent successfully: %s with %d parameters", eventName, parameters.size)
        } catch (e: Exception) {
            Timber.e(e, "UnityAnalyticsManager: Failed to track event: %s", eventName)
        }
    }

    /**
     * Called from Unity when subscription is opened
     * Tracks the subscription opened analytics event
     */
    fun trackSubscriptionOpenedFromUnity() {
        // Failures are logged and swallowed, the same as in trackUnityEvent.
        try {
            // Track analytics event from 3D Atlas
            analyticsTracker.trackEvent(
                SubscriptionOpenedAnalyticsEvent(
                    triggeringEvent = SubscriptionOpenedAnalyticsEvent.Trigger.THREE_D_ATLAS
                )
            )
            Timber.d("UnityAnalyticsManager: Subscription opened event sent successfully from 3D Atlas")
        } catch (e: Exception) {
            Timber.e(e, "UnityAnalyticsManager: Failed to track subscription opened event")
        }
    }
}
