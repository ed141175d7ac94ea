/*
 * Holds the article list screen's state: a screen loading flag, the articles with their progress,
 * a warning flag and a flag for a single article loading.
 */
package ru.ixtefen.ui.articles.list

data class ArticlesViewState(
    val isLoading: Boolean,
    val articlesWithProgress: List<ArticleWithProgressViewState>,
    val showWarning: Boolean,
    val isArticleLoading: Boolean = false,
) {
    companion object {
        /**
         * Starts out loading with no articles, so the controller first draws its dummy rows.
         */
        val initialState = ArticlesViewState(
            isLoading = true,
            articlesWithProgress = emptyList(),
            showWarning = false
        )
    }

    override fun toString(): String {
        return """
            Loading: $isLoading
            Article Loading: $isArticleLoading
            ShowWarning: $showWarning
            Articles: ${articlesWithProgress.size}
        """.trimIndent()
    }
}
