package ru.ixtefen.ui.testSummary

import ru.ixtefen.ui.testConfig.TestConfig

/**
 * Subsection title and progress default to null; section and system fields are always required.
 */
data class TestSummaryViewState(
    val isLoading: Boolean,
    /**
     * Направление, для которого сдавался тест
     */
    val config: TestConfig,
    /**
     * Текст описания теста
     */
    val title: String,
    /**
     * Результаты тестирования в виде: верные-неверные-оставшиеся
     */
    val testResult: Triple<Int, Int, Int>,
    /**
     * Label с текущей секцией/подразделом
     */
    val subsectionTitle: String? = null,
    /**
     * Элементы с информацией о текущей секции/подразделе
     */
    val subsectionProgress: Triple<Int, Int, Int>? = null,
    // Секция и прогресс по секции
    val sectionTitle: String,
    val sectionProgress: Triple<Int, Int, Int>,
    // Система и прогресс по системе
    val systemTitle: String,
    val systemProgress: Triple<Int, Int, Int>
) {
    /**
     * Prints only the loading flag: trimIndent strips the blank lines, leaving "Loading: true".
     */
    override fun toString() = ("\n            " +
            "Loading: $isLoading" +
            "\n        ").trimIndent()

    companion object {
        // Starts loading, with empty titles, no subsection and every count triple at zero.
        val initialState = TestSummaryViewState(
            isLoading = true,
            config = TestConfig.initialState,
            title = "",
            testResult = Triple(0, 0, 0),
            subsectionTitle = null,
            subsectionProgress = null,
            sectionTitle = "",
            sectionProgress = Triple(0, 0, 0),
            systemTitle = "",
            systemProgress = Triple(0, 0, 0)
        )
    }
}
