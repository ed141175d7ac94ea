/*
 * Immutable settings snapshot; textCardsBookmarks maps a text question section id to a saved card
 * index.
 */
package ru.ixtefen.utils.appSettings

import ru.ixtefen.domain.contentVersion.ContentVersion

data class AppSettings(
    val isFirstLaunch: Boolean,
    val contentVersion: ContentVersion,
    val textCardsBookmarks: Map<String, Int>,
    val isPrivacyPolicyAccepted: Boolean
)
