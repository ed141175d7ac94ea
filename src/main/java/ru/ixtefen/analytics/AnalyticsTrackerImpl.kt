package ru.ixtefen.analytics

import javax.inject.Inject

import ru.ixtefen.analytics.event.AppMetricaAnalyticsEvent
import ru.ixtefen.analytics.event.CompositeAnalyticsEvent
import ru.ixtefen.analytics.event.FirebaseAnalyticsEvent
import ru.ixtefen.analytics.tracker.AppMetricaTracker
import ru.ixtefen.analytics.tracker.FirebaseTracker

/**
 * Implementation of AnalyticsTracker that delegates to the appropriate platform-specific trackers
 */
class AnalyticsTrackerImpl @Inject constructor(
    private val appMetricaTracker: AppMetricaTracker,
    private val firebaseTracker: FirebaseTracker,
) : AnalyticsTracker {
    /**
     * Tracks an analytics event by delegating to the appropriate platform-specific trackers
     *
     * @param event The event to track
     */
    override fun trackEvent(event: AnalyticsEvent) {
        // A composite event always reaches AppMetrica first, then Firebase. An event implementing
        // neither interface is dropped without any error.
        when (event) {
            is CompositeAnalyticsEvent -> {
                event.trackAppMetrica(appMetricaTracker)
                event.trackFirebase(firebaseTracker)
            }
            else -> {
                // The two checks are independent, so a non-composite event implementing both
                // interfaces still reaches each tracker exactly once.
                if (event is AppMetricaAnalyticsEvent) {
                    event.trackAppMetrica(appMetricaTracker)
                }
                if (event is FirebaseAnalyticsEvent) {
                    event.trackFirebase(firebaseTracker)
                }
            }
        }
    }
}
