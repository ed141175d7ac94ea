/*
 * Names three content kinds: atlas, video and study notes.
 */
package ru.ixtefen.domain

enum class FilterType {
    ATLAS_TYPE, VIDEO_TYPE, STUDY_NOTES_TYPE
}
