/*
 * Kotlin builder helpers. Each creates an Epoxy model, runs the caller's initializer on it, then
 * adds the configured model to the collector.
 */
package ru.ixtefen.ui.atlas.articles.epoxyModel

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.atlasArticleModel(modelInitializer: AtlasArticleModelModelBuilder.() -> Unit) {
    add(
        AtlasArticleModelModel_()
            .apply { modelInitializer() }
    )
}

fun ModelCollector.atlasFullScreenModel(modelInitializer: AtlasFullScreenModelModelBuilder.() -> Unit) {
    add(
        AtlasFullScreenModelModel_()
            .apply { modelInitializer() }
    )
}
