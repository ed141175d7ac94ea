/*
 * Holds one immutable snapshot of the atlas articles screen: the open section, subsection and
 * article, the answered articles, loading and display flags, an optional test sub-state,
 * subscription status and two languages. Being a data class, it gets value equality and copy().
 */
package ru.ixtefen.ui.atlas.articles

import ru.ixtefen.domain.AnsweredAtlasArticle
import ru.ixtefen.domain.Language

data class AtlasArticlesViewState(
    val title: String?,
    val sectionId: String?,
    val subsectionId: String?,
    val articleId: String?,
    val isShowOnlyErrors: Boolean,
    val isLoading: Boolean,
    val articles: List<AnsweredAtlasArticle>,
    val isShowCorrectAnswers: Boolean,
    val language: Language,
    val test: AtlasArticlesTestViewState?,
    val isSubscriptionActive: Boolean,
    val userContentLanguage: Language
) {

    companion object {
        /**
         * The starting state is loading with no articles and correct answers shown. Both languages
         * default to English until real values arrive.
         */
        val initialState = AtlasArticlesViewState(
            title = null,
            sectionId = "",
            subsectionId = "",
            articleId = null,
            isShowOnlyErrors = false,
            isLoading = true,
            articles = listOf(),
            isShowCorrectAnswers = true,
            language = Language.ENGLISH,
            test = null,
            isSubscriptionActive = false,
            userContentLanguage = Language.ENGLISH
        )
    }

    /**
     * Prints a short debug view. The article list appears only as its size, and isShowOnlyErrors,
     * isSubscriptionActive and userContentLanguage are left out.
     */
    override fun toString(): String = """
            Loading: $isLoading
            Section: $title
            SectionID: $sectionId
            SubsectionID: $subsectionId
            ArticleID: $articleId
            Language: $language
            isShowCorrectAnswers: $isShowCorrectAnswers
            articles: ${articles.size}
            Test: $test
        """.trimIndent()

}
