/*
 * Holds a question in one language with separate lists of correct and wrong answer texts, tied to
 * an anatomy system and optionally a text section.
 */
package ru.ixtefen.domain

import com.parse.ParseObject
import java.util.Date

data class TextQuestion(
    val id: String,
    val anatomySystemId: String,
    val textSectionId: String?,
    val createdAt: Date,
    val text: String,
    val wrongAnswers: List<String>,
    val correctAnswers: List<String>,
    val displayOrder: Int,
    val language: Language,
    val parseObject: ParseObject?,
) {
    /**
     * Rebuilt on each read with correct answers first, then wrong ones, in no shuffled order:
     * correct ["a"], wrong ["b","c"] gives [("a",true),("b",false),("c",false)].
     */
    val answers: List<Pair<String, Boolean>>
        get() = correctAnswers.map { Pair(it, true) } + wrongAnswers.map { Pair(it, false) }
}
