/*
 * Lets Epoxy builder code add an AnatomySystemModel row, configured through its generated builder.
 */
package ru.ixtefen.ui.selectSystem.epoxyModel

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.anatomySystemModel(
    modelInitializer: AnatomySystemModelModelBuilder.() -> Unit
) {
    add(AnatomySystemModelModel_().apply { modelInitializer() })
}
