/*
 * Builds a domain TextQuestionSection from a Parse record, mostly through CommonParseDtoMapper
 * helpers. Only the name is read here, normalized with normalizeName. questionsCount is filled by
 * the same getItemsCount helper that other mappers use for itemsCount.
 */
package ru.ixtefen.network

import com.parse.ParseObject
import ru.ixtefen.domain.TextQuestionSection
import ru.ixtefen.utils.normalizeName
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Maps raw Parse "TextQuestionSection" objects into domain [TextQuestionSection] entities.
 */
@Singleton
class TextQuestionSectionDtoMapper @Inject constructor(
    private val commonMapper: CommonParseDtoMapper,
) {

    fun map(obj: ParseObject): TextQuestionSection {
        return TextQuestionSection(
            id = obj.objectId,
            anatomySystemId = commonMapper.getAnatomySystemId(obj),
            createdAt = commonMapper.getCreatedAt(obj),
            name = obj.getString(KEY_NAME).normalizeName(),
            language = commonMapper.getLanguage(obj),
            displayOrder = commonMapper.getDisplayOrder(obj),
            questionsCount = commonMapper.getItemsCount(obj),
            parseObject = obj,
        )
    }

    companion object {
        const val TABLE_TEXT_QUESTION_SECTION = "TextQuestionSection"

        private const val KEY_NAME = "name"
    }
}
