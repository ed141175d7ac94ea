/*
 * Summary screen events; the one defined reports a failure, which may be null.
 */
package ru.ixtefen.ui.testSummary

import ru.ixtefen.core.Failure

sealed class TestSummaryViewEvent {
    data class TestSummaryFailure(val failure: Failure? = null) : TestSummaryViewEvent()
}
