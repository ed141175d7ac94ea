/*
 * Defines the screen's events, and the only case carries an optional failure that is null by
 * default.
 */
package ru.ixtefen.ui.atlas.subsection

import ru.ixtefen.core.Failure

sealed class AtlasSubsectionsViewEvent {
    data class AtlasSubsectionsFailure(val failure: Failure? = null) : AtlasSubsectionsViewEvent()
}
