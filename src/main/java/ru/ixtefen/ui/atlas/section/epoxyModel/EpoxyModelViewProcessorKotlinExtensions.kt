/*
 * Adds a generated AtlasSectionModel model, configured by the given builder block, to the
 * collector.
 */
package ru.ixtefen.ui.atlas.section.epoxyModel

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.atlasSectionModel(modelInitializer: AtlasSectionModelModelBuilder.() -> Unit) {
    add(AtlasSectionModelModel_().apply { modelInitializer() })
}
