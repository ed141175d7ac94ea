package ru.ixtefen.analytics

/**
 * Interface representing an analytics event in the application
 */
interface AnalyticsEvent
