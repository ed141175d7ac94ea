/*
 * Immutable state of a test screen: loading flag, config, answer counters, a 1-based question
 * position, the question list and answer feedback data.
 */
package ru.ixtefen.ui.test

import ru.ixtefen.ui.testConfig.TestConfig

data class TestViewState(
    val isLoading: Boolean,
    val config: TestConfig,
    val title: String = "",
    val correctAnswers: Int = 0,
    val wrongAnswers: Int = 0,
    val currentQuestionIndex: Int = 1,
    val answeredCorrectly: Boolean? = null, // если null, то пользователь еще не отвечал на вопрос
    val testFinished: Boolean = false,
    val questions: List<Question> = emptyList(),
    val selectedAnswers: List<String> = emptyList(),
    val wrongRanges: List<WordWithWrongRanges>? = null,
    val isDisplayMyAnswerCorrect: Boolean = false,
    val isSubscriptionActive: Boolean = false,
) {
    /**
     * Computed from config at construction; it sits outside the primary constructor, so equals and
     * hashCode ignore it.
     */
    val isForAtlas = config.initInfo.isForAtlas

    /**
     * The index is 1-based, so index 1 reads questions[0]; with the default empty list this throws
     * IndexOutOfBoundsException.
     */
    val currentQuestion: Question get() = questions[currentQuestionIndex - 1]

    /**
     * Omits title, selectedAnswers, isDisplayMyAnswerCorrect and isSubscriptionActive.
     */
    override fun toString(): String {
        return """
            Loading: $isLoading
            config = $config
            correctAnswers = $correctAnswers
            wrongAnswers = $wrongAnswers
            currentQuestionIndex = $currentQuestionIndex
            answeredCorrectly = $answeredCorrectly
            testFinished = $testFinished
            questions = $questions
            wrongRanges = $wrongRanges
        """.trimIndent()
    }

    companion object {
        /**
         * Only loading and config are set; questions stays empty, so currentQuestion must not be
         * read yet.
         */
        val initialState = TestViewState(
            isLoading = true,
            config = TestConfig.initialState
        )
    }
}
