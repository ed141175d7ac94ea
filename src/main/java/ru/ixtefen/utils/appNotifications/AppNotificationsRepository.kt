/*
 * Extends the read-only notification stream with a suspending call that publishes an event.
 */
package ru.ixtefen.utils.appNotifications

interface AppNotificationsRepository : AppNotificationsProvider {
    suspend fun notifyChanged(notification: AppNotification)
}
