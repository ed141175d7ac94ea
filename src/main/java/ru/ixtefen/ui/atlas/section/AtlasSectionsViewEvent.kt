/*
 * Sealed event hierarchy whose only case reports a failure, which may be null.
 */
package ru.ixtefen.ui.atlas.section

import ru.ixtefen.core.Failure

sealed class AtlasSectionsViewEvent {
    data class AtlasSectionsFailure(val failure: Failure? = null) : AtlasSectionsViewEvent()
}
