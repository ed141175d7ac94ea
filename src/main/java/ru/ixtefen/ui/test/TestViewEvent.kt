/*
 * One-off events from the test screen: a failure, or vibration after an answer.
 */
package ru.ixtefen.ui.test

import ru.ixtefen.core.Failure

sealed class TestViewEvent {
    data class TestFailure(val failure: Failure? = null) : TestViewEvent()

    data class VibrateOnAnswer(val wrongAnswer: Boolean) : TestViewEvent()
}
