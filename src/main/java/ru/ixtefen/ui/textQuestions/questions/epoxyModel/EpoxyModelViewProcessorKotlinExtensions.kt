/*
 * Lets Epoxy build code declare a textQuestionModel block that configures and adds one model.
 */
package ru.ixtefen.ui.textQuestions.questions.epoxyModel

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.textQuestionModel(modelInitializer: TextQuestionModelModelBuilder.() -> Unit) {
    // Runs the initializer on the new model before adding it to the collector.
    TextQuestionModelModel_()
        .apply { modelInitializer() }
        .also { add(it) }
}
