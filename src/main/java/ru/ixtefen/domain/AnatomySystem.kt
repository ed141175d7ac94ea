/*
 * Holds one anatomy system's catalogue data: names in nine languages, per-language counts of text
 * questions, articles, PDF articles and video lessons, a free flag, a logo URL and the backing
 * ParseObject. Most counts are private and are read through the getters. Each getter maps a
 * Language onto whichever stored column covers it, so callers pass a Language rather than picking
 * a field.
 */
package ru.ixtefen.domain

import com.parse.ParseObject

data class AnatomySystem(
        val id: String,
        val isFree: Boolean,
        val logoImageUrl: String?,
        val countAtlasItems: Int,
        val nameRu: String,
        private val nameEn: String,
        private val nameDe: String,
        private val nameFr: String,
        private val nameKz: String,
        private val namePt: String,
        private val nameEs: String,
        private val nameJp: String,
        private val nameLt: String,
        private val countTextQuestionsRu: Int,
        private val countTextQuestionsEn: Int,
        private val countArticlesRu: Int,
        private val countArticlesEn: Int,
        val countPdfArticlesRu: Int,
        val countPdfArticlesEn: Int,
        val countPdfArticlesDe: Int,
        private val countVideoLessonsRu: Int,
        private val countVideoLessonsEn: Int,
        private val countVideoLessonsDe: Int,
        val parseObject: ParseObject?
) {
    /**
     * This when has no else branch, so adding a Language constant stops this from compiling until
     * that constant is given a name.
     */
    fun getName(language: Language): String {
        return when (language) {
            Language.RUSSIAN -> nameRu
            Language.KAZAKH -> nameKz
            Language.ENGLISH -> nameEn
            Language.GERMAN -> nameDe
            Language.FRENCH -> nameFr
            Language.LATIN -> nameLt
            Language.PORTUGUESE -> namePt
            Language.SPANISH -> nameEs
            Language.JAPANESE -> nameJp
        }
    }

    /**
     * Kazakh and Latin share the Russian article count, while every other language, such as German
     * or Japanese, uses the English count.
     */
    fun getTotalArticlesInLanguage(language: Language): Int {
        return when (language) {
            Language.RUSSIAN, Language.KAZAKH, Language.LATIN -> countArticlesRu
            else -> countArticlesEn
        }
    }

    /**
     * Latin is not grouped with Russian here, so it gets the English PDF count, unlike articles
     * and text questions.
     */
    fun getTotalPdfArticleInLanguage(language: Language): Int {
        return when (language) {
            Language.RUSSIAN, Language.KAZAKH -> countPdfArticlesRu
            Language.GERMAN -> countPdfArticlesDe
            else -> countPdfArticlesEn
        }
    }

    fun getTotalTextQuestionsInLanguage(language: Language): Int {
        return when (language) {
            Language.RUSSIAN, Language.KAZAKH, Language.LATIN -> countTextQuestionsRu
            else -> countTextQuestionsEn
        }
    }

    /**
     * Only Russian, English and German have their own video counts; Kazakh borrows the Russian
     * count and French the English one.
     */
    fun getTotalVideoLessonsInLanguage(language: Language): Int {
        return when (language) {
            Language.RUSSIAN, Language.KAZAKH -> countVideoLessonsRu
            Language.ENGLISH, Language.FRENCH -> countVideoLessonsEn
            Language.GERMAN -> countVideoLessonsDe
            // These four languages report zero videos instead of falling back to the English
            // count.
            Language.LATIN, Language.PORTUGUESE, Language.SPANISH, Language.JAPANESE -> 0
        }
    }

}
