/*
 * Pairs a word with the index ranges marked wrong within it.
 */
package ru.ixtefen.ui.test

data class WordWithWrongRanges(
    val word: String,
    val wrongRanges: List<IntRange>
)
