/*
 * Singleton analytics event whose only override fixes its event name to testFinished.
 */
package ru.ixtefen.ui.test.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

object TestFinishedAnalyticsEvent : SimpleCompositeAnalyticsEvent() {
    override val eventName = "testFinished"
}
