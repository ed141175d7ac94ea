package ru.ixtefen.integrity

import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.ixtefen.domain.IntegrityCheckResult
import ru.ixtefen.network.IntegrityVerdict
import timber.log.Timber

/**
 * Manager for testing Play Integrity scenarios.
 * Provides mocking capabilities to test various integrity failure scenarios.
 */
class IntegrityMockManager @Inject constructor() {

    companion object {
        private const val TAG = "IntegrityMockManager"
        /**
         * Every single-result mock waits this long before returning, and list-returning mocks wait
         * once per element. The wait is a cancellable delay, so cancelling the calling coroutine
         * ends it with CancellationException and no result.
         */
        private const val MOCK_DELAY_MS = 1000L // Simulate network delay
    }

    /**
     * Mock successful integrity check.
     * Use this to test happy path scenarios.
     */
    suspend fun mockSuccess(): IntegrityCheckResult {
        Timber.tag(TAG).d("Mocking SUCCESS integrity check")
        delay(MOCK_DELAY_MS)
        return IntegrityCheckResult.Success
    }

    /**
     * Mock Play Integrity verdict failures.
     * Use this to test unrecognized device scenarios.
     */
    suspend fun mockPlayNotRecognized(
        verdict: IntegrityVerdict,
        message: String = ""
    ): IntegrityCheckResult {
        Timber.tag(TAG).d("Mocking PlayNotRecognized with verdict: $verdict")
        delay(MOCK_DELAY_MS)
        return IntegrityCheckResult.PlayNotRecognized(verdict, message)
    }

    /**
     * Mock token generation failure.
     * Use this to test Play Integrity SDK error scenarios.
     */
    suspend fun mockTokenGenerationFailed(
        error: String = "Mock token generation error"
    ): IntegrityCheckResult {
        Timber.tag(TAG).d("Mocking TokenGenerationFailed: $error")
        delay(MOCK_DELAY_MS)
        return IntegrityCheckResult.TokenGenerationFailed(error)
    }

    /**
     * Mock backend verification failure.
     * Use this to test backend error scenarios.
     */
    suspend fun mockBackendError(
        httpCode: Int = 500,
        error: String = "Mock backend error"
    ): IntegrityCheckResult {
        Timber.tag(TAG).d("Mocking BackendError: HTTP $httpCode - $error")
        delay(MOCK_DELAY_MS)
        return IntegrityCheckResult.BackendError(httpCode, error)
    }

    /**
     * Mock network error.
     * Use this to test network connectivity scenarios.
     */
    suspend fun mockNetworkError(
        error: String = "Mock network error"
    ): IntegrityCheckResult {
        Timber.tag(TAG).d("Mocking NetworkError: $error")
        delay(MOCK_DELAY_MS)
        return IntegrityCheckResult.NetworkError(error)
    }

    /**
     * Mock random error scenarios for testing different failure modes.
     */
    suspend fun mockRandomError(): IntegrityCheckResult {
        // The range 0..5 is inclusive, giving six outcomes of 1/6 each. Branches 0 to 2 all
        // produce PlayNotRecognized, so half of the results are verdict failures. The else branch
        // receives only 5.
        val random = (0..5).random()
        return when (random) {
            0 -> mockPlayNotRecognized(IntegrityVerdict.NOT_PLAY_RECOGNIZED, "Random mock error")
            1 -> mockPlayNotRecognized(IntegrityVerdict.UNRECOGNIZED_VERSION, "Random mock error")
            2 -> mockPlayNotRecognized(IntegrityVerdict.UNVERIFIED, "Random mock error")
            3 -> mockTokenGenerationFailed("Random token error")
            4 -> mockBackendError(503, "Random backend error")
            else -> mockNetworkError("Random network error")
        }
    }

    /**
     * Mock slow response to test loading states and timeouts.
     */
    suspend fun mockSlowResponse(
        verdict: IntegrityVerdict = IntegrityVerdict.PLAY_RECOGNIZED
    ): IntegrityCheckResult {
        Timber.tag(TAG).d("Mocking slow response (5 seconds)")
        // This uses a fixed 5000 ms instead of MOCK_DELAY_MS, so it waits five times as long as
        // the other mocks.
        delay(5000L)
        return IntegrityCheckResult.PlayNotRecognized(verdict, "Slow mock response")
    }

    /**
     * Mock retry scenario - fails twice, then succeeds.
     * Use this to test retry logic and automatic recovery.
     */
    suspend fun mockRetrySequence(): List<IntegrityCheckResult> {
        // The calls run one after another, each suspending for MOCK_DELAY_MS. The list is ready
        // after about 3 s, and its order matches attempt order: network error, backend 500, then
        // success.
        return listOf(
            mockNetworkError("First attempt failed"),
            mockBackendError(500, "Second attempt failed"),
            mockSuccess() // Third attempt succeeds
        )
    }

    /**
     * Mock various backend response edge cases.
     */
    suspend fun mockBackendEdgeCases(): List<IntegrityCheckResult> {
        // These are five sequential mocks, so the list returns after roughly 5 s. The
        // 1000-character and empty messages bound the message lengths.
        return listOf(
            // Very long error message
            mockBackendError(500, "A".repeat(1000)),
            // Special characters in error message
            mockBackendError(400, "Error with special chars: !@#$%^&*()_+-=[]{}|;':\",./<>?"),
            // Empty error message
            mockBackendError(500, ""),
            // Null-like error messages
            mockBackendError(500, "null"),
            // HTML in error message (potential XSS)
            mockBackendError(500, "<script>alert('xss')</script>")
        )
    }

    /**
     * Mock various token generation edge cases.
     */
    suspend fun mockTokenEdgeCases(): List<IntegrityCheckResult> {
        // These are four sequential calls taking about 4 s. The 10000-character message is ten
        // times the longest backend case.
        return listOf(
            // Empty error
            mockTokenGenerationFailed(""),
            // Very long error
            mockTokenGenerationFailed("A".repeat(10000)),
            // Special characters
            mockTokenGenerationFailed("Token with special chars: !@#$%^&*()"),
            // Base64-like error
            mockTokenGenerationFailed("Invalid base64 token: !@#$%")
        )
    }

    /**
     * Mock various network error edge cases.
     */
    suspend fun mockNetworkEdgeCases(): List<IntegrityCheckResult> {
        // The timeout and slowness exist only in the message text, and each entry still waits just
        // MOCK_DELAY_MS.
        return listOf(
            // Timeout
            mockNetworkError("Connection timeout after 30 seconds"),
            // DNS error
            mockNetworkError("DNS resolution failed"),
            // SSL error
            mockNetworkError("SSL handshake failed: certificate not trusted"),
            // Slow connection
            mockNetworkError("Connection extremely slow (1KB/s)")
        )
    }

    /**
     * Mock scenario with unexpected backend response format.
     */
    suspend fun mockUnexpectedBackendResponses(): List<IntegrityCheckResult> {
        // Codes pass through unchecked, so a value outside standard HTTP ranges such as 999
        // reaches BackendError as given. Seven calls take about 7 s.
        return listOf(
            // Unusual HTTP codes
            mockBackendError(418, "I'm a teapot"),
            mockBackendError(999, "Unknown status code"),
            // Different auth errors
            mockBackendError(401, "Unauthorized: Invalid API key"),
            mockBackendError(403, "Forbidden: Rate limit exceeded"),
            // Gateway errors
            mockBackendError(502, "Bad Gateway"),
            mockBackendError(503, "Service Unavailable"),
            mockBackendError(504, "Gateway Timeout")
        )
    }
}
