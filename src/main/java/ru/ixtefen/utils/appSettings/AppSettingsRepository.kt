/*
 * Contract for app settings: setter methods change individual values, appSettingsFlow exposes the
 * current AppSettings snapshot, and two read-write properties hold a notification timestamp and an
 * optional RemoteConfig.
 */
package ru.ixtefen.utils.appSettings

import kotlinx.coroutines.flow.StateFlow

import ru.ixtefen.domain.RemoteConfig
import ru.ixtefen.domain.contentVersion.ContentVersion

interface AppSettingsRepository {
    fun setContentVersion(contentVersion: ContentVersion)
    fun setTextCardBookmark(textQuestionsSectionId: String, cardIndex: Int)
    fun setAppIsLaunched()
    fun setPrivacyPolicyAccepted()

    val isFirstLaunch: Boolean
    val isPrivacyPolicyAccepted: Boolean
    val appSettingsFlow: StateFlow<AppSettings>
    var lastScheduledWrongAnswerNotificationTime: Long
    var remoteConfig: RemoteConfig?
}
