/*
 * Analytics event named openedFromPushAction whose only parameter, pushAction, holds the action
 * string passed in.
 */
package ru.ixtefen.ui.core.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

class PushActionAnalyticsEvent(action: String) : SimpleCompositeAnalyticsEvent() {

    override val eventName = "openedFromPushAction"
    override val eventParams = mapOf( "pushAction" to action)
}
