/*
 * Holds one text-question section of an anatomy system, with its question count, display order and
 * optional ParseObject.
 */
package ru.ixtefen.domain

import com.parse.ParseObject
import java.util.Date

data class TextQuestionSection(val id: String, val anatomySystemId: String, val createdAt: Date,
                               val name: String, val language: Language, val questionsCount: Int,
                               val displayOrder: Int, val parseObject: ParseObject?)
