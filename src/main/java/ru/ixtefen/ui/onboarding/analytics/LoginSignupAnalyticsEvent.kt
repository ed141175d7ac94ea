package ru.ixtefen.ui.onboarding.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent
import ru.ixtefen.domain.signup.AuthType

internal class LoginSignupAnalyticsEvent(authType: AuthType) :
    SimpleCompositeAnalyticsEvent() {

    private val eventName: String = "successAuth"

    /**
     * authType.value is read once at construction and sent under the key "AuthType" with event
     * "successAuth".
     */
    private val eventParams: Map<String, String> =
        mapOf("AuthType" to authType.value)


    override fun getEventName(): String {
        return eventName
    }

    override fun getEventParams(): Map<String, String> {
        return eventParams
    }
}
