/*
 * Single event the articles list emits: a load failure with optional cause.
 */
package ru.ixtefen.ui.articles.list

import ru.ixtefen.core.Failure

sealed class ArticlesViewEvent {
    data class ArticlesFailure(
        val failure: Failure? = null
    ) : ArticlesViewEvent()
}
