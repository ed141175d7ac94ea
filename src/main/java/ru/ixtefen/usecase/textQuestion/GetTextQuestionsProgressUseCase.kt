/*
 * Computes a user's progress on text questions for a whole anatomy system or for one of its
 * sections. Both public entry points call getProgress. It holds the shared mutex, switches to the
 * injected dispatcher, finds the current user, queries that user's progress records and passes
 * them to buildProgress. buildProgress pairs each question with its correctness flag, keeps the
 * ones in the selection, splits them into correct and incorrect lists and computes a percentage
 * against the expected total.
 */
package ru.ixtefen.usecase.textQuestion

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
import ru.ixtefen.domain.Language
import ru.ixtefen.domain.TextQuestion
import ru.ixtefen.domain.TextQuestionSection
import ru.ixtefen.domain.TextQuestionsProgress
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.TextQuestionDtoMapper
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely
import ru.ixtefen.utils.userPreferences.UserPreferencesRepository
import timber.log.Timber

class GetTextQuestionsProgressUseCase @Inject constructor(
  private val getCurrentUserUseCase: GetCurrentUserUseCase,
  private val questionDtoMapper: TextQuestionDtoMapper,
  private val userPreferences: UserPreferencesRepository,
  private val failureMapper: ParseExceptionToFailureMapper,
  private val contentVersionProvider: ContentVersionProvider,
  private val dispatcher: CoroutineDispatcher
) {

  companion object {
    private const val TABLE_QUESTIONS_PROGRESS = "TextTestsProgress"
    private const val KEY_USER_POINTER = "userPointer"
    private const val KEY_QUESTION_POINTER = "textQuestionPointer"
    private const val KEY_ANSWER_CORRECT = "answeredCorrect"

    // Serializes progress loading across all instances
    private val mutex = Mutex()
  }

  suspend fun getSystemProgress(anatomySystem: AnatomySystem): TextQuestionsProgress {
    return getProgress(anatomySystem, null)
  }

  suspend fun getSectionProgress(
    anatomySystem: AnatomySystem,
    section: TextQuestionSection
  ): TextQuestionsProgress {
    return getProgress(anatomySystem, section)
  }

  private suspend fun getProgress(
    anatomySystem: AnatomySystem,
    section: TextQuestionSection?
  ) = mutex.withLock {
    // The current-user check runs before the try, so a missing user throws its ApplicationFailure
    // directly and is not passed through failureMapper.
    withContext(dispatcher) {
      val currentUser = getCurrentUserUseCase.getParseUserObject()
        ?: throw Failure.ApplicationFailure("Current user not found")

      val currentLanguage = userPreferences.textQuestionsLanguage

      // The key joins the table name, the system id and the user's object id in braces, so each
      // user and system pair gets its own key for findLocallyOrRemotely.
      val queryVersionKey = TABLE_QUESTIONS_PROGRESS + anatomySystem.id + "{${currentUser.objectId}}"

      try {
        val query = ParseQuery.getQuery<ParseObject>(TABLE_QUESTIONS_PROGRESS)
          .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
          .whereEqualTo(KEY_USER_POINTER, currentUser)
          .include(KEY_QUESTION_POINTER)

        val result = query.findLocallyOrRemotely(contentVersionProvider, queryVersionKey)

        return@withContext buildProgress(
          result,
          currentLanguage,
          anatomySystem,
          section
        )
      } catch (e: Throwable) {
        Timber.e(e, "Failed to get the user's progress on text questions")
        // Any Throwable from the query or from buildProgress is logged, then replaced by the
        // mapped failure.
        throw failureMapper.map(e)
      }
    }
  }

  private fun buildProgress(
    result: List<ParseObject>,
    language: Language,
    anatomySystem: AnatomySystem,
    section: TextQuestionSection?
  ): TextQuestionsProgress {
    val questions = result
      .mapNotNull { question ->
        val questionObject =
          question.get(KEY_QUESTION_POINTER) as ParseObject? ?: return@mapNotNull null

        val answeredCorrect = question.getBoolean(KEY_ANSWER_CORRECT)

        questionDtoMapper.map(questionObject) to answeredCorrect
      }
      .filter { it.first.isForSelection(anatomySystem.id, section?.id) }

    val correctlyAnswered = questions
      .filter { it.second }
      .map { it.first }

    val incorrectlyAnswered = questions
      .filterNot { it.second }
      .map { it.first }

    val totalNumber = getTotalQuestionsNumber(language, anatomySystem, section)

    // Float division, so 3 correct out of 12 gives 25.0; a total of 0 gives NaN or Infinity
    // instead of throwing.
    val correctlyAnsweredProgress =
      (correctlyAnswered.size * 100f / totalNumber)

    return TextQuestionsProgress(
      totalNumber,
      correctlyAnsweredProgress,
      correctlyAnswered.toMutableList(),
      incorrectlyAnswered.toMutableList()
    )
  }

  private fun getTotalQuestionsNumber(
    language: Language,
    anatomySystem: AnatomySystem,
    section: TextQuestionSection?
  ): Int {
    // A section's own count takes precedence, and the language only matters when there is no
    // section.
    return section?.questionsCount ?: anatomySystem.getTotalTextQuestionsInLanguage(language)
  }

  private fun TextQuestion.isForSelection(anatomySystemId: String, sectionId: String?): Boolean {
    return if (sectionId != null) {
      textSectionId == sectionId
    } else {
      this.anatomySystemId == anatomySystemId
    }
  }
}
