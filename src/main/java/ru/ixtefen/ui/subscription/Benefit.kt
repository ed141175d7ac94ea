/*
 * Enumerates six named benefit kinds, with no data attached to each.
 */
package ru.ixtefen.ui.subscription

enum class Benefit {
    ATLAS_3D,
    ATLAS,
    ARTICLES,
    LANGUAGES,
    TESTS,
    VIDEOS,
}
