/*
 * Compares a typed answer with the correct one word by word and marks the character ranges that
 * differ. The word breakdown is computed lazily once and is null when the two answers have
 * different word counts, which also forces the similarity score to zero. Otherwise the score is a
 * fuzzy ratio of the full strings.
 */
package ru.ixtefen.ui.test

import me.xdrop.fuzzywuzzy.FuzzySearch

class AnswerDifferenceCalculator(
    val enteredAnswer: String,
    val correctAnswer: String
) {
    /**
     * Null when the word counts differ; otherwise one entry per entered word, in order.
     */
    val wrongRanges by lazy {
        findWordsWithWrongRanges()
    }

    fun getSimilarityScore(): Int {
        return if (wrongRanges == null) {
            // Words count in the entered answer and the correct one do not match
            0
        } else {
            // The ratio is taken on the raw strings, so case and extra spaces still affect the
            // score.
            FuzzySearch.ratio(enteredAnswer, correctAnswer)
        }
    }

    private fun findWordsWithWrongRanges(): List<WordWithWrongRanges>? {
        // Splitting on single spaces and dropping blanks means runs of spaces do not create extra
        // words.
        val enteredWords = enteredAnswer
            .split(' ')
            .map { word -> word.trim().lowercase() }
            .filter { word -> word.isNotBlank() }
        val correctWords = correctAnswer
            .split(' ')
            .map { word -> word.trim().lowercase() }
            .filter { word -> word.isNotBlank() }

        return if (enteredWords.size != correctWords.size) {
            null
        } else {
            enteredWords.mapIndexed { index, enteredWord ->
                getWrongRanges(enteredWord, correctWords[index])
            }
        }
    }

    private fun getWrongRanges(enteredWord: String, correctWord: String): WordWithWrongRanges {
        // A word contained in the correct one counts as fully right, for example "cat" against
        // "cats".
        return if (enteredWord == correctWord || correctWord.contains(enteredWord)) {
            WordWithWrongRanges(enteredWord, emptyList())
        } else if (enteredWord.length != correctWord.length) {
            // Words of different lengths are marked wrong over their whole span.
            WordWithWrongRanges(enteredWord, listOf(0..enteredWord.lastIndex))
        } else {
            val wrongRanges = mutableListOf<IntRange>()
            var wrongSegmentStart = -1
            var index = 0
            // Equal lengths allow a position-by-position walk; "abcd" against "xbyz" yields the
            // ranges 0..0 and 2..3.
            while (index < enteredWord.length) {
                if (enteredWord[index] == correctWord[index]) {
                    if (wrongSegmentStart != -1) {
                        wrongRanges += wrongSegmentStart until index
                    }
                    wrongSegmentStart = -1
                } else {
                    if (wrongSegmentStart == -1) {
                        wrongSegmentStart = index
                    }
                }
                index++
            }
            // Closes a wrong segment that runs to the end of the word.
            if (wrongSegmentStart != -1) {
                wrongRanges += wrongSegmentStart until index
            }
            WordWithWrongRanges(enteredWord, wrongRanges)
        }
    }
}
