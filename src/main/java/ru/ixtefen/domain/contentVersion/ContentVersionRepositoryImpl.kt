/*
 * Compares a fetched online version set against the offline set kept in app settings, one content
 * table name at a time. setOnlineContentVersion fills a state flow, and both isNewVersionAvailable
 * and notifyOnlineVersionLoaded suspend until that flow holds a non-null value, so it must be
 * called at some point or they wait forever. Once a table's content is loaded,
 * notifyOnlineVersionLoaded copies only that table's number into the stored settings.
 */
package ru.ixtefen.domain.contentVersion

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.ixtefen.utils.appSettings.AppSettingsRepository

import timber.log.Timber

class ContentVersionRepositoryImpl @Inject constructor(
    private val appSettingsRepository: AppSettingsRepository
) :
    ContentVersionRepository {
    companion object {
        /**
         * Kept in the companion so one lock is shared by every instance, not just one.
         */
        private val mutex = Mutex()
    }

    /**
     * Null means nothing has been set yet; readers skip it through filterNotNull and wait for the
     * first real value.
     */
    private val onlineContentVersionFlow = MutableStateFlow<ContentVersion?>(null)

    override suspend fun setOnlineContentVersion(contentVersion: ContentVersion?) {
        if (contentVersion != null) {
            Timber.d("Received online versions from network: $contentVersion")
            onlineContentVersionFlow.emit(contentVersion)
        } else {
            Timber.w("Failed to update online versions")
            // When the fetch failed, the stored offline set is reused as the online one, so a
            // later comparison is true only where the offline number is 0.
            onlineContentVersionFlow.emit(appSettingsRepository.appSettingsFlow.first().contentVersion)
        }
    }

    override suspend fun isNewVersionAvailable(contentTableName: String): Boolean? {
        val onlineVersion =
            onlineContentVersionFlow.filterNotNull().first()
        Timber.d("$contentTableName - Online versions: $onlineVersion")
        val offlineVersion = appSettingsRepository.appSettingsFlow.first().contentVersion
        Timber.d("$contentTableName - Offline versions: $offlineVersion")

        // Table names map to fields not always by name: "Structure" uses virtualAtlas,
        // "Description" uses articles, "VideoItem" uses videos. An unknown name gives null rather
        // than false.
        return when(contentTableName) {
             "Structure" -> isNewOnlineVersionAvailable(onlineVersion.virtualAtlas, offlineVersion.virtualAtlas)
             "AtlasItem" -> isNewOnlineVersionAvailable(onlineVersion.atlasItem, offlineVersion.atlasItem)
             "TextQuestionSection" -> isNewOnlineVersionAvailable(onlineVersion.textQuestionSection, offlineVersion.textQuestionSection)
             "SystemSubsection" -> isNewOnlineVersionAvailable(onlineVersion.systemSubsection, offlineVersion.systemSubsection)
             "VideoItem" -> isNewOnlineVersionAvailable(onlineVersion.videos, offlineVersion.videos)
             "Description" -> isNewOnlineVersionAvailable(onlineVersion.articles, offlineVersion.articles)
             "AnatomySystem" ->  isNewOnlineVersionAvailable(onlineVersion.anatomySystem, offlineVersion.anatomySystem)
             "SystemSection" ->  isNewOnlineVersionAvailable(onlineVersion.systemSection, offlineVersion.systemSection)
             "PdfArticleItem" ->  isNewOnlineVersionAvailable(onlineVersion.pdfArticles, offlineVersion.pdfArticles)
             "TextQuestionItem" ->  isNewOnlineVersionAvailable(onlineVersion.textQuestionItem, offlineVersion.textQuestionItem)
             else -> null
        }.apply {
            // apply returns the result unchanged; this block only logs.
            if (this == true) {
                Timber.d("$contentTableName - NEW version available!")
            }
        }
    }

    override suspend fun notifyOnlineVersionLoaded(contentTableName: String) {
        // The read of the stored set and the write of the updated one run as one step under the
        // lock, so another call cannot read the settings in between.
        mutex.withLock {
            val onlineVersion =
                onlineContentVersionFlow.filterNotNull().first()
            val offlineVersion = appSettingsRepository.appSettingsFlow.first().contentVersion
            // Data class equality compares all ten fields, so the write is skipped once the whole
            // stored set matches the online one.
            if (onlineVersion != offlineVersion) {
                // Only the named table's field is replaced, for example offline atlasItem 3 and
                // online 5 with "AtlasItem" stores 5 and keeps every other field; an unknown name
                // writes the offline set back as it is.
                appSettingsRepository.setContentVersion(
                    when (contentTableName) {
                        "Structure" -> offlineVersion.copy(virtualAtlas = onlineVersion.virtualAtlas)
                        "AtlasItem" -> offlineVersion.copy(atlasItem = onlineVersion.atlasItem)
                        "TextQuestionSection" -> offlineVersion.copy(textQuestionSection = onlineVersion.textQuestionSection)
                        "SystemSubsection" -> offlineVersion.copy(systemSubsection = onlineVersion.systemSubsection)
                        "VideoItem" -> offlineVersion.copy(videos = onlineVersion.videos)
                        "Description" -> offlineVersion.copy(articles = onlineVersion.articles)
                        "AnatomySystem" -> offlineVersion.copy(anatomySystem = onlineVersion.anatomySystem)
                        "SystemSection" -> offlineVersion.copy(systemSection = onlineVersion.systemSection)
                        "PdfArticleItem" -> offlineVersion.copy(pdfArticles = onlineVersion.pdfArticles)
                        "TextQuestionItem" -> offlineVersion.copy(textQuestionItem = onlineVersion.textQuestionItem)
                        else -> offlineVersion
                    }
                )
            }
        }
    }

    /**
     * Online 4 against offline 4 gives false, online 5 against offline 4 gives true, and any
     * offline 0 gives true even when online is also 0.
     */
    private fun isNewOnlineVersionAvailable(onlineVersions: Int, offlineVersions: Int): Boolean {
        return onlineVersions > offlineVersions || offlineVersions == 0
    }
}
