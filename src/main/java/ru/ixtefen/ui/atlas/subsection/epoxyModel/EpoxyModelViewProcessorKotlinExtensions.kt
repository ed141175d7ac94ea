/*
 * Lets an Epoxy ModelCollector add an AtlasSubsectionModel, configured through its generated
 * builder in a lambda.
 */
package ru.ixtefen.ui.atlas.subsection.epoxyModel

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.atlasSubsectionModel(modelInitializer: AtlasSubsectionModelModelBuilder.() -> Unit) {
    add(
        AtlasSubsectionModelModel_()
            .apply(modelInitializer)
    )
}
