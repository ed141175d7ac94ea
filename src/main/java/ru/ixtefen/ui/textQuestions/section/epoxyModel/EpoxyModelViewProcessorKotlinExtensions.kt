package ru.ixtefen.ui.textQuestions.section.epoxyModel

import com.airbnb.epoxy.ModelCollector

// Кастомные функции расширения для дочерних моделей
fun ModelCollector.textSectionModel(modelInitializer: TextSectionModelModelBuilder.() -> Unit) {
    // Applies the initializer to a new generated model before it is added to the collector.
    add(TextSectionModelModel_().apply(modelInitializer))
}
