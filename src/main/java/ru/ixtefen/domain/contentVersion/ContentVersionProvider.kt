/*
 * Answers per content table whether newer online content exists and records completed loads.
 */
package ru.ixtefen.domain.contentVersion

interface ContentVersionProvider {
    suspend fun isNewVersionAvailable(contentTableName: String): Boolean?
    suspend fun notifyOnlineVersionLoaded(contentTableName: String)
}
