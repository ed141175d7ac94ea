package ru.ixtefen.ui.languages.analytics

import ru.ixtefen.analytics.event.SimpleCompositeAnalyticsEvent

internal class LanguageSelectionAnalyticsEvent(selectedLanguage: String) :
    SimpleCompositeAnalyticsEvent() {

    private val eventName: String = "languageSelection"

    /**
     * The key, space included, is sent as-is, so editing it renames the reported parameter.
     */
    private val eventParams: Map<String, String> =
        mapOf("selected language" to selectedLanguage)


    override fun getEventName(): String {
        return eventName
    }

    override fun getEventParams(): Map<String, String> {
        return eventParams
    }
}
