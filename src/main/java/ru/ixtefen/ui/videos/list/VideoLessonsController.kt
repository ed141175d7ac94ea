/*
 * Builds the Epoxy list for a video lessons screen: a header carrying the title, then one card per
 * lesson. Callers pass a VideoLessonsViewState to renderState, which stores it and requests a
 * rebuild; buildModels reads that stored state, so renderState must come first. While loading with
 * no lessons yet, five placeholder cards fill the list. Card clicks go through a shared debounce
 * before reaching onLessonClicked.
 */
package ru.ixtefen.ui.videos.list

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks
import java.util.Date
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.VideoLesson
import ru.ixtefen.ui.core.epoxyModel.TextHeaderModelModel_
import ru.ixtefen.ui.videos.list.epoxyModel.VideoLessonModelModel_
import ru.ixtefen.utils.ClickDebounce

class VideoLessonsController(
    private val title: String,
    private val onLessonClicked: (lessonId: String, vimeoVideoId: String) -> Unit,
    private val onHeaderVisibilityChanged: (title: String, visibilityState: Int) -> Unit
) : EpoxyController(), StickyHeaderCallbacks {

    companion object {
        /**
         * Template lesson with empty strings and the current date, rendered only through the
         * copies below.
         */
        private val loadingWidgetDummy = VideoLessonWithProgressViewState(
            lesson = VideoLesson(
                "",
                "",
                null,
                Date(),
                false,
                "",
                "",
                "",
                null,
                null,
                null,
                Language.RUSSIAN,
                0,
                null,
                null
            ),
            isWatched = false
        )

        // Placeholder items shown while the real lessons are not loaded yet
        private val loadingWidgetDummyList = listOf(
            loadingWidgetDummy.copy(lesson = loadingWidgetDummy.lesson.copy(id = "dm1")),
            loadingWidgetDummy.copy(lesson = loadingWidgetDummy.lesson.copy(id = "dm2")),
            loadingWidgetDummy.copy(lesson = loadingWidgetDummy.lesson.copy(id = "dm3")),
            loadingWidgetDummy.copy(lesson = loadingWidgetDummy.lesson.copy(id = "dm4")),
            loadingWidgetDummy.copy(lesson = loadingWidgetDummy.lesson.copy(id = "dm5"))
        )
    }

    /**
     * Shared by all cards and queried with the clicked lesson id before a click is forwarded.
     */
    private val clickDebounce: ClickDebounce = ClickDebounce()
    /**
     * Holds the latest rendered state; reading it before the first renderState call throws.
     */
    private lateinit var state: VideoLessonsViewState

    /**
     * No position is sticky, so the header scrolls away with the list.
     */
    override fun isStickyHeader(position: Int): Boolean = false

    fun renderState(state: VideoLessonsViewState) {
        this.state = state
        requestModelBuild()
    }

    override fun buildModels() {
        val headerTitle = this.title
        add(TextHeaderModelModel_().apply {
            id("VideoHeader")
            header(headerTitle)
            // Epoxy reports header visibility changes, and the state code is passed on unchanged
            // with the title.
            onVisibilityStateChanged { _, _, visibilityState ->
                onHeaderVisibilityChanged(headerTitle, visibilityState)
            }
        })

        // An empty list shows five placeholders instead while loading. Their ids dm1 to dm5 differ because Epoxy
        // needs a unique id for each model.
        val lessonsWithProgress = if (state.lessonsWithProgress.isEmpty() && state.isLoading) {
            loadingWidgetDummyList
        } else state.lessonsWithProgress

        lessonsWithProgress.forEach { data ->
            val lesson = data.lesson
            add(VideoLessonModelModel_().apply {
                // Real cards also get the loading flag while a refresh runs with lessons already
                // shown.
                isLoading(this@VideoLessonsController.state.isLoading)
                id(lesson.id)
                lessonId(lesson.id)
                // A missing video id or preview URL becomes an empty string.
                videoId(lesson.vimeoVideoId ?: "")
                title(lesson.title)
                subtitle(lesson.subtitle)
                previewUrl(lesson.previewImageUrl ?: "")
                isWatched(data.isWatched)
                time(lesson.duration)
                cardClickListener { lessonId, videoId ->
                    if (this@VideoLessonsController.clickDebounce.isAllowed(lessonId!!)) {
                        this@VideoLessonsController.onLessonClicked(lessonId, videoId!!)
                    }
                }
            })
        }
    }

}
