/*
 * Read-only view that exposes a stream of AppNotification events for collectors to observe.
 */
package ru.ixtefen.utils.appNotifications

import kotlinx.coroutines.flow.Flow

interface AppNotificationsProvider {
    val notifications: Flow<AppNotification>
}
