/*
 * Adds feeding in the fetched online version set, which may be null.
 */
package ru.ixtefen.domain.contentVersion

interface ContentVersionRepository : ContentVersionProvider {
    suspend fun setOnlineContentVersion(contentVersion: ContentVersion?)
}
