/*
 * Holds text-question progress as a total count, a completed percentage, and lists of correct and
 * wrong answers.
 */
package ru.ixtefen.domain

/**
 * The answer lists are mutable, so copy() shares them, and equality reflects in-place changes.
 */
data class TextQuestionsProgress(val totalQuestionsNumber: Int, val completedPercent: Float,
                                 val correctAnswers: MutableList<TextQuestion>,
                                 val wrongAnswers: MutableList<TextQuestion>)
