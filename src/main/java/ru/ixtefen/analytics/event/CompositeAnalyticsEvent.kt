package ru.ixtefen.analytics.event

/**
 * Interface for analytics events that can be tracked using both AppMetrica and Firebase
 */
interface CompositeAnalyticsEvent: AppMetricaAnalyticsEvent, FirebaseAnalyticsEvent
