/*
 * Loads, for the signed-in user and one anatomy system, the progress records for either regular or
 * PDF articles, keeps the linked articles in the display language and pairs them with the system's
 * total count in that language. Both public methods follow the same path: user lookup, language
 * fallback, a Parse query filtered by user and system pointers, mapping through ArticleDtoMapper,
 * then wrapping in a result object. They share one companion-level Mutex, and the work runs on the
 * injected dispatcher. Any throwable, including a missing user, is logged and rethrown after
 * ParseExceptionToFailureMapper converts it.
 */
package ru.ixtefen.usecase.article

import android.util.Log
import com.parse.ParseObject
import com.parse.ParseQuery
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.ixtefen.core.Failure
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.ArticlesProgress
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.PdfArticlesProgress
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.ArticleDtoMapper
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

/**
 * Возвращает прогресс прочтения пользователем статей для выбранной анатомической системы
 */
class GetArticlesProgressUseCase @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val articleDtoMapper: ArticleDtoMapper,
    private val userPreferences: UserPreferencesRepository,
    private val failureMapper: ParseExceptionToFailureMapper,
    private val contentVersionProvider: ContentVersionProvider,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Holds the shared mutex while switching to the dispatcher, so a second call waits until the
     * first has finished its query and mapping.
     */
    suspend fun getArticlesProgress(anatomySystem: AnatomySystem): ArticlesProgress = mutex.withLock {
        withContext(dispatcher) {
            return@withContext try {
                // Не возвращаем прогресс пользователя для не авторизованных пользователей
                val currentUser = getCurrentUserUseCase.getParseUserObject() ?: throw Failure.ApplicationFailure(
                    "Current user not found",
                )

                // The preference is narrowed to a language that regular articles exist in, for
                // example KAZAKH becomes RUSSIAN; the result drives both the filter and the total
                // count.
                val articleLanguage = getAvailableArticlesLanguage(userPreferences.articlesLanguage)
                Log.d("mylogs","Loading articles by language $articleLanguage")
                // The cache key is the table name, the system id and the user objectId in braces,
                // e.g. id 5 and objectId abc give ArticlesProgress5{abc}; it is passed with
                // contentVersionProvider to findLocallyOrRemotely.
                val key = TABLE_ARTICLES_PROGRESS +
                        anatomySystem.id + "{${currentUser.objectId}}"
                val allProgresses = ParseQuery.getQuery<ParseObject>(TABLE_ARTICLES_PROGRESS)
                    .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
                    .apply {
                        whereEqualTo(KEY_USER_POINTER, currentUser)
                        whereEqualTo("anatomySystemPointer", anatomySystem.parseObject)
                        // Including the article pointer fetches the linked article with each
                        // record, so the mapping below can read its fields without another query
                        // per record.
                        include(KEY_ARTICLE_POINTER)
                    }.findLocallyOrRemotely(
                        contentVersionProvider,
                        key
                    )

                val allArticles = allProgresses
                    .mapNotNull {
                        // Records without an article pointer are dropped; the language filter runs
                        // after mapping, so it uses the mapped article's language.
                        it.get(KEY_ARTICLE_POINTER)?.let { pointer ->
                            articleDtoMapper.mapToArticle(pointer as ParseObject)
                        }
                    }
                    .filter { it.language == articleLanguage }

                // The first argument is the system's total in the chosen language, the second the
                // articles that have progress records.
                ArticlesProgress(
                    anatomySystem.getTotalArticlesInLanguage(articleLanguage),
                    allArticles,
                )
            } catch (e: Throwable) {
                // Every failure, including the missing-user case above, is logged and rethrown as
                // the mapped Failure, so callers get no result on error.
                Timber.e(e, "Failed to get the user's progress on articles")
                throw failureMapper.map(e)
            }
        }
    }

    suspend fun getPdfArticlesProgress(anatomySystem: AnatomySystem): PdfArticlesProgress = mutex.withLock {
        withContext(dispatcher) {
            return@withContext try {
                // Не возвращаем прогресс пользователя для не авторизованных пользователей
                val currentUser = getCurrentUserUseCase.getParseUserObject() ?: throw Failure.ApplicationFailure(
                    "Current user not found",
                )

                // Unlike regular articles, PDF articles also keep GERMAN, so a German preference
                // is filtered and counted as German here.
                val pdfArticleLanguage = getAvailablePdfArticlesLanguage(userPreferences.articlesLanguage)
                Log.d("mylogs","Loading pdf articles by language $pdfArticleLanguage")
                val key = TABLE_PDF_ARTICLES_PROGRESS +
                        anatomySystem.id + "{${currentUser.objectId}}"
                val allProgresses = ParseQuery.getQuery<ParseObject>(TABLE_PDF_ARTICLES_PROGRESS)
                    .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
                    .apply {
                        whereEqualTo(KEY_USER_POINTER, currentUser)
                        whereEqualTo("anatomySystemPointer", anatomySystem.parseObject)
                        include(KEY_PDF_ARTICLE_POINTER)
                    }.findLocallyOrRemotely(
                        contentVersionProvider,
                        key
                    )

                val allArticles = allProgresses
                    .mapNotNull { progressPdfArticle ->
                        progressPdfArticle.get(KEY_PDF_ARTICLE_POINTER)?.let {
                            articleDtoMapper.mapToPdfArticle(it as ParseObject)
                        }
                    }
                    .filter { it.language == pdfArticleLanguage }

                PdfArticlesProgress(
                    anatomySystem.getTotalPdfArticleInLanguage(pdfArticleLanguage),
                    allArticles,
                )
            } catch (e: Throwable) {
                Timber.e(e, "Failed to get the user's progress on pdf articles")
                throw failureMapper.map(e)
            }
        }
    }

    /**
     * Any language other than Russian, English or Kazakh falls back to ENGLISH; for example GERMAN
     * maps to ENGLISH here.
     */
    private fun getAvailableArticlesLanguage(language: Language): Language = when (language) {
        Language.RUSSIAN, Language.ENGLISH -> language
        Language.KAZAKH -> Language.RUSSIAN
        else -> Language.ENGLISH
    }

    private fun getAvailablePdfArticlesLanguage(language: Language): Language = when (language) {
        Language.RUSSIAN, Language.ENGLISH, Language.GERMAN -> language
        Language.KAZAKH -> Language.RUSSIAN
        else -> Language.ENGLISH
    }

    companion object {
        const val TABLE_ARTICLES_PROGRESS = "ArticlesProgress"
        const val TABLE_PDF_ARTICLES_PROGRESS = "PdfArticleProgress"

        const val KEY_USER_POINTER = "userPointer"
        const val KEY_ARTICLE_POINTER = "descriptionPointer"
        const val KEY_PDF_ARTICLE_POINTER = "pdfArticleItemPointer"

        /**
         * Kept in the companion, so one lock is shared by all instances and both methods, and
         * every progress load runs one at a time.
         */
        private val mutex = Mutex()
    }
}
