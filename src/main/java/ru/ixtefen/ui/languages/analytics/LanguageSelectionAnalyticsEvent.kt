/*
 * Analytics event named languageSelection whose one parameter is the language the user picked.
 */
package ru.ixtefen.ui.languages.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

internal class LanguageSelectionAnalyticsEvent(selectedLanguage: String) :
    SimpleCompositeAnalyticsEvent() {

    override val eventName: String = "languageSelection"

    override val eventParams: Map<String, String> =
        mapOf("selected language" to selectedLanguage)
}
