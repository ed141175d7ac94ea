/*
 * Adds a HeaderLinkModelModel_, configured by the given block, to an Epoxy model collector.
 */
package ru.ixtefen.ui.testConfig.epoxyModel

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.headerLinkModel(modelInitializer: HeaderLinkModelModelBuilder.() -> Unit) {
    add(HeaderLinkModelModel_().apply(modelInitializer))
}
