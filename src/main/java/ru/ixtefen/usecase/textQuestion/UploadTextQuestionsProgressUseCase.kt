/*
 * Records whether the current user answered a text question correctly, keeping progress objects in
 * Parse storage. upload resolves the current anatomy system and user, then fetches the user's
 * progress objects locally or remotely under a pin name built from both ids. It then looks for the
 * object tied to the given question. An existing object is rewritten only when its stored result
 * differs; otherwise uploadNewProgress creates, pins and queues a new one. Each write emits
 * TextQuestionsProgressChanged.
 */
package ru.ixtefen.usecase.textQuestion

import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import ru.ixtefen.core.AnatomySystemNotFoundFailure
import ru.ixtefen.core.Failure
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.TextQuestionDtoMapper
import ru.ixtefen.usecase.anatomySystem.GetCurrentAnatomySystemUseCase
import ru.ixtefen.usecase.user.GetCurrentUserUseCase
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely
import ru.ixtefen.utils.appNotifications.AppNotification
import ru.ixtefen.utils.appNotifications.AppNotificationsRepository

import timber.log.Timber

class UploadTextQuestionsProgressUseCase @Inject constructor(
    private val getCurrentAnatomySystemUseCase: GetCurrentAnatomySystemUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val appNotificationsRepository: AppNotificationsRepository,
    private val questionDtoMapper: TextQuestionDtoMapper,
    private val failureMapper: ParseExceptionToFailureMapper,
    private val contentVersionProvider: ContentVersionProvider,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun upload(questionId: String, questionParse: ParseObject, isCorrectAnswer: Boolean) {

        withContext(dispatcher) {

            // These two lookups sit outside the try block, so their failures reach the caller as
            // thrown and are not passed through failureMapper.
            val currentAnatomySystem =
                getCurrentAnatomySystemUseCase.getCurrentAnatomySystem() ?: throw AnatomySystemNotFoundFailure()
            val currentUser = getCurrentUserUseCase.getParseUserObject()
                ?: throw Failure.ApplicationFailure("Current user not found")
            // Local pin name scoped to the anatomy system and the user
            val pinName = TABLE_QUESTIONS_PROGRESS + currentAnatomySystem.id + "{" + currentUser.objectId + "}"

            try {
                // The query filters by user only, not by anatomy system, and returns at most
                // MAX_OBJECTS_TO_RETURN rows. The question pointer is included so its object can
                // be mapped below.
                val query = ParseQuery.getQuery<ParseObject>(TABLE_QUESTIONS_PROGRESS)
                    .setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
                    .whereEqualTo(KEY_USER_POINTER, currentUser)
                    .include(KEY_QUESTION_POINTER)

                val progressParse = query.findLocallyOrRemotely(
                    contentVersionProvider = contentVersionProvider,
                    customPinName = pinName,
                )
                // Picks the first object whose question maps to questionId. Objects with no
                // question pointer are skipped. If several objects match, only the first is
                // updated.
                val singleQuestionProgressParse =
                    progressParse.find {
                        val question = it[KEY_QUESTION_POINTER] ?: return@find false
                        questionDtoMapper.map(question as ParseObject).id == questionId
                    }

                if (singleQuestionProgressParse != null) {
                    val previouslyAnswerCorrect = singleQuestionProgressParse.getBoolean(KEY_ANSWER_CORRECT)
                    // An unchanged result ends the call with no write and no notification.
                    if (previouslyAnswerCorrect == isCorrectAnswer) return@withContext
                    singleQuestionProgressParse.put(KEY_ANSWER_CORRECT, isCorrectAnswer)
                    singleQuestionProgressParse.saveEventually()
                    singleQuestionProgressParse.pin(pinName)
                    singleQuestionProgressParse.saveEventually()
                    appNotificationsRepository.notifyChanged(AppNotification.TextQuestionsProgressChanged)

                } else {
                    // No object exists for this question yet, so one is created.
                    uploadNewProgress(
                        parseUser = currentUser,
                        pinName = pinName,
                        anatomySystem = currentAnatomySystem,
                        questionParse = questionParse,
                        correctAnswer = isCorrectAnswer,
                    )
                    appNotificationsRepository.notifyChanged(AppNotification.TextQuestionsProgressChanged)
                }

            } catch (e: Throwable) {
                Timber.e(e, "Failed to get the user's progress on text questions")
                throw failureMapper.map(e)
            }
        }
    }

    private fun uploadNewProgress(
        parseUser: ParseUser,
        pinName: String,
        anatomySystem: AnatomySystem,
        questionParse: ParseObject,
        correctAnswer: Boolean,
    ) {
        // The new object links user, question and anatomy system. It is pinned under the same name
        // the lookup in upload uses, then queued for saving.
        val newProgressParse = ParseObject(TABLE_QUESTIONS_PROGRESS).apply {
            put(KEY_USER_POINTER, parseUser)
            put(KEY_QUESTION_POINTER, questionParse)
            // Throws if the anatomy system has no parseObject. The call runs inside upload's try
            // block, so the error is mapped there.
            put("anatomySystemPointer", anatomySystem.parseObject!!)
            put(KEY_ANSWER_CORRECT, correctAnswer)
            pin(pinName)
            saveEventually()
        }
        Timber.i("PARSE-I/O [W] $pinName")
    }

    companion object {
        /**
         * The Parse class name and field keys shared by the query, the update path and the
         * creation path.
         */
        private const val TABLE_QUESTIONS_PROGRESS = "TextTestsProgress"
        private const val KEY_ANSWER_CORRECT = "answeredCorrect"
        private const val KEY_QUESTION_POINTER = "textQuestionPointer"
        private const val KEY_USER_POINTER = "userPointer"
    }
}
