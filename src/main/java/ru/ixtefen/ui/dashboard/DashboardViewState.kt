/*
 * Gathers the dashboard's language, avatar, per-section states and Unity status into one immutable
 * value. Each section state is nullable, so a section can stay empty until its data arrives.
 */
package ru.ixtefen.ui.dashboard

import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.Language

data class DashboardViewState(
    val anatomySystem: AnatomySystem?,
    val language: Language,
    val userAvatarUrl: String?,
    val textTests: DashboardTextTestViewState?,
    val articles: DashboardArticlesViewState?,
    val videos: DashboardVideosViewState?,
    val atlas: DashboardAtlasViewState?,
    val unity: String?,
    val isUnityLoading: Boolean
) {
    companion object {
        /**
         * Starting value: Russian language, all sections and URLs null, and Unity not loading.
         */
        val initialState = DashboardViewState(
            anatomySystem = null,
            language = Language.RUSSIAN,
            userAvatarUrl = null,
            textTests = null,
            articles = null,
            videos = null,
            atlas = null,
            unity = null,
            isUnityLoading = false
        )
    }
}
