/*
 * Runs paged keyword searches over three Parse classes (flashcards, videos and PDF articles) and
 * returns domain objects. Every search first takes one mutex that all instances share, so only one
 * search of any kind runs at a time. It then moves to the injected dispatcher. Each query asks for
 * PAGE_SIZE rows after skip rows whose keywords contain the lowercased text, oldest first, and
 * fetches them through findLocallyOrRemotely under its own pin name. Rows are then mapped,
 * filtered by language for videos and articles, and reordered, with failures in either stage
 * logged and rethrown as the failureMapper result.
 */
package ru.ixtefen.usecase.search

import com.parse.ParseObject
import com.parse.ParseQuery
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AtlasArticle
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.PdfArticle
import ru.ixtefen.domain.VideoLesson
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.ArticleDtoMapper
import ru.ixtefen.network.AtlasArticleDtoMapper
import ru.ixtefen.network.VideoLessonDtoMapper
import ru.ixtefen.utils.findLocallyOrRemotely
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

class GetFilteredContentByTypeUseCase @Inject constructor(
    private val articleDtoMapper: ArticleDtoMapper,
    private val videoDtoMapper: VideoLessonDtoMapper,
    private val flashCardsDtoMapper: AtlasArticleDtoMapper,
    private val failureMapper: ParseExceptionToFailureMapper,
    private val userPreferences: UserPreferencesRepository,
    private val contentVersionProvider: ContentVersionProvider,
    private val dispatcher: CoroutineDispatcher
) {
    companion object {
        const val PAGE_SIZE = 50
        /**
         * Kept in the companion object, so the lock is shared by every instance rather than held
         * per use case.
         */
        private val mutex = Mutex()
    }

    suspend fun searchFlashCards(
        searchQuery: String,
        skip: Int
    ): List<AtlasArticle> = mutex.withLock {
        withContext(dispatcher) {
            val lowercaseSearchQuery = searchQuery.lowercase()
            val result = try {
                ParseQuery.getQuery<ParseObject>("AtlasItem")
                    .apply {
                        this.skip = skip
                        this.limit = PAGE_SIZE
                        // The lowercased text is matched literally within keywords.
                        whereContains("keywords", lowercaseSearchQuery)
                        addAscendingOrder("createdAt")
                    }
                    .findLocallyOrRemotely(
                        contentVersionProvider,
                        customPinName = "searchFlashCards"
                    )
            } catch (error: Throwable) {
                Timber.e(error, "SearchContent. Failed to get flashcards content")
                // Query and mapping have separate try blocks with the same handling, so callers
                // only ever see the mapped form of query errors and mapper errors alike.
                throw failureMapper.map(error)
            }
            try {
                val mapped = result.map { parseObject ->
                    flashCardsDtoMapper.map(parseObject)
                }
                // Only the first mapped item decides the order. If its displayOrder is above zero,
                // the whole page is sorted by displayOrder. An empty page, or a first item whose
                // order is zero or absent, falls back to createdAt.
                val isOrderWasSetManually = mapped.firstOrNull()?.displayOrder?.let { it > 0 } ?: false
                // sortedBy is stable, so items with equal keys keep the relative order in which
                // they were returned.
                if (isOrderWasSetManually) mapped.sortedBy { it.displayOrder }
                else mapped.sortedBy { it.createdAt }
            } catch (error: Throwable) {
                Timber.e(error, "SearchContent. Failed to get flashcards content")
                throw failureMapper.map(error)
            }
        }
    }

    suspend fun searchVideos(
        searchQuery: String,
        skip: Int
    ): List<VideoLesson> = mutex.withLock {
        withContext(dispatcher) {
            val lowercaseSearchQuery = searchQuery.lowercase()
            val language: Language

            val result = try {
                // Read inside the try, so a failure while reading the preference is logged and
                // mapped like a query failure. The val is still definitely assigned for the
                // mapping block below.
                language = userPreferences.videosLanguage
                ParseQuery.getQuery<ParseObject>("VideoItem")
                    .apply {
                        this.skip = skip
                        this.limit = PAGE_SIZE
                        whereContains("keywords", lowercaseSearchQuery)
                        addAscendingOrder("createdAt")
                        // Rows without a locale are dropped by the query itself, before any
                        // language check.
                        whereExists("locale")
                    }
                    .findLocallyOrRemotely(
                        contentVersionProvider,
                        customPinName = "searchVideo"
                    )
            } catch (error: Throwable) {
                Timber.e(error, "SearchContent. Failed to get video content")
                throw failureMapper.map(error)
            }
            try {
                val mappedResult = result
                    .map { parseObject -> videoDtoMapper.map(parseObject) }
                    .filter { it.language == getAvailableVideoLanguage(language) }
                // At most one item without an explicit display order means the order was set manually
                val isOrderWasSetManually = mappedResult.count { it.displayOrder == 0 } <= 1
                // With displayOrder values 0, 2, 1 there is one zero, so the result is 0, 1, 2.
                // With 0, 0, 3 there are two zeros, so createdAt decides instead.
                if (isOrderWasSetManually) mappedResult.sortedBy { it.displayOrder }
                else mappedResult.sortedBy { it.createdAt }
            } catch (error: Throwable) {
                Timber.e(error, "SearchContent. Failed to get video content")
                throw failureMapper.map(error)
            }
        }
    }

    /**
     * Maps the preferred language to one that videos are matched against. Russian, English and
     * German stay as they are, Kazakh becomes Russian, and any other language becomes English.
     */
    private fun getAvailableVideoLanguage(language: Language) = when (language) {
        Language.RUSSIAN, Language.ENGLISH, Language.GERMAN -> language
        Language.KAZAKH -> Language.RUSSIAN
        else -> Language.ENGLISH
    }

    suspend fun searchArticles(
        searchQuery: String,
        skip: Int
    ): List<PdfArticle> = mutex.withLock {
        withContext(dispatcher) {
            val lowercaseSearchQuery = searchQuery.lowercase()
            val language: Language

            val result = try {
                language = userPreferences.articlesLanguage
                ParseQuery.getQuery<ParseObject>("PdfArticleItem").apply {
                    this.skip = skip
                    this.limit = PAGE_SIZE
                    whereContains("keywords", lowercaseSearchQuery)
                    addAscendingOrder("createdAt")
                    whereExists("locale")
                }.findLocallyOrRemotely(
                    contentVersionProvider,
                    "searchArticles"
                )
            } catch (error: Throwable) {
                Timber.e(error, "SearchContent. Failed to get PDF articles")
                throw failureMapper.map(error)
            }
            try {
                val mappedResult = result.map { parseObject ->
                    articleDtoMapper.mapToPdfArticle(parseObject)
                }.filter {
                    it.language == getAvailablePdfArticlesLanguage(language)
                }
                // Here the flag is true when more than one item has displayOrder zero. In that
                // case the filtered list keeps the order findLocallyOrRemotely returned; otherwise
                // it is sorted by displayOrder. For example, orders 0, 0, 5 stay as returned,
                // while 3, 0, 1 become 0, 1, 3.
                val isOrderWasSetManually = mappedResult.count { it.displayOrder == 0 } > 1
                if (isOrderWasSetManually) mappedResult else mappedResult.sortedBy { it.displayOrder }
            } catch (error: Throwable) {
                Timber.e(error, "SearchContent. Failed to get PDF articles")
                throw failureMapper.map(error)
            }
        }
    }

    /**
     * Uses the same mapping as the video one: Kazakh falls back to Russian, and languages other
     * than Russian, English and German fall back to English.
     */
    private fun getAvailablePdfArticlesLanguage(language: Language) = when (language) {
        Language.RUSSIAN, Language.ENGLISH, Language.GERMAN -> language
        Language.KAZAKH -> Language.RUSSIAN
        else -> Language.ENGLISH
    }
}
