/*
 * Loads atlas articles of the current anatomy system from Parse, filters them by section and
 * optional subsection, and pairs them with the user's progress. getArticlesWithProgress first
 * resolves the system, section and subsection. It then runs the article load and the progress
 * lookup concurrently and marks each article answered when its id appears among the progress's
 * correct answers. Every article list goes through the private getArticles, which reloads with
 * forceLoad while fewer items arrive than the system's countAtlasItems, counting attempts in the
 * retryCounter field. Failures are logged and converted by the failure mapper before being
 * rethrown.
 */
package ru.ixtefen.usecase.atlas

import com.parse.ParseObject
import com.parse.ParseQuery

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import ru.ixtefen.core.AnatomySystemNotFoundFailure
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.AnsweredAtlasArticle
import ru.ixtefen.domain.AtlasArticle
import ru.ixtefen.domain.AtlasProgress
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.AtlasArticleDtoMapper
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely

import timber.log.Timber

class GetAtlasArticlesUseCase @Inject constructor(
  private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
  private val getAtlasSectionsUseCase: GetAtlasSectionsUseCase,
  private val getAtlasSubsectionsUseCase: GetAtlasSubsectionsUseCase,
  private val getAtlasProgressUseCase: GetAtlasProgressUseCase,
  private val articleDtoMapper: AtlasArticleDtoMapper,
  private val failureMapper: ParseExceptionToFailureMapper,
  private val contentVersionProvider: ContentVersionProvider,
  private val dispatcher: CoroutineDispatcher
) {

  /**
   * Calls on one instance share this counter, so concurrent getArticles calls add to each other's
   * retries.
   */
  private var retryCounter = 0

  suspend fun getArticlesWithProgress(
    sectionId: String,
    subsectionId: String?
  ): Pair<List<AnsweredAtlasArticle>, AtlasProgress> = supervisorScope {
    val system = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
      ?: throw AnatomySystemNotFoundFailure()
    val section = getAtlasSectionsUseCase.getSection(sectionId)
    // A null subsectionId skips this lookup, and progress then comes from the whole-section branch
    // below.
    val subsection = subsectionId?.let { getAtlasSubsectionsUseCase.getSubsection(sectionId, it) }

    // Both jobs start before either is awaited. Inside supervisorScope a failing child does not
    // cancel its sibling, and await rethrows that child's exception here.
    val articlesDeferred = async { getArticles(system, sectionId, subsectionId) }
    val allArticlesProgressDeferred = async {
      if (subsection != null) {
        getAtlasProgressUseCase.getSubsectionProgress(system, subsection)
      } else {
        getAtlasProgressUseCase.getSubsectionsProgress(system, section)
      }
    }

    val articles = articlesDeferred.await()
    val articlesProgress = allArticlesProgressDeferred.await()

    return@supervisorScope Pair(articles.map { it.mapToWithProgress(articlesProgress) }, articlesProgress)
  }

  private fun AtlasArticle.mapToWithProgress(allArticlesProgress: AtlasProgress): AnsweredAtlasArticle {
    // Matches by id against correctAnswers, so an empty progress leaves every article unanswered.
    val isAnswered = allArticlesProgress.correctAnswers.any { it.id == this.id }
    return AnsweredAtlasArticle(this, isAnswered)
  }

  suspend fun getArticles(
    sectionId: String,
    subsectionId: String?
  ): List<AtlasArticle> {
    return try {
      val system = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
        ?: throw AnatomySystemNotFoundFailure()
      getArticles(system, sectionId, subsectionId)
    } catch (e: Throwable) {
      Timber.e(e, "Failed to get the articles")
      // The inner getArticles has already mapped its own failures, so those pass through the
      // mapper a second time here.
      throw failureMapper.map(e)
    }
  }

  private suspend fun getArticles(
    anatomySystem: AnatomySystem,
    sectionId: String,
    subsectionId: String?,
    forceLoad: Boolean = false
  ): List<AtlasArticle> = withContext(dispatcher) {
    try {
      val query = ParseQuery.getQuery<ParseObject>("AtlasItem")
        .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
        .whereEqualTo("anatomySystemPointer", anatomySystem.parseObject)
      // Items are fetched for the whole system, not just the section, so their count can be
      // compared with countAtlasItems.
      val allAtlasItems = query.findLocallyOrRemotely(contentVersionProvider, forceLoad = forceLoad)
        .map { articleDtoMapper.map(it) }
      val localAtlasItems = allAtlasItems
        .filter { it.systemSectionId == sectionId && (subsectionId == null || it.systemSubsectionId == subsectionId) }
      // Only the system's first item decides the ordering. For example, if that item's
      // displayOrder is 0, or the list is empty, the articles are sorted by createdAt even when
      // later items have positive values.
      val displayOrder = allAtlasItems.firstOrNull()?.displayOrder
      // Reload with forceLoad until all atlas items of the system are loaded, giving up after 4 retries
      when {
        // retryCounter is a field, so calls on the same instance share it. It resets on a full
        // load, on an error or once the retries run out. After four forced reloads, whatever partial list was
        // loaded is returned.
        allAtlasItems.size == anatomySystem.countAtlasItems || retryCounter >= 4 -> {
          retryCounter = 0
          if (displayOrder != null && displayOrder > 0) {
            localAtlasItems.sortedBy { it.displayOrder }
          } else {
            localAtlasItems.sortedBy { it.createdAt }
          }
        }
        else -> {
          retryCounter += 1
          // This recursive call runs inside the current try, so a failure in it passes through
          // every enclosing catch and is logged and mapped again at each level.
          getArticles(anatomySystem, sectionId, subsectionId, forceLoad = true)
        }
      }
    } catch (e: Throwable) {
      retryCounter = 0
      Timber.e(e, "Failed to get atlas articles")
      throw failureMapper.map(e)
    }
  }

  suspend fun getArticle(
    articleId: String
  ): AtlasArticle = withContext(dispatcher) {
    try {
      val query = ParseQuery.getQuery<ParseObject>("AtlasItem")
        .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
        .whereEqualTo("objectId", articleId)
      // first() throws when no item matches the id, and the catch below logs and maps that like
      // any query failure.
      query.findLocallyOrRemotely(contentVersionProvider)
        .map { articleDtoMapper.map(it) }
        .first()
    } catch (e: Throwable) {
      Timber.e(e, "Failed to get atlas article with id=$articleId")
      throw failureMapper.map(e)
    }
  }
}
