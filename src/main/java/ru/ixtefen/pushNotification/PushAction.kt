/*
 * Maps action strings to a fixed set of push actions, falling back to UNKNOWN.
 */
package ru.ixtefen.pushNotification

enum class PushAction(val action: String) {

    OPEN_ARTICLE(action = "openDescription"),
    OPEN_ATLAS(action = "openAtlasItem"),
    OPEN_VIDEO(action = "openVideoTutorial"),
    OPEN_PDF_ARTICLE(action = "openPdfArticle"),
    UNKNOWN(action = "unknown");

    companion object {

        /**
         * Compares each entry's action exactly and case-sensitively. A null or unmatched string
         * returns UNKNOWN.
         */
        fun fromString(action: String?): PushAction {

            return PushAction
                .values()
                .find {
                    it.action == action
                } ?: UNKNOWN

        }

    }


}
