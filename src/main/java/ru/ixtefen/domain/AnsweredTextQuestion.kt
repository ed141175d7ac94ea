/*
 * Pairs a text question with a flag saying whether it was answered correctly.
 */
package ru.ixtefen.domain

data class AnsweredTextQuestion(
        val question: TextQuestion,
        val answeredCorrectly: Boolean)
