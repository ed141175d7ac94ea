/*
 * Summarises atlas progress as a total count, a completion percentage, and the articles answered
 * correctly and wrongly. toString prints only the list sizes.
 */
package ru.ixtefen.domain

data class AtlasProgress(
    val totalArticlesNumber: Int,
    val completedPercent: Float,
    val correctAnswers: List<AtlasArticle>,
    val wrongAnswers: List<AtlasArticle>
) {
    override fun toString(): String {
        return """
            Total: $totalArticlesNumber
            Completed: $completedPercent
            Correct: ${correctAnswers.size}
            Wrong: ${wrongAnswers.size}
        """.trimIndent()
    }
}
