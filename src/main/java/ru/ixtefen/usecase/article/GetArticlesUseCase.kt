/*
 * Loads articles from two Parse classes: "Description" for text articles and "PdfArticleItem" for
 * PDF articles. Each query goes through findLocallyOrRemotely with the content version provider,
 * and ArticleDtoMapper maps the resulting ParseObjects. The list methods keep only one fallback
 * language and then order the result. Each method logs any Throwable with Timber and rethrows what
 * ParseExceptionToFailureMapper returns. getArticleFor builds on getArticles, so it inherits that
 * method's dispatcher switch, language filtering and ordering.
 */
package ru.ixtefen.usecase.article

import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.Article
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.PdfArticle
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.ArticleDtoMapper
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

class GetArticlesUseCase @Inject constructor(
    private val dtoMapper: ArticleDtoMapper,
    private val failureMapper: ParseExceptionToFailureMapper,
    private val userPreferences: UserPreferencesRepository,
    private val contentVersionProvider: ContentVersionProvider,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun getArticles(anatomySystem: AnatomySystem, language: Language? = null)
            = withContext(dispatcher) { try {
        // A null argument falls back to the user's saved articles language, while an explicit
        // language overrides the preference.
        val language = language ?: userPreferences.articlesLanguage

        val objects = ParseQuery
            .getQuery<ParseObject>("Description")
            .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
            .whereEqualTo("anatomySystemPointer", anatomySystem.parseObject)
            .findLocallyOrRemotely(contentVersionProvider)

        val articles = objects.map(dtoMapper::mapToArticle)
        // The requested language is translated before comparison: asking for KAZAKH keeps only
        // RUSSIAN articles, and asking for any unlisted language keeps only ENGLISH ones.
        val filteredArticles = articles.filter {
            it.language == getAvailableArticlesLanguage(language)
        }

        // More than one zero displayOrder is read as orders being unset, so creation time decides.
        // For example, orders 0,0,3 sort by createdAt, while 0,1,2 sort by displayOrder. An empty
        // list has a count of 0 and stays empty.
        if (filteredArticles.count { it.displayOrder == 0 } > 1) {
            filteredArticles
                .sortedBy { it.createdAt }
        } else {
            filteredArticles
                .sortedBy { it.displayOrder }
        }
    }
    catch (ex: Throwable) {
        Timber.e(ex, "Failed to get articles")
        throw failureMapper.map(ex)
    } }

    /**
     * first() throws NoSuchElementException when no record has this ID, and the catch below maps
     * it like any query error.
     */
    suspend fun getArticle(articleId: String, ) = withContext(dispatcher) { try {
        ParseQuery
            .getQuery<ParseObject>("Description")
            .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
            .whereEqualTo("objectId", articleId)
            .findLocallyOrRemotely(contentVersionProvider)
            .map(dtoMapper::mapToArticle)
            .first()
    }
    catch (ex: Throwable) {
        Timber.e(ex, "Failed to get article with ID=$articleId")
        throw failureMapper.map(ex)
    } }

    suspend fun getPdfArticles(anatomySystem: AnatomySystem, language: Language? = null)
            = withContext(dispatcher) { try {
        val language = language ?: userPreferences.articlesLanguage

        val objects = ParseQuery
            .getQuery<ParseObject>("PdfArticleItem")
            .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
            .whereEqualTo("anatomySystemPointer", anatomySystem.parseObject)
            .findLocallyOrRemotely(contentVersionProvider)

        val articles = objects.map(dtoMapper::mapToPdfArticle)
        val filteredArticles = articles.filter {
            it.language == getAvailablePdfArticlesLanguage(language)
        }

        // Unlike getArticles, several zero orders leave the list in the order the query returned
        // it.
        if (filteredArticles.count { it.displayOrder == 0 } > 1) {
            filteredArticles
        } else {
            filteredArticles
                .sortedBy { it.displayOrder }
        }
    }
    catch (ex: Throwable) {
        Timber.e(ex, "Failed to get PDF articles")
        throw failureMapper.map(ex)
    } }

    suspend fun getPdfArticle(articleId: String, ) = withContext(dispatcher) { try {
        ParseQuery
            .getQuery<ParseObject>("PdfArticleItem")
            .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
            .whereEqualTo("objectId", articleId)
            .findLocallyOrRemotely(contentVersionProvider)
            .map(dtoMapper::mapToPdfArticle)
            .first()
    }
    catch (ex: Throwable) {
        Timber.e(ex, "Failed to get pdf article with ID=$articleId")
        throw failureMapper.map(ex)
    } }

    /**
     * Text articles are matched only in Russian or English. Kazakh falls back to Russian and every
     * other language, including German, falls back to English.
     */
    private fun getAvailableArticlesLanguage(language: Language): Language = when (language) {
        Language.RUSSIAN, Language.ENGLISH -> language
        Language.KAZAKH -> Language.RUSSIAN
        else -> Language.ENGLISH
    }

    /**
     * This differs from getAvailableArticlesLanguage only in keeping German, so a German request
     * returns German PDFs but English text articles.
     */
    private fun getAvailablePdfArticlesLanguage(language: Language): Language = when (language) {
        Language.RUSSIAN, Language.ENGLISH, Language.GERMAN -> language
        Language.KAZAKH -> Language.RUSSIAN
        else -> Language.ENGLISH
    }

    suspend fun getArticleFor(
        anatomySystem: AnatomySystem,
        language: Language,
        sectionId: String,
        subsectionId: String? = null) = try {

        // The first match in getArticles' sorted order wins, and the result is null if none match.
        // A null subsectionId matches only articles whose anatomySystemSubsectionId equals null.
        getArticles(anatomySystem, language)
            .firstOrNull {
                it.anatomySystemSectionId == sectionId &&
                it.anatomySystemSubsectionId == subsectionId
            }
    }
    catch (ex: Throwable) {
        Timber.e(ex, "Failed to get the article for sectionId=$sectionId, subsectionId=$subsectionId")
        throw failureMapper.map(ex)
    }
}
