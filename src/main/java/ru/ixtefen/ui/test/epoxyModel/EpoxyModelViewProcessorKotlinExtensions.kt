/*
 * Kotlin DSL helpers for an Epoxy ModelCollector. Each function creates the generated model for
 * one view class, runs the caller's builder block on it and adds it to the collector. Because the
 * block runs before add, the model is fully configured when it is collected.
 */
package ru.ixtefen.ui.test.epoxyModel

import com.airbnb.epoxy.ModelCollector

@Suppress("NOTHING_TO_INLINE")
inline fun ModelCollector.answerButtonsModel(
        modelInitializer: AnswerButtonsModelModelBuilder.() -> Unit
) {
    // also returns the same instance after the initializer mutates it, so the configured model is
    // the one that gets added.
    add(AnswerButtonsModelModel_().also(modelInitializer))
}


@Suppress("NOTHING_TO_INLINE")
inline fun ModelCollector.enterAnswerModel(
        modelInitializer: EnterAnswerModelModelBuilder.() -> Unit
) {
    add(EnterAnswerModelModel_().also(modelInitializer))
}


@Suppress("NOTHING_TO_INLINE")
inline fun ModelCollector.testAtlasQuestionModel(
        modelInitializer: TestAtlasQuestionModelModelBuilder.() -> Unit
) {
    add(TestAtlasQuestionModelModel_().also(modelInitializer))
}


@Suppress("NOTHING_TO_INLINE")
inline fun ModelCollector.testProgressModel(
        modelInitializer: TestProgressModelModelBuilder.() -> Unit
) {
    add(TestProgressModelModel_().also(modelInitializer))
}


@Suppress("NOTHING_TO_INLINE")
inline fun ModelCollector.testTextQuestionModel(
        modelInitializer: TestTextQuestionModelModelBuilder.() -> Unit
) {
    add(TestTextQuestionModelModel_().also(modelInitializer))
}
