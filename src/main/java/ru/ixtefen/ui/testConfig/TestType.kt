/*
 * Answer mode of a test: choosing among options or typing.
 */
package ru.ixtefen.ui.testConfig

enum class TestType {
    PICK_ANSWER,
    WRITE_ANSWER
}
