/*
 * Adds a VideoLessonModelModel_, configured by the caller's builder block, to an Epoxy collector.
 */
package ru.ixtefen.ui.videos.list.epoxyModel

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.videoLessonModel(modelInitializer: VideoLessonModelModelBuilder.() -> Unit) {
  add(VideoLessonModelModel_().apply(modelInitializer))
}
