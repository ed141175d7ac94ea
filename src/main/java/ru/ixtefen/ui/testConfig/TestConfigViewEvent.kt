/*
 * One-off events the test setup screen reports, currently only failures.
 */
package ru.ixtefen.ui.testConfig

import ru.ixtefen.core.Failure

sealed class TestConfigViewEvent {

    data class TestConfigFailure(val failure: Failure? = null) : TestConfigViewEvent()
}
