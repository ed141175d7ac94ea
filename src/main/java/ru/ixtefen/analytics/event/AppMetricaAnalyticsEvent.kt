package ru.ixtefen.analytics.event

import ru.ixtefen.analytics.AnalyticsEvent
import ru.ixtefen.analytics.tracker.AppMetricaTracker

/**
 * Interface for analytics events that can be tracked using AppMetrica
 */
interface AppMetricaAnalyticsEvent : AnalyticsEvent {
    /**
     * Tracks the event using AppMetrica
     *
     * @param appMetricaTracker The AppMetrica tracker implementation
     */
    fun trackAppMetrica(appMetricaTracker: AppMetricaTracker)
}
