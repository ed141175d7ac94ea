/*
 * Holds the parcelable settings for one test run, built on facts from initInfo.
 * getQuestionsCountLimits derives the allowed range for questionsCount from those facts and the
 * exclude-correct flag. initialState supplies defaults with zero questions.
 */
package ru.ixtefen.ui.testConfig

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.ixtefen.domain.Language

@Parcelize
data class TestConfig(
    val initInfo: TestConfigInitInfo,
    val type: TestType,
    val language: Language,
    val questionsCount: Int,
    val isMixQuestions: Boolean,
    val isExcludeAnsweredCorrectly: Boolean,
    val isVibrate: Boolean,
    val isShowTranslations: Boolean,
    val isSendPush: Boolean,
    val userLanguage: Language = Language.ENGLISH
) : Parcelable {

    /**
     * Returns the pair (min, max). For example, with 50 questions, 45 answered correctly,
     * unanswered ones remaining and exclusion on, max is 5 and min is 5. With 20 answered
     * correctly instead, the result is (10, 30). Without exclusion and with a total of 7, it is
     * (7, 7); otherwise it is (10, total).
     */
    fun getQuestionsCountLimits(): Pair<Int, Int> {
        val maxQuestionsCount: Int
        val minQuestionsCount: Int

        when {
            // Exclusion narrows the range only when at least one question was answered correctly
            // and some are still unanswered; otherwise the full total applies.
            isExcludeAnsweredCorrectly && initInfo.answeredCorrectlyQuestionsCount > 0 && initInfo.hasUnansweredQuestions -> {
                maxQuestionsCount =
                    initInfo.maxQuestionsCount - initInfo.answeredCorrectlyQuestionsCount
                // The minimum never exceeds the maximum, so fewer than 10 remaining questions
                // gives a single fixed value.
                minQuestionsCount = if (maxQuestionsCount < MIN_QUESTIONS_PER_TEST) {
                    maxQuestionsCount
                } else {
                    MIN_QUESTIONS_PER_TEST
                }
            }
            initInfo.maxQuestionsCount < MIN_QUESTIONS_PER_TEST -> {
                maxQuestionsCount = initInfo.maxQuestionsCount
                minQuestionsCount = initInfo.maxQuestionsCount
            }
            else -> {
                maxQuestionsCount = initInfo.maxQuestionsCount
                minQuestionsCount = MIN_QUESTIONS_PER_TEST
            }
        }
        return minQuestionsCount to maxQuestionsCount
    }

    /**
     * Prints one setting per line; userLanguage is not included.
     */
    override fun toString(): String {
        return """
            info = $initInfo
            type = $type,
            language = $language,
            questionsCount = $questionsCount,
            isMixAnswers = $isMixQuestions,
            isExcludeAnsweredCorrectly = $isExcludeAnsweredCorrectly,
            isVibrate = $isVibrate,
            isShowTranslations = $isShowTranslations,
            isSendPush = $isSendPush,
        """.trimIndent()
    }

    companion object {
        /**
         * The lower bound of the range whenever enough questions exist.
         */
        const val MIN_QUESTIONS_PER_TEST = 10

        /**
         * Default configuration with zero questions and every option off; userLanguage takes its
         * English default.
         */
        val initialState = TestConfig(
            initInfo = TestConfigInitInfo.initialState,
            type = TestType.PICK_ANSWER,
            language = Language.ENGLISH,
            questionsCount = 0,
            isMixQuestions = false,
            isExcludeAnsweredCorrectly = false,
            isVibrate = false,
            isShowTranslations = false,
            isSendPush = false
        )
    }
}
