/*
 * Analytics event named weInSocialNetworkBtn that reports which SocialNetwork was chosen, as its
 * lowercase value under the key "Social network".
 */
package ru.ixtefen.ui.core.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent
import ru.ixtefen.ui.core.SocialNetwork

class SocialNetworkAnalyticsEvent(
    socialNetwork: SocialNetwork
) : SimpleCompositeAnalyticsEvent() {

    override val eventName = "weInSocialNetworkBtn"
    override val eventParams = mapOf("Social network" to socialNetwork.value)
}
