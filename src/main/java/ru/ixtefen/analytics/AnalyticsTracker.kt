package ru.ixtefen.analytics

/**
 * Interface for tracking analytics events in the application
 */
interface AnalyticsTracker {
    /**
     * Tracks an analytics event
     *
     * @param event The event to track
     */
    fun trackEvent(event: AnalyticsEvent)
}
