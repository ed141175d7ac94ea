/*
 * Singleton analytics event whose only override fixes its event name to tapIAnsweredCorrectButton.
 */
package ru.ixtefen.ui.test.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

object MyAnswerCorrectAnalyticsEvent : SimpleCompositeAnalyticsEvent() {
    override val eventName = "tapIAnsweredCorrectButton"
}
