/*
 * Adapts the app notification flow to AtlasSubsectionsViewModel; emit ignores every other
 * notification type and calls back into the model's internal loadData.
 */
package ru.ixtefen.ui.atlas.subsection

import kotlinx.coroutines.flow.FlowCollector

import ru.ixtefen.utils.appNotifications.AppNotification

/**
 * Reloads the current section when an atlas progress change notification arrives.
 */
private class AtlasProgressChangeCollector(
    private val model: AtlasSubsectionsViewModel,
) : FlowCollector<AppNotification> {
    override suspend fun emit(value: AppNotification) {
        when (value) {
            is AppNotification.AtlasProgressChanged -> {
                // Throws if sectionId was never set by loadSubsectionsFor.
                model.loadData(model.userPreferences.atlasLanguage, model.sectionId!!)
            }
            else -> {}
        }
    }
}
