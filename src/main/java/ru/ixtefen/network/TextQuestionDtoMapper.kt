/*
 * Converts a Parse TextQuestionItem record into a domain TextQuestion. Id, system, creation time,
 * order and language come from the shared CommonParseDtoMapper, and the question text and answer
 * lists are read here. The question and every answer are passed through normalizeName.
 */
package ru.ixtefen.network

import com.parse.ParseObject
import ru.ixtefen.domain.TextQuestion
import ru.ixtefen.utils.getPointerId
import ru.ixtefen.utils.normalizeName
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TextQuestionDtoMapper @Inject constructor(
    private val commonMapper: CommonParseDtoMapper,
) {

    fun map(obj: ParseObject): TextQuestion {
        val id = obj.objectId
        val anatomySystemId = commonMapper.getAnatomySystemId(obj)
        // The !! makes map throw a NullPointerException when the record has no text section
        // pointer, so every mapped question carries a section id.
        val textSectionId = obj.getPointerId(KEY_TEXT_SECTION_POINTER)!!
        val createdAt = commonMapper.getCreatedAt(obj)
        val question = obj.getString(KEY_QUESTION).normalizeName()
        // A missing answer list becomes an empty list rather than null, and the stored order of
        // answers is kept.
        val wrongAnswers = (obj.getList<String>(KEY_WRONG).orEmpty()).map { it.normalizeName() }
        val correctAnswers = (obj.getList<String>(KEY_CORRECT).orEmpty()).map { it.normalizeName() }
        val displayOrder = commonMapper.getDisplayOrder(obj)
        val language = commonMapper.getLanguage(obj)

        return TextQuestion(
            id = id,
            anatomySystemId = anatomySystemId,
            textSectionId = textSectionId,
            createdAt = createdAt,
            text = question,
            wrongAnswers = wrongAnswers,
            correctAnswers = correctAnswers,
            displayOrder = displayOrder,
            language = language,
            parseObject = obj,
        )
    }

    companion object {
        const val TABLE_TEXT_QUESTION = "TextQuestionItem"

        private const val KEY_TEXT_SECTION_POINTER = "textSectionPointer"
        /**
         * The question text is read from the "title" column.
         */
        private const val KEY_QUESTION = "title"

        private const val KEY_WRONG = "wrongAnswers"
        private const val KEY_CORRECT = "correctAnswers"
    }
}
