/*
 * Loads the text questions of one section of the current anatomy system and marks each one as
 * answered correctly or not. getQuestionsWithProgress first resolves the system and the section,
 * then runs the question query and the progress lookup at the same time and joins their results.
 * getQuestions queries Parse through findLocallyOrRemotely, keeps only the questions for the
 * section and for a language derived from the user's preference, and sorts them by creation time.
 */
package ru.ixtefen.usecase.textQuestion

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
import ru.ixtefen.domain.AnsweredTextQuestion
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.TextQuestion
import ru.ixtefen.domain.TextQuestionsProgress
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.TextQuestionDtoMapper
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

class GetTextQuestionsUseCase @Inject constructor(
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val getTextQuestionsSectionsUseCase: GetTextQuestionsSectionsUseCase,
    internal val getTextQuestionsProgressUseCase: GetTextQuestionsProgressUseCase,
    private val questionDtoMapper: TextQuestionDtoMapper,
    private val userPreferences: UserPreferencesRepository,
    private val failureMapper: ParseExceptionToFailureMapper,
    private val contentVersionProvider: ContentVersionProvider,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun getQuestionsWithProgress(sectionId: String): Pair<List<AnsweredTextQuestion>, TextQuestionsProgress> =
        supervisorScope {
            val anatomySystem = getCurrentAnatomySystemUseCase.getCurrentAnatomySystem()
                ?: throw AnatomySystemNotFoundFailure()
            val section = getTextQuestionsSectionsUseCase.getSection(anatomySystem, sectionId)
            // Both async calls start before either is awaited, so the two lookups overlap.
            val questions = async { getQuestions(anatomySystem, section.id) }
            val progress = async { getTextQuestionsProgressUseCase.getSectionProgress(anatomySystem, section) }
            val questionsList = questions.await()
            val questionsProgress = progress.await()
            // The list keeps the creation-time order from getQuestions, and the same progress
            // object is returned next to it.
            return@supervisorScope questionsList.map { mapToWithProgress(it, questionsProgress) } to questionsProgress
        }

    private fun mapToWithProgress(
        question: TextQuestion,
        allQuestionsProgress: TextQuestionsProgress
    ): AnsweredTextQuestion {
        // A question counts as answered correctly when its id is among the correct answers
        val isCorrect =
            allQuestionsProgress.correctAnswers.any {
                // The scan is linear per question, so the total cost is questions times correct
                // answers.
                it.id == question.id
            }
        return AnsweredTextQuestion(question, isCorrect)
    }

    internal suspend fun getQuestions(anatomySystem: AnatomySystem, sectionId: String): List<TextQuestion> =
        withContext(dispatcher) {
            // The preference is read outside the try, so a failure here is neither logged nor
            // mapped.
            val language = userPreferences.textQuestionsLanguage
            try {
                val parseQuery = ParseQuery
                    .getQuery<ParseObject>("TextQuestionItem")
                    .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
                    .whereEqualTo("anatomySystemPointer", anatomySystem.parseObject)
                val questionsParseObjects = parseQuery.findLocallyOrRemotely(contentVersionProvider)
                questionsParseObjects
                    .map { questionDtoMapper.map(it) }
                    .filter {
                        it.textSectionId == sectionId &&
                                it.language == getAvailableTextQuestionsLanguage(language)
                    }
                    .sortedBy { it.createdAt }
            } catch (t: Throwable) {
                Timber.e(t, "Failed to get text questions")
                // Every Throwable, including one from the DTO mapper, is logged and then rethrown
                // as the mapped failure.
                throw failureMapper.map(t)
            }
        }

    private fun getAvailableTextQuestionsLanguage(language: Language): Language {
        // This picks a language that has question content: RUSSIAN, ENGLISH and GERMAN pass
        // through unchanged, KAZAKH falls back to RUSSIAN, and any other language falls back to
        // ENGLISH.
        return when (language) {
            Language.RUSSIAN, Language.ENGLISH, Language.GERMAN -> language
            Language.KAZAKH -> Language.RUSSIAN
            else -> Language.ENGLISH
        }
    }
}
