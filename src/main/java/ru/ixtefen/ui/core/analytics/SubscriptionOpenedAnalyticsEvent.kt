/*
 * Analytics event named subscriptionScreenOpened whose "From" parameter records the Trigger that
 * led to it, sent as the trigger's display string.
 */
package ru.ixtefen.ui.core.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

class SubscriptionOpenedAnalyticsEvent(triggeringEvent: Trigger) : SimpleCompositeAnalyticsEvent() {

    override val eventName = "subscriptionScreenOpened"
    override val eventParams = mapOf("From" to triggeringEvent.value)

    /**
     * Analytics receives these value strings, not the enum names, so changing a value changes the
     * reported data.
     */
    enum class Trigger(val value: String) {
        ATLAS_SCROLLING("Scrolling atlas"),
        ATLAS_IMAGE_TAP("Image tap"),
        ERRORS_SCROLLING("Scrolling errors list"),
        TEXT_TESTS_SCROLLING("User text tests screen"),
        TEST("Test screen"),
        VIDEO_TAP("Videos screen"),
        PDF_ARTICLE("pdfarticle"),
        PDF_ARTICLES_LIST("pdf articles list"),
        THREE_D_ATLAS("3D Atlas")
    }
}
