/*
 * Computes the current user's quiz progress over the atlas articles of one anatomy system,
 * optionally narrowed to a section or subsection. The three public entry points all delegate to
 * one private method. That method takes a shared lock and switches to the injected dispatcher. It
 * then loads the user's progress rows for the system through findLocallyOrRemotely, pairs each
 * linked article with its correctness flag, and keeps only the rows in the narrowest given scope.
 * The total comes from the item count stored on the scope object, not from the query, and any
 * error is logged and rethrown through the failure mapper.
 */
package ru.ixtefen.usecase.atlas

import com.parse.ParseObject
import com.parse.ParseQuery
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.ixtefen.core.Failure
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.AtlasArticle
import ru.ixtefen.domain.AtlasProgress
import ru.ixtefen.domain.SystemSection
import ru.ixtefen.domain.SystemSubsection
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.AtlasArticleDtoMapper
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely
import timber.log.Timber

class GetAtlasProgressUseCase @Inject constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val atlasArticleDtoMapper: AtlasArticleDtoMapper,
    private val failureMapper: ParseExceptionToFailureMapper,
    private val contentVersionProvider: ContentVersionProvider,
    private val dispatcher: CoroutineDispatcher,
) {
    companion object {
        const val TABLE_ATLAS_PROGRESS = "AtlasTestsProgress"

        private const val KEY_ANSWER_CORRECT = "answeredCorrect"
        const val KEY_ATLAS_ARTICLE_POINTER = "atlasItemPointer"
        private const val KEY_USER_POINTER = "userPointer"

        /**
         * Lives in the companion object, so one lock is shared by every instance and progress
         * requests run one at a time.
         */
        private val mutex = Mutex()
    }

    suspend fun getSectionsProgress(
        anatomySystem: AnatomySystem,
    ): AtlasProgress {
        return getProgress(anatomySystem, null, null)
    }

    suspend fun getSubsectionsProgress(
        anatomySystem: AnatomySystem,
        systemSection: SystemSection,
    ): AtlasProgress {
        return getProgress(anatomySystem, systemSection, null)
    }

    suspend fun getSubsectionProgress(
        anatomySystem: AnatomySystem,
        systemSubsection: SystemSubsection,
    ): AtlasProgress {
        // The section is passed as null, but a subsection would take precedence over it anyway in
        // both isForSelection and getTotalArticlesNumber.
        return getProgress(anatomySystem, null, systemSubsection)
    }

    /**
     * If a section / subsection is provided as a parameter,
     * the user's progress within this section / subsection will be returned. Otherwise,
     * it will return the user's progress within the whole anatomy system.
     */
    private suspend fun getProgress(
        anatomySystem: AnatomySystem,
        systemSection: SystemSection?,
        systemSubsection: SystemSubsection?,
    ): AtlasProgress {
        return mutex.withLock {
            withContext(dispatcher) {
                try {
                    val user = getCurrentUserUseCase.getParseUserObject() ?:
                        throw Failure.ApplicationFailure("Current user not found")
                    // The braces are literal text around the user id, so each system and user pair
                    // gets its own tag for findLocallyOrRemotely.
                    val tag = "$TABLE_ATLAS_PROGRESS${anatomySystem.id}{${user.objectId}}"
                    val query = ParseQuery.getQuery<ParseObject>(TABLE_ATLAS_PROGRESS)
                        .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
                        .whereEqualTo(KEY_USER_POINTER, user)
                        .whereEqualTo("anatomySystemPointer", anatomySystem.parseObject)
                        .include(KEY_ATLAS_ARTICLE_POINTER)

                    // mapNotNull drops any progress row whose article pointer is missing. Each
                    // remaining row becomes an (article, answeredCorrect) pair.
                    val allProgress = query.findLocallyOrRemotely(contentVersionProvider, tag)
                        .mapNotNull { parseObject ->
                            parseObject[KEY_ATLAS_ARTICLE_POINTER]?.let {
                                // A pointer that is not a ParseObject throws here and ends up in
                                // the catch block below.
                                atlasArticleDtoMapper.map(it as ParseObject) to
                                        parseObject.getBoolean(KEY_ANSWER_CORRECT)
                            }
                        }
                        .filter {
                            // Filtering happens after the fetch because the query only narrows by
                            // user and system. Sections and subsections are matched on the mapped
                            // article's ids.
                            isForSelection(
                                it.first,
                                anatomySystem.id,
                                systemSection?.id,
                                systemSubsection?.id,
                            )
                        }


                    // Counts rows rather than distinct articles, so two correct rows for the same
                    // article count twice.
                    val correctQuiz = allProgress
                        .filter { it.second }
                        .map { it.first }
                    val incorrectQuiz = allProgress
                        .filter { !it.second }
                        .map { it.first }
                    val total = getTotalArticlesNumber(
                        anatomySystem,
                        systemSection,
                        systemSubsection,
                    )

                    // For example, 3 correct answers out of 12 total gives 3 * 100f / 12 = 25f.
                    // Because this is float division, a total of 0 yields NaN or Infinity instead
                    // of throwing.
                    AtlasProgress(
                        totalArticlesNumber = total,
                        completedPercent = correctQuiz.size * 100f / total,
                        correctAnswers = correctQuiz,
                        wrongAnswers = incorrectQuiz,
                    )
                } catch (e: Throwable) {
                    Timber.e(e, "Failed to get the user's progress on the atlas")
                    // This also covers the missing-user ApplicationFailure thrown above, so
                    // callers only ever see what the mapper returns.
                    throw failureMapper.map(e)
                }
            }
        }
    }

    /**
     * Проверяет, относится ли article к выбранным параметрам выборки.
     */
    private fun isForSelection(
        article: AtlasArticle,
        anatomySystemId: String,
        systemSectionId: String?,
        systemSubsectionId: String?,
    ): Boolean {
        // The narrowest non-null id wins: a subsection id overrides a section id, which overrides
        // the system id.
        return when {
            systemSubsectionId != null ->
                article.systemSubsectionId == systemSubsectionId

            systemSectionId != null ->
                article.systemSectionId == systemSectionId

            else ->
                article.anatomySystemId == anatomySystemId
        }
    }

    /**
     * Ищет общее число вопросов. Если раздел и подраздел не переданы, то вернется
     * количество вопросов по всей анатомической системе
     */
    private fun getTotalArticlesNumber(
        anatomySystem: AnatomySystem,
        systemSection: SystemSection?,
        systemSubsection: SystemSubsection?,
    ): Int {
        // Uses the same precedence as isForSelection, so the denominator always counts the same
        // scope as the filtered rows.
        return when {
            systemSubsection != null ->
                systemSubsection.itemsCount

            systemSection != null ->
                systemSection.itemsCount

            else -> anatomySystem.countAtlasItems
        }
    }
}
