/*
 * Relays notifications through one in-memory shared flow: notifyChanged emits into it and
 * collectors of notifications receive each event.
 */
package ru.ixtefen.utils.appNotifications

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class AppNotificationsRepositoryImpl @Inject constructor() : AppNotificationsRepository {
    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and
     * an event sent while nobody collects is dropped.
     */
    private val notificationsFlow = MutableSharedFlow<AppNotification>()

    override val notifications: Flow<AppNotification>
        get() = notificationsFlow

    override suspend fun notifyChanged(notification: AppNotification) {
        notificationsFlow.emit(notification)
    }
}
