/*
 * Analytics event named successAuth whose one parameter, under the key AuthType, is the value of
 * the authentication type used.
 */
package ru.ixtefen.ui.onboarding.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent
import ru.ixtefen.domain.signup.AuthType

internal class LoginSignupAnalyticsEvent(authType: AuthType) :
    SimpleCompositeAnalyticsEvent() {

    override val eventName: String = "successAuth"

    override val eventParams: Map<String, String> =
        mapOf("AuthType" to authType.value)
}
