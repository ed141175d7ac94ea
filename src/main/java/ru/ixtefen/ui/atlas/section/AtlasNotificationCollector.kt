/*
 * Forwards app notifications to the atlas sections view model, reloading its sections in the
 * stored atlas language when atlas progress changes and ignoring every other notification.
 */
package ru.ixtefen.ui.atlas.section

import kotlinx.coroutines.flow.FlowCollector
import ru.ixtefen.utils.appNotifications.AppNotification

class AtlasNotificationCollector(
    private val viewModel: AtlasSectionsViewModel
) : FlowCollector<AppNotification> {

    override suspend fun emit(value: AppNotification) {
        when (value) {
            is AppNotification.AtlasProgressChanged -> {
                viewModel.loadData(viewModel.userPreferences.atlasLanguage)
            }
            else -> {}
        }
    }
}
