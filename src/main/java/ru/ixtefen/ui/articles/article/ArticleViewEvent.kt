/*
 * Single event the article screen emits: a load failure with optional cause.
 */
package ru.ixtefen.ui.articles.article

import ru.ixtefen.core.Failure

sealed class ArticleViewEvent {
    data class ArticleFailure(
        val failure: Failure? = null
    ) : ArticleViewEvent()
}
