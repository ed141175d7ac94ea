/*
 * Screen state: a loading flag plus the current test config. It starts as loading with
 * `TestConfig.initialState` until the view model publishes the loaded config.
 */
package ru.ixtefen.ui.testConfig

data class TestConfigViewState(
    val isLoading: Boolean,
    val config: TestConfig
) {
    override fun toString(): String {
        return """
            Loading: $isLoading
            config = $config
        """.trimIndent()
    }

    /**
     * Equality and hash depend on both fields, in step with each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestConfigViewState) return false

        if (isLoading != other.isLoading) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    companion object {
        val initialState = TestConfigViewState(true, TestConfig.initialState)
    }
}
