/*
 * Defines an analytics event named "firstAnatomySystemSelection" that carries the selected anatomy
 * system's Latin name under the same key as the change event.
 */
package ru.ixtefen.ui.selectSystem.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.Language

class SelectAnatomySystemAnalyticsEvent(anatomySystem: AnatomySystem) : SimpleCompositeAnalyticsEvent() {

    override val eventName: String = "firstAnatomySystemSelection"

    override val eventParams: Map<String, String> = mapOf(
        "AnatomySystem" to anatomySystem.getName(Language.LATIN)
    )

}
