/*
 * Immutable state of the article screen, which starts as loading with no article. toString prints
 * at most the first 50 characters of the article text.
 */
package ru.ixtefen.ui.articles.article

import kotlin.text.take
import kotlin.text.trimIndent

import ru.ixtefen.domain.Article

data class ArticleViewState(
    val isLoading: Boolean,
    val article: Article?
) {
    override fun toString(): String {
        return """
            Loading: $isLoading
            Article: ${article?.text?.take(50) ?: ""}
        """.trimIndent()
    }

    companion object {
        val initialState = ArticleViewState(
            isLoading = true,
            article = null
        )
    }
}
