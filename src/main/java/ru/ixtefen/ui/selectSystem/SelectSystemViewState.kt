/*
 * Holds an immutable snapshot of the select-system screen, which the view model replaces through
 * copy on every change.
 */
package ru.ixtefen.ui.selectSystem

import ru.ixtefen.core.Failure
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.Language

data class SelectSystemViewState(
    val anatomySystems: List<AnatomySystem>,
    val selectedSystemId: String?,
    val language: Language,
    val loading: Boolean,
    val failure: Failure?,
    val canRetry: Boolean
) {
    companion object {
        val initialState = SelectSystemViewState(
            anatomySystems = listOf(),
            selectedSystemId = null,
            language = Language.RUSSIAN,
            loading = true,
            failure = null,
            canRetry = false
        )
    }
}
