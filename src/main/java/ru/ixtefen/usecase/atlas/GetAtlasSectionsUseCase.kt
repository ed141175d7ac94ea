/*
 * Loads the sections of an anatomy system through a Parse query, maps them to domain objects and
 * orders them, and looks up a single section by id. getSections runs on the injected dispatcher,
 * and both getSection overloads go through it; the one taking only an id first resolves the
 * current anatomy system. Each method logs any throwable and rethrows the result of the failure
 * mapper, so an error from getSections is passed through the mapper again by each outer call.
 */
package ru.ixtefen.usecase.atlas

import com.parse.ParseObject
import com.parse.ParseQuery
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.ixtefen.core.AnatomySystemNotFoundFailure
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.SystemSection
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.SystemSectionDtoMapper
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely
import timber.log.Timber

class GetAtlasSectionsUseCase @Inject constructor(
        private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
        private val dtoMapper: SystemSectionDtoMapper,
        private val failureMapper: ParseExceptionToFailureMapper,
        private val contentVersionProvider: ContentVersionProvider,
        private val dispatcher: CoroutineDispatcher
) {

    suspend fun getSections(anatomySystem: AnatomySystem): List<SystemSection> = withContext(dispatcher) {
        try {
            val query: ParseQuery<ParseObject> = ParseQuery.getQuery<ParseObject>("SystemSection")
                    .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
                    .whereEqualTo("anatomySystemPointer", anatomySystem.parseObject)

            // mapNotNull drops every record for which the DTO mapper returns null.
            var atlasSections = query.findLocallyOrRemotely(contentVersionProvider)
                    .mapNotNull(dtoMapper::map)

            // For example, display orders [0, 0, 3] count 2, so the list is sorted by creation
            // time, while [0, 1, 2] count 1 and keep displayOrder sorting.
            val theSameOrderCount = atlasSections.count { it.displayOrder == 0 }

            // Защита от ситуации, когда displayOrder задан не у всех разделов
            atlasSections = if (theSameOrderCount > 1) {
                atlasSections.sortedBy { it.createdAt }
            } else {
                atlasSections.sortedBy { it.displayOrder }
            }

            return@withContext atlasSections
        } catch (e: Throwable) {
            Timber.e(e, "Failed to get the atlas sections")
            throw failureMapper.map(e)
        }
    }

    suspend fun getSection(anatomySystem: AnatomySystem, sectionId: String): SystemSection {
        try {
            // first throws NoSuchElementException when no section has the id; that exception is
            // logged and mapped in the catch.
            return getSections(anatomySystem).first { it.id == sectionId }
        } catch (e: Throwable) {
            Timber.e(e, "Failed to get the atlas section id=$sectionId")
            throw failureMapper.map(e)
        }
    }

    suspend fun getSection(sectionId: String): SystemSection {
        try {
            // A null current system becomes AnatomySystemNotFoundFailure, which the catch below
            // also passes through the mapper.
            val anatomySystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                    ?: throw AnatomySystemNotFoundFailure()
            return getSection(anatomySystem, sectionId)
        } catch (e: Throwable) {
            Timber.e(e, "Failed to get the atlas section id=$sectionId")
            throw failureMapper.map(e)
        }
    }

}
