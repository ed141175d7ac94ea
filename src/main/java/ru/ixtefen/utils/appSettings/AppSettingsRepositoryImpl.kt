/*
 * Stores app settings in a private SharedPreferences file and mirrors them in a StateFlow of
 * AppSettings snapshots. The snapshot is built from preferences at construction. Each synchronized
 * setter rebuilds it from preferences, overrides the changed field, publishes it and writes the
 * new value back. The isFirstLaunch and isPrivacyPolicyAccepted getters read the cached snapshot.
 * The timestamp property goes straight to preferences, and remoteConfig lives only in memory.
 */
package ru.ixtefen.utils.appSettings

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

import ru.ixtefen.domain.RemoteConfig
import ru.ixtefen.domain.contentVersion.ContentVersion

class AppSettingsRepositoryImpl @Inject constructor(@ApplicationContext applicationContext: Context) :
    AppSettingsRepository {

    /**
     * These strings are the stored preference keys, so renaming one makes previously saved values
     * unreadable and they fall back to their defaults.
     */
    companion object {
        private const val KEY_APP_LAST_PUSH_SCHEDULED = "lastScheduledWrongAnswerNotificationTime"
        private const val KEY_APP_IS_LAUNCHED = "appLaunched"
        private const val KEY_APP_IS_PRIVACY_POLICY_ACCEPTED = "isPrivacyPolicyAccepted"
        private const val KEY_VERSION_ANATOMY_SYSTEM = "anatomySystemVersion"
        private const val KEY_VERSION_SYSTEM_SECTION = "systemSectionVersion"
        private const val KEY_VERSION_SYSTEM_SUBSECTION = "systemSubsectionVersion"
        private const val KEY_VERSION_ATLAS_ITEM = "atlasItemVersion"
        private const val KEY_VERSION_TXT_QUESTION_SECTION = "textQuestionSectionVersion"
        private const val KEY_VERSION_TXT_QUESTION_ITEM = "textQuestionItemVersion"
        private const val KEY_VERSION_ARTICLES = "descriptionsVersion"
        private const val KEY_VERSION_PDF_ARTICLES = "pdfArticlesVersion"
        private const val KEY_VERSION_VIDEOS = "videosVersion"
        private const val KEY_VERSION_VIRTUAL_ATLAS = "virtualAtlasVersion"
        private const val KEY_TEXT_BOOKMARKS = "textBookmarks"
        private const val APP_SETTINGS_NAME = "app_settings"
    }

    private val sharedPreferences: SharedPreferences =
        applicationContext.getSharedPreferences(APP_SETTINGS_NAME, Context.MODE_PRIVATE)

    /**
     * The initializer calls getAppSettings, which reads sharedPreferences, so it must stay
     * declared after that field because initializers run top to bottom.
     */
    private val _appSettingsFlow: MutableStateFlow<AppSettings> = MutableStateFlow(getAppSettings())

    override val appSettingsFlow: StateFlow<AppSettings> = _appSettingsFlow

    /**
     * Builds a fresh snapshot from preferences on every call; missing integer keys default to 0
     * and missing flags to false.
     */
    private fun getAppSettings(): AppSettings {
        val contentVersion = ContentVersion(
            anatomySystem = sharedPreferences.getInt(KEY_VERSION_ANATOMY_SYSTEM, 0),
            systemSection = sharedPreferences.getInt(KEY_VERSION_SYSTEM_SECTION, 0),
            systemSubsection = sharedPreferences.getInt(KEY_VERSION_SYSTEM_SUBSECTION, 0),
            atlasItem = sharedPreferences.getInt(KEY_VERSION_ATLAS_ITEM, 0),
            textQuestionSection = sharedPreferences.getInt(KEY_VERSION_TXT_QUESTION_SECTION, 0),
            textQuestionItem = sharedPreferences.getInt(KEY_VERSION_TXT_QUESTION_ITEM, 0),
            articles = sharedPreferences.getInt(KEY_VERSION_ARTICLES, 0),
            pdfArticles = sharedPreferences.getInt(KEY_VERSION_PDF_ARTICLES, 0),
            videos = sharedPreferences.getInt(KEY_VERSION_VIDEOS, 0),
            virtualAtlas = sharedPreferences.getInt(KEY_VERSION_VIRTUAL_ATLAS, 0),
        )
        // The stored flag means "has launched", so an absent key gives false, negated to
        // isFirstLaunch = true.
        val isFirstLaunch = sharedPreferences.getBoolean(KEY_APP_IS_LAUNCHED, false).not()
        val isPrivacyPolicyAccepted = sharedPreferences.getBoolean(KEY_APP_IS_PRIVACY_POLICY_ACCEPTED, false)
        // An absent key yields an empty string and orEmpty covers null, so both become an empty
        // map. For example, a stored string of {"s1":3} decodes to s1 → 3. A malformed string
        // throws from decodeFromString.
        val textCardsBookmarksRaw = sharedPreferences.getString(KEY_TEXT_BOOKMARKS, "").orEmpty()
        val textCardsBookmarks = if (textCardsBookmarksRaw.isNotEmpty()) {
            Json.decodeFromString(MapSerializer(String.serializer(), Int.serializer()), textCardsBookmarksRaw)
        } else {
            emptyMap()
        }
        return AppSettings(
            isFirstLaunch = isFirstLaunch,
            contentVersion = contentVersion,
            textCardsBookmarks = textCardsBookmarks,
            isPrivacyPolicyAccepted = isPrivacyPolicyAccepted
        )
    }

    /**
     * Both getters return the cached snapshot, so they reflect only changes made through this
     * class's setters or present at construction.
     */
    override val isPrivacyPolicyAccepted: Boolean
        get() = _appSettingsFlow.value.isPrivacyPolicyAccepted

    override val isFirstLaunch: Boolean
        get() = _appSettingsFlow.value.isFirstLaunch

    /**
     * Kept outside the snapshot and read directly from preferences, with a default of 0 if it has
     * never been set.
     */
    override var lastScheduledWrongAnswerNotificationTime: Long
        get() = sharedPreferences.getLong(KEY_APP_LAST_PUSH_SCHEDULED, 0L)
        set(value) {
            // The core-ktx edit block applies asynchronously: the in-memory preferences change at
            // once and the disk write happens later.
            sharedPreferences.edit {
                putLong(KEY_APP_LAST_PUSH_SCHEDULED, value)
            }
        }

    /**
     * Kept only in memory, so it is null after each new instance until assigned.
     */
    override var remoteConfig: RemoteConfig? = null

    @Synchronized
    override fun setContentVersion(contentVersion: ContentVersion) {
        // The snapshot is rebuilt from stored values and then overridden, so collectors see the
        // new versions before they are written.
        _appSettingsFlow.value = getAppSettings().copy(
            contentVersion = contentVersion
        )
        sharedPreferences.edit {
            putInt(KEY_VERSION_ANATOMY_SYSTEM, contentVersion.anatomySystem)
            putInt(KEY_VERSION_SYSTEM_SECTION, contentVersion.systemSection)
            putInt(KEY_VERSION_SYSTEM_SUBSECTION, contentVersion.systemSubsection)
            putInt(KEY_VERSION_ATLAS_ITEM, contentVersion.atlasItem)
            putInt(KEY_VERSION_TXT_QUESTION_SECTION, contentVersion.textQuestionSection)
            putInt(KEY_VERSION_TXT_QUESTION_ITEM, contentVersion.textQuestionItem)
            putInt(KEY_VERSION_ARTICLES, contentVersion.articles)
            putInt(KEY_VERSION_PDF_ARTICLES, contentVersion.pdfArticles)
            putInt(KEY_VERSION_VIDEOS, contentVersion.videos)
            putInt(KEY_VERSION_VIRTUAL_ATLAS, contentVersion.virtualAtlas)
        }
    }

    @Synchronized
    override fun setTextCardBookmark(textQuestionsSectionId: String, cardIndex: Int) {
        // Merges into the stored map, and an existing id is overwritten. For example, {"a":2} with
        // ("b",5) becomes {"a":2,"b":5}, and ("a",7) then gives {"a":7,"b":5}.
        val textCardsBookmarks = getAppSettings().textCardsBookmarks.toMutableMap().also {
            it[textQuestionsSectionId] = cardIndex
        }
        // getAppSettings runs again here, decoding the stored JSON a second time, and only the
        // bookmarks field is replaced.
        _appSettingsFlow.value = getAppSettings().copy(
            textCardsBookmarks = textCardsBookmarks
        )
        // The whole map is re-encoded and stored as one JSON string under a single key.
        sharedPreferences.edit {
            putString(
                KEY_TEXT_BOOKMARKS,
                Json.encodeToString(MapSerializer(String.serializer(), Int.serializer()), textCardsBookmarks)
            )
        }
    }

    @Synchronized
    override fun setAppIsLaunched() {
        // Unlike the version and bookmark setters, this one persists first, so the rebuilt
        // snapshot already reads false and the copy restates it.
        sharedPreferences.edit {
            putBoolean(KEY_APP_IS_LAUNCHED, true)
        }
        _appSettingsFlow.value = getAppSettings().copy(
            isFirstLaunch = false
        )
    }

    @Synchronized
    override fun setPrivacyPolicyAccepted() {
        sharedPreferences.edit {
            putBoolean(KEY_APP_IS_PRIVACY_POLICY_ACCEPTED, true)
        }
        sharedPreferences.edit().commit()
        // The snapshot is rebuilt after the write, and the accepted flag is then set explicitly on
        // it.
        _appSettingsFlow.value = getAppSettings().copy(
            isPrivacyPolicyAccepted = true
        )
    }
}
