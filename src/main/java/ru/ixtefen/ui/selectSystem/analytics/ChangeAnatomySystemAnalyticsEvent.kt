/*
 * Defines an analytics event named "selectedAnatomySystem" that carries one parameter, the chosen
 * anatomy system's name in Latin.
 */
package ru.ixtefen.ui.selectSystem.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.Language

class ChangeAnatomySystemAnalyticsEvent(anatomySystem: AnatomySystem) : SimpleCompositeAnalyticsEvent() {

    override val eventName: String = "selectedAnatomySystem"

    /**
     * The name is always taken in Latin, so the reported value does not depend on the interface
     * language.
     */
    override val eventParams: Map<String, String> = mapOf(
        "AnatomySystem" to anatomySystem.getName(Language.LATIN)
    )

}
