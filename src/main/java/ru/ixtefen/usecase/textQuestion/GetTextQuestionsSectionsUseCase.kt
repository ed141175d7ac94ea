/*
 * Loads the text question sections of an anatomy system from Parse, turns them into domain
 * sections, keeps only one language and sorts them. The query runs through findLocallyOrRemotely
 * together with the content version provider. Both getSection overloads build on getSections and
 * pick one section by id. Each method logs any error and throws whatever failureMapper returns for
 * it.
 */
package ru.ixtefen.usecase.textQuestion

import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.ixtefen.core.AnatomySystemNotFoundFailure
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.TextQuestionSection
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.TextQuestionSectionDtoMapper
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber
import javax.inject.Inject

class GetTextQuestionsSectionsUseCase @Inject constructor(
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val dtoMapper: TextQuestionSectionDtoMapper,
    private val failureMapper: ParseExceptionToFailureMapper,
    private val userPreferences: UserPreferencesRepository,
    private val contentVersionProvider: ContentVersionProvider,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun getSections(
        anatomySystem: AnatomySystem
    ): List<TextQuestionSection> {
        // All of the query and mapping work runs on the injected dispatcher, not on the caller's
        // context.
        return withContext(dispatcher) {
            try {
                val selectedLanguage = userPreferences.textQuestionsLanguage
                val query = ParseQuery.getQuery<ParseObject>("TextQuestionSection")
                    .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
                    .whereEqualTo("anatomySystemPointer", anatomySystem.parseObject)
                val parseResult = query.findLocallyOrRemotely(contentVersionProvider)
                val mappedResult = parseResult.map { dtoMapper.map(it) }
                val filteredResult = mappedResult.filter {
                    // Kazakh falls back to Russian, and any language other than Russian, English
                    // or German falls back to English, so selecting KAZAKH keeps only RUSSIAN
                    // sections.
                    it.language == getAvailableTextQuestionsLanguage(selectedLanguage)
                }
                // More than one section without a display order: fall back to creation date
                val anyOrderingIsBroken = filteredResult.count { it.displayOrder == 0 } > 1
                // With display orders 0, 0 and 3, two sections are zero, so the list is sorted by
                // createdAt. With 0, 1 and 2, only one is zero, so the list is sorted by
                // displayOrder and that section comes first.
                if (anyOrderingIsBroken) {
                    filteredResult.sortedBy { it.createdAt }
                } else {
                    filteredResult.sortedBy { it.displayOrder }
                }
            } catch (ex: Throwable) {
                Timber.e(ex, "Failed to get the text questions sections")
                throw failureMapper.map(ex)
            }
        }
    }

    private fun getAvailableTextQuestionsLanguage(selected: Language) = when (selected) {
        Language.RUSSIAN, Language.ENGLISH, Language.GERMAN -> selected
        Language.KAZAKH -> Language.RUSSIAN
        else -> Language.ENGLISH
    }

    suspend fun getSection(
        anatomySystem: AnatomySystem,
        sectionId: String
    ): TextQuestionSection {
        try {
            // If no section has this id, first throws NoSuchElementException, which the catch
            // below logs and maps.
            return getSections(anatomySystem).first { it.id == sectionId }
        } catch (ex: Throwable) {
            Timber.e(ex, "Failed to get the text questions section id=$sectionId")
            throw failureMapper.map(ex)
        }
    }

    suspend fun getSection(
        sectionId: String
    ): TextQuestionSection {
        try {
            // A null current system becomes AnatomySystemNotFoundFailure, which the same catch
            // logs and maps.
            val anatomySystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                ?: throw AnatomySystemNotFoundFailure()
            return getSection(anatomySystem, sectionId)
        } catch (ex: Throwable) {
            Timber.e(ex, "Failed to get the text questions section id=$sectionId")
            throw failureMapper.map(ex)
        }
    }
}
