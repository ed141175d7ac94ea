/*
 * Kotlin DSL helpers for building an Epoxy list. Each function creates a new model instance for
 * one view, runs the caller's builder block on it to set its props, and adds it to the
 * ModelCollector receiver. Because the functions are inline, the block is not allocated as a
 * lambda. add runs only after apply has returned, so the model is fully configured when it is
 * collected.
 */
package ru.ixtefen.ui.core.epoxyModel

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.singleCheckModel(modelInitializer: SingleCheckModelModelBuilder.() -> Unit) {
    add(SingleCheckModelModel_().apply(modelInitializer))
}

inline fun ModelCollector.switchesModel(modelInitializer: SwitchesModelModelBuilder.() -> Unit) {
    add(SwitchesModelModel_().apply(modelInitializer))
}

inline fun ModelCollector.sliderModel(modelInitializer: SliderModelModelBuilder.() -> Unit) {
    add(SliderModelModel_().apply(modelInitializer))
}

inline fun ModelCollector.textHeaderModel(modelInitializer: TextHeaderModelModelBuilder.() -> Unit) {
    add(TextHeaderModelModel_().apply(modelInitializer))
}

inline fun ModelCollector.testSummaryModel(modelInitializer: TestSummaryModelModelBuilder.() -> Unit) {
    add(TestSummaryModelModel_().apply(modelInitializer))
}

inline fun ModelCollector.testResultModel(modelInitializer: TestResultModelModelBuilder.() -> Unit) {
    add(TestResultModelModel_().apply(modelInitializer))
}

inline fun ModelCollector.languagesModel(modelInitializer: LanguagesModelModelBuilder.() -> Unit) {
    add(LanguagesModelModel_().apply(modelInitializer))
}

inline fun ModelCollector.testConfigHeaderModel(modelInitializer: TestConfigHeaderModelModelBuilder.() -> Unit) {
    add(TestConfigHeaderModelModel_().apply(modelInitializer))
}
