/*
 * Checks AnswerDifferenceCalculator's wrong-letter ranges per word and its similarity score, under
 * Robolectric with a plain Application.
 */
package ru.ixtefen.ui.test

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnswerDifferenceCalculatorTest {

    /**
     * Gives one list of ranges per word, or null when the calculator gives none.
     */
    private fun ranges(entered: String, correct: String) =
        AnswerDifferenceCalculator(entered, correct).wrongRanges?.map { it.wrongRanges }

    @Test
    fun marksWrongLettersPerWord() {
        // equal or contained words are right; same length marks the mismatched runs; other lengths the whole word
        assertEquals(listOf(emptyList<IntRange>(), emptyList()), ranges("Os  FEMUR", "os femur"))
        assertEquals(listOf(emptyList<IntRange>()), ranges("fem", "femur"))
        // With the same length, only position 3 differs ("a" against "u").
        assertEquals(listOf(listOf(3..3)), ranges("femar", "femur"))
        // Positions 0 and 1 differ (x/f, x/e), 2 and 3 match (m, u), and 4 differs (x/r), giving
        // the runs 0..1 and 4..4.
        assertEquals(listOf(listOf(0..1, 4..4)), ranges("xxmux", "femur"))
        // The lengths differ (4 against 6), so the whole entered word, 0..3, is marked.
        assertEquals(listOf(listOf(0..3)), ranges("femr", "femurs"))
    }

    @Test
    fun differentWordCountScoresZero() {
        val calculator = AnswerDifferenceCalculator("os femur", "femur")
        assertNull(calculator.wrongRanges)
        assertEquals(0, calculator.getSimilarityScore())
        assertEquals(100, AnswerDifferenceCalculator("femur", "femur").getSimilarityScore())
        assertTrue(AnswerDifferenceCalculator("femar", "femur").getSimilarityScore() in 1..99)
    }
}
