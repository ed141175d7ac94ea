/*
 * Builds each generated Epoxy model, runs the caller's initializer on it, then adds it to the
 * collector.
 */
package ru.ixtefen.ui.subscription.epoxyModel

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.benefitModel(modelInitializer: BenefitModelModelBuilder.() -> Unit) {
    add(BenefitModelModel_().apply(modelInitializer))
}

fun ModelCollector.planModel(modelInitializer: PlanModelModelBuilder.() -> Unit) {
    add(PlanModelModel_().apply(modelInitializer))
}
