/*
 * Turns a ContentVersion record from Parse into the domain ContentVersion, with one integer
 * version number for each kind of content. Each field is read with getInt under its own key, so a
 * missing or non-numeric field becomes 0 rather than causing a failure.
 */
package ru.ixtefen.network

import com.parse.ParseObject
import ru.ixtefen.domain.contentVersion.ContentVersion
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContentVersionDtoMapper @Inject constructor(

) {
    /**
     * Reads all ten keys from the same record in one pass. For example, a record that holds only
     * videoItemVersion = 3 yields videos = 3 and 0 for every other version.
     */
    fun map(obj: ParseObject): ContentVersion {

        return ContentVersion(
            anatomySystem = obj.getInt(KEY_VERSION_ANATOMY_SYSTEM),
            systemSection = obj.getInt(KEY_VERSION_SYSTEM_SECTION),
            systemSubsection = obj.getInt(KEY_VERSION_SYSTEM_SUBSECTION),
            atlasItem = obj.getInt(KEY_VERSION_ATLAS_ITEM),
            textQuestionSection = obj.getInt(KEY_VERSION_TXT_QUESTION_SECTION),
            textQuestionItem = obj.getInt(KEY_VERSION_TXT_QUESTION_ITEM),
            articles = obj.getInt(KEY_VERSION_TXT_ARTICLES),
            pdfArticles = obj.getInt(KEY_VERSION_TXT_PDF_ARTICLES),
            videos = obj.getInt(KEY_VERSION_VIDEOS),
            virtualAtlas = obj.getInt(KEY_VIRTUAL_ATLAS_VERSION)
        )
    }
    companion object {
        /**
         * This is public, unlike the keys, so code outside this mapper can name the Parse class
         * these records come from.
         */
        const val TABLE_CONTENT_VERSION = "ContentVersion"
        private const val KEY_VERSION_ANATOMY_SYSTEM = "anatomySystemVersion"
        private const val KEY_VERSION_SYSTEM_SECTION = "systemSectionVersion"
        private const val KEY_VERSION_SYSTEM_SUBSECTION = "systemSubsectionVersion"
        private const val KEY_VERSION_ATLAS_ITEM = "atlasItemVersion"
        private const val KEY_VERSION_TXT_QUESTION_SECTION = "textQuestionSectionVersion"
        private const val KEY_VERSION_TXT_QUESTION_ITEM = "textQuestionItemVersion"
        private const val KEY_VERSION_TXT_ARTICLES = "descriptionsVersion"
        private const val KEY_VERSION_TXT_PDF_ARTICLES = "pdfArticlesVersion"
        private const val KEY_VERSION_VIDEOS = "videoItemVersion"
        private const val KEY_VIRTUAL_ATLAS_VERSION = "virtualAtlasVersion"
    }
}
