/*
 * Screen events, currently only a failure whose cause may be null.
 */
package ru.ixtefen.ui.atlas.articles

import ru.ixtefen.core.Failure

sealed class AtlasArticlesViewEvent {
    data class AtlasCardsFailure(val failure: Failure? = null) : AtlasArticlesViewEvent()
}
