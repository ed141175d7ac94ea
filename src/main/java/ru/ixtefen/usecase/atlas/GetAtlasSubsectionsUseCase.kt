/*
 * Loads the subsections of an anatomy system, stored as "SystemSubsection" Parse objects, by
 * querying on the system pointer through findLocallyOrRemotely with the content version provider
 * and mapping each result with the DTO mapper. getSubsection resolves the current anatomy system
 * and then delegates to getSubsections. getSubsectionById runs the same query itself. Each method
 * logs a failure and rethrows it through the failure mapper.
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
import ru.ixtefen.domain.SystemSubsection
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.SystemSubsectionDtoMapper
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely
import timber.log.Timber

/** Use case which allows to get atlas sub sections. */
class GetAtlasSubsectionsUseCase @Inject constructor(
  private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
  private val dtoMapper: SystemSubsectionDtoMapper,
  private val failureMapper: ParseExceptionToFailureMapper,
  private val contentVersionProvider: ContentVersionProvider,
  private val dispatcher: CoroutineDispatcher
) {

  suspend fun getSubsections(
    anatomySystem: AnatomySystem,
    sectionId: String
  ): List<SystemSubsection> = withContext(dispatcher) {
    try {
      val subsectionQuery = ParseQuery.getQuery<ParseObject>("SystemSubsection")
        .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
        .whereEqualTo("anatomySystemPointer", anatomySystem.parseObject)

      val subsectionResponse = subsectionQuery.findLocallyOrRemotely(
        contentVersionProvider = contentVersionProvider
      )
      // The query only matches on the system, so the section is filtered in memory after mapping.
      val subsections = subsectionResponse
        .map(dtoMapper::map)
        .filter { it.anatomySystemSectionId == sectionId }

      // Orders 0, 0, 2 contain two zeros, so the list is sorted by createdAt; orders 0, 1, 2
      // contain one zero, so it is sorted by displayOrder.
      if (subsections.count { it.displayOrder == 0 } > 1) {
        subsections.sortedBy(SystemSubsection::createdAt)
      } else {
        subsections.sortedBy { it.displayOrder }
      }
    } catch (e: Throwable) {
      Timber.e(e, "Failed to get the atlas subsections")
      throw failureMapper.map(e)
    }
  }

  suspend fun getSubsection(
    sectionId: String,
    subsectionId: String
  ): SystemSubsection = try {
    // This method has no withContext of its own; the dispatcher switch happens inside
    // getSubsections.
    val anatomySystem =
      getCurrentAnatomySystemUseCase.getCurrentAnatomySystem() ?: throw AnatomySystemNotFoundFailure()
    val subsections = getSubsections(anatomySystem, sectionId)
    // first throws NoSuchElementException when no id matches, and the catch below maps it.
    subsections.first { it.id == subsectionId }
  } catch (e: Throwable) {
    Timber.e(e, "Failed to get the atlas section/subsection id=$sectionId/$subsectionId")
    throw failureMapper.map(e)
  }

  suspend fun getSubsectionById(
    subSectionId: String
  ): SystemSubsection = withContext(dispatcher) {
    try {
      val anatomySystem =
        getCurrentAnatomySystemUseCase.getCurrentAnatomySystem() ?: throw AnatomySystemNotFoundFailure()
      val subsectionQuery = ParseQuery.getQuery<ParseObject>("SystemSubsection")
        .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
        .whereEqualTo("anatomySystemPointer", anatomySystem.parseObject)

      val subsectionResponse = subsectionQuery.findLocallyOrRemotely(
        contentVersionProvider = contentVersionProvider
      )

      // No section filter or sorting here: the id is searched across every fetched subsection of
      // the current system.
      subsectionResponse.map(dtoMapper::map).first { it.id == subSectionId}
    } catch (e: Throwable) {
      Timber.e(e, "Failed to get the atlas subsections")
      throw failureMapper.map(e)
    }
  }
}
