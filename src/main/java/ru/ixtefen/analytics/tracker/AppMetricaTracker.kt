package ru.ixtefen.analytics.tracker

import io.appmetrica.analytics.AppMetrica
import javax.inject.Inject

/**
 * Sends events to AppMetrica under the given name, with the parameters as event attributes.
 */
class AppMetricaTracker @Inject constructor() {
    fun track(eventName: String, params: Map<String, String>) {
        AppMetrica.reportEvent(eventName, params)
    }
}
