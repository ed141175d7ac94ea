/*
 * Hosts a diagnostic screen that runs device integrity checks and mock scenarios, then prints a
 * text report for each into one TextView. Each button click starts one coroutine on the fragment's
 * lifecycleScope. That coroutine writes a progress message, disables every button through
 * setButtonsEnabled, and calls either IntegrityUseCase for a real check or IntegrityMockManager
 * for scripted results. It then replaces the text with a summary and re-enables the buttons in a
 * finally block. The view fields are bound once in onViewCreated and must be set before any run
 * method or setButtonsEnabled is called.
 */
package ru.ixtefen.ui.integrity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.ixtefen.R
import ru.ixtefen.domain.IntegrityCheckResult
import ru.ixtefen.integrity.IntegrityMockManager
import ru.ixtefen.network.IntegrityVerdict
import ru.ixtefen.usecase.IntegrityUseCase
import timber.log.Timber

@AndroidEntryPoint
class IntegrityTestFragment : Hilt_IntegrityTestFragment() {

    /**
     * Source of the real check; its result is unwrapped with fold in the full test, while the
     * simple test only waits for the call to return.
     */
    @Inject lateinit var integrityUseCase: IntegrityUseCase
    
    /**
     * Supplies IntegrityCheckResult values without a device check; every mock button displays only
     * what it returns.
     */
    @Inject lateinit var mockManager: IntegrityMockManager

    /**
     * Single output for all runs; each run overwrites it first with a progress line and last with
     * a report or error, so a later run erases an earlier report.
     */
    private lateinit var resultTextView: TextView
    /**
     * All nine button references are lateinit and assigned only in onViewCreated;
     * setButtonsEnabled touches every one of them, so a new button must be added in both places to
     * stay locked during runs.
     */
    private lateinit var testButton: Button
    private lateinit var simpleTestButton: Button
    private lateinit var mockTestButton: Button
    private lateinit var stressTestButton: Button
    private lateinit var retryTestButton: Button
    private lateinit var edgeCasesButton: Button
    private lateinit var tokenEdgeCasesButton: Button
    private lateinit var networkEdgeCasesButton: Button
    private lateinit var unexpectedResponsesButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        return inflater.inflate(R.layout.fragment_integrity_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every id used here must exist in fragment_integrity_test.
        resultTextView = view.findViewById(R.id.resultTextView)
        testButton = view.findViewById(R.id.testButton)
        simpleTestButton = view.findViewById(R.id.simpleTestButton)
        mockTestButton = view.findViewById(R.id.mockTestButton)
        stressTestButton = view.findViewById(R.id.stressTestButton)
        retryTestButton = view.findViewById(R.id.retryTestButton)
        edgeCasesButton = view.findViewById(R.id.edgeCasesButton)
        tokenEdgeCasesButton = view.findViewById(R.id.tokenEdgeCasesButton)
        networkEdgeCasesButton = view.findViewById(R.id.networkEdgeCasesButton)
        unexpectedResponsesButton = view.findViewById(R.id.unexpectedResponsesButton)

        // Each button starts hidden (GONE) and has one click listener that starts exactly one run
        // method below.
        testButton.visibility = View.GONE
        testButton.setOnClickListener {
            performFullIntegrityTest()
        }

        simpleTestButton.visibility = View.GONE
        simpleTestButton.setOnClickListener {
            performSimpleIntegrityTest()
        }

        mockTestButton.visibility = View.GONE
        mockTestButton.setOnClickListener {
            performMockTests()
        }

        stressTestButton.visibility = View.GONE
        stressTestButton.setOnClickListener {
            performStressTest()
        }

        retryTestButton.visibility = View.GONE
        retryTestButton.setOnClickListener {
            performRetryTest()
        }

        edgeCasesButton.visibility = View.GONE
        edgeCasesButton.setOnClickListener {
            performBackendEdgeCasesTest()
        }

        tokenEdgeCasesButton.visibility = View.GONE
        tokenEdgeCasesButton.setOnClickListener {
            performTokenEdgeCasesTest()
        }

        networkEdgeCasesButton.visibility = View.GONE
        networkEdgeCasesButton.setOnClickListener {
            performNetworkEdgeCasesTest()
        }

        unexpectedResponsesButton.visibility = View.GONE
        unexpectedResponsesButton.setOnClickListener {
            performUnexpectedResponsesTest()
        }
    }

    private fun performFullIntegrityTest() {
        resultTextView.text = "Выполняется проверка..."
        // Disabling before launch keeps a second click from starting an overlapping run while this
        // coroutine is suspended.
        setButtonsEnabled(false)

        lifecycleScope.launch {
            try {
                // verifyDeviceIntegrity returns a Result, so ordinary failures arrive through
                // onFailure rather than as an exception; anything it does throw skips both
                // branches and leaves only the finally block to run.
                val result = integrityUseCase.verifyDeviceIntegrity(requireContext())
                result.fold(
                    onSuccess = { integrityResult ->
                        displayIntegrityResult(integrityResult, "Реальная проверка")
                    },
                    onFailure = { e ->
                        resultTextView.text = "❌ Исключение: ${e.message}"
                        Timber.e(e, "Integrity check failed with exception")
                    }
                )
            } finally {
                // Runs on success, failure or cancellation of the coroutine, so the buttons are
                // re-enabled however this run ends.
                setButtonsEnabled(true)
            }
        }
    }

    private fun performSimpleIntegrityTest() {
        resultTextView.text = "Простая проверка..."
        setButtonsEnabled(false)

        lifecycleScope.launch {
            try {
                // The returned value is not read here; the text switches to completion as soon as
                // the call returns, and the catch handles only a thrown exception.
                integrityUseCase.verifyDeviceIntegrity(requireContext())
                resultTextView.text = "Простая проверка завершена"
            } catch (e: Exception) {
                resultTextView.text = "❌ Ошибка: ${e.message}"
            } finally {
                setButtonsEnabled(true)
            }
        }
    }

    private fun performMockTests() {
        resultTextView.text = "Выполняются mock-тесты..."
        setButtonsEnabled(false)

        lifecycleScope.launch {
            try {
                // Collects one line per mock call, in call order: one success, four verdict lines,
                // then token, backend and network errors, eight lines in total.
                val results = mutableListOf<String>()
                
                val successResult = mockManager.mockSuccess()
                results.add("✅ SUCCESS: ${successResult.javaClass.simpleName}")

                // PLAY_RECOGNIZED and UNKNOWN are not in this list, so mockPlayNotRecognized is
                // exercised with these four verdicts only.
                val verdicts = listOf(
                    IntegrityVerdict.NOT_PLAY_RECOGNIZED,
                    IntegrityVerdict.UNRECOGNIZED_VERSION,
                    IntegrityVerdict.UNVERIFIED,
                    IntegrityVerdict.UNEVALUATED
                )

                for (verdict in verdicts) {
                    val playNotRecognizedResult = mockManager.mockPlayNotRecognized(
                        verdict, 
                        "Mock test for $verdict"
                    )
                    results.add("⚠️ ${verdict.name}: ${playNotRecognizedResult.javaClass.simpleName}")
                }

                val tokenErrorResult = mockManager.mockTokenGenerationFailed("Mock token error")
                results.add("❌ TOKEN_ERROR: ${tokenErrorResult.javaClass.simpleName}")

                // 500 is passed as the HTTP code, but the report line shows only the returned
                // class name, not the code or message.
                val backendErrorResult = mockManager.mockBackendError(500, "Mock backend error")
                results.add("❌ BACKEND_ERROR: ${backendErrorResult.javaClass.simpleName}")

                val networkErrorResult = mockManager.mockNetworkError("Mock network error")
                results.add("❌ NETWORK_ERROR: ${networkErrorResult.javaClass.simpleName}")

                resultTextView.text = "Mock-тесты завершены:\n${results.joinToString("\n")}"
            } catch (e: Exception) {
                resultTextView.text = "❌ Mock-тест завершился с ошибкой: ${e.message}"
                Timber.e(e, "Mock test failed")
            } finally {
                setButtonsEnabled(true)
            }
        }
    }

    private fun performStressTest() {
        resultTextView.text = "Выполняется стресс-тест..."
        setButtonsEnabled(false)

        lifecycleScope.launch {
            try {
                val results = mutableMapOf<String, Int>()
                // Each of the 10 iterations requests one random result and counts it by class
                // simple name; with a 200 ms pause per iteration the run takes about 2 seconds
                // plus call time.
                val iterations = 10

                repeat(iterations) { iteration ->
                    val result = mockManager.mockRandomError()
                    val resultType = result.javaClass.simpleName!!
                    // Counting example: if the first two iterations return NetworkError, the entry
                    // goes from absent to 1 and then to 2, since a missing key starts from 0
                    // through the elvis.
                    results[resultType] = (results[resultType] ?: 0) + 1
                    
                    // iteration is zero-based, so progress reads 0/10 through 9/10 and never
                    // 10/10; the final summary replaces it.
                    resultTextView.text = "Стресс-тест: $iteration/$iterations - $resultType"
                    
                    delay(200)
                }

                // mutableMapOf keeps insertion order, so types are listed in the order first seen,
                // for example "Success: 6 раз" then "NetworkError: 4 раз".
                val summary = results.entries.joinToString("\n") { (type, count) ->
                    "$type: $count раз"
                }

                resultTextView.text = "Стресс-тест завершен ($iterations итераций):\n$summary"
            } catch (e: Exception) {
                resultTextView.text = "❌ Стресс-тест завершился с ошибкой: ${e.message}"
                Timber.e(e, "Stress test failed")
            } finally {
                setButtonsEnabled(true)
            }
        }
    }

    private fun performRetryTest() {
        resultTextView.text = "Тестирование retry логики..."
        setButtonsEnabled(false)

        lifecycleScope.launch {
            try {
                // The whole sequence is obtained in one call; the loop below only numbers the
                // attempts starting from 1.
                val results = mockManager.mockRetrySequence()
                val sequence = mutableListOf<String>()
                // forEachIndexed is inline, which lets delay be called inside it. The text is
                // written only after the loop, so each 500 ms pause lengthens the wait without
                // showing intermediate steps; three results take about 1.5 seconds.
                results.forEachIndexed { index, result ->
                    sequence.add("Попытка ${index + 1}: ${result.javaClass.simpleName}")
                    delay(500)
                }
                
                resultTextView.text = "Retry тест завершен:\n${sequence.joinToString("\n")}"
            } catch (e: Exception) {
                resultTextView.text = "❌ Retry тест завершился с ошибкой: ${e.message}"
                Timber.e(e, "Retry test failed")
            } finally {
                setButtonsEnabled(true)
            }
        }
    }

    private fun performBackendEdgeCasesTest() {
        resultTextView.text = "Тестирование backend edge cases..."
        setButtonsEnabled(false)

        lifecycleScope.launch {
            try {
                val results = mockManager.mockBackendEdgeCases()
                val sequence = mutableListOf<String>()
                results.forEachIndexed { index, result ->
                    when (result) {
                        is IntegrityCheckResult.BackendError -> {
                            // Truncation example: an 80-character error becomes its first 50
                            // characters plus "...", while one of exactly 50 characters is shown
                            // unchanged; the if expression is the right operand of +.
                            val shortError = result.error.take(50) + if (result.error.length > 50) "..." else ""
                            sequence.add("Edge Case ${index + 1}: HTTP ${result.httpCode} - $shortError")
                        }
                        else -> sequence.add("Edge Case ${index + 1}: ${result.javaClass.simpleName}")
                    }
                    // 300 ms per case; as in the retry test, the report appears only after every
                    // case has been listed.
                    delay(300)
                }
                
                resultTextView.text = "Backend Edge Cases тест завершен:\n${sequence.joinToString("\n")}"
            } catch (e: Exception) {
                resultTextView.text = "❌ Backend Edge Cases тест завершился с ошибкой: ${e.message}"
                Timber.e(e, "Backend edge cases test failed")
            } finally {
                setButtonsEnabled(true)
            }
        }
    }

    private fun performTokenEdgeCasesTest() {
        resultTextView.text = "Тестирование token edge cases..."
        setButtonsEnabled(false)

        lifecycleScope.launch {
            try {
                val results = mockManager.mockTokenEdgeCases()
                val sequence = mutableListOf<String>()
                results.forEachIndexed { index, result ->
                    when (result) {
                        is IntegrityCheckResult.TokenGenerationFailed -> {
                            // Same 50-character cut as the backend cases; only
                            // TokenGenerationFailed has its error string shown here, and any other
                            // result is listed by class name.
                            val shortError = result.error.take(50) + if (result.error.length > 50) "..." else ""
                            sequence.add("Token Edge Case ${index + 1}: $shortError")
                        }
                        else -> sequence.add("Token Edge Case ${index + 1}: ${result.javaClass.simpleName}")
                    }
                    delay(300)
                }
                
                resultTextView.text = "Token Edge Cases тест завершен:\n${sequence.joinToString("\n")}"
            } catch (e: Exception) {
                resultTextView.text = "❌ Token Edge Cases тест завершился с ошибкой: ${e.message}"
                Timber.e(e, "Token edge cases test failed")
            } finally {
                setButtonsEnabled(true)
            }
        }
    }

    private fun performNetworkEdgeCasesTest() {
        resultTextView.text = "Тестирование network edge cases..."
        setButtonsEnabled(false)

        lifecycleScope.launch {
            try {
                val results = mockManager.mockNetworkEdgeCases()
                val sequence = mutableListOf<String>()
                results.forEachIndexed { index, result ->
                    when (result) {
                        is IntegrityCheckResult.NetworkError -> {
                            // NetworkError results show their shortened message with no HTTP code,
                            // since this branch reads only error.
                            val shortError = result.error.take(50) + if (result.error.length > 50) "..." else ""
                            sequence.add("Network Edge Case ${index + 1}: $shortError")
                        }
                        else -> sequence.add("Network Edge Case ${index + 1}: ${result.javaClass.simpleName}")
                    }
                    delay(300)
                }
                
                resultTextView.text = "Network Edge Cases тест завершен:\n${sequence.joinToString("\n")}"
            } catch (e: Exception) {
                resultTextView.text = "❌ Network Edge Cases тест завершился с ошибкой: ${e.message}"
                Timber.e(e, "Network edge cases test failed")
            } finally {
                setButtonsEnabled(true)
            }
        }
    }

    private fun performUnexpectedResponsesTest() {
        resultTextView.text = "Тестирование unexpected backend responses..."
        setButtonsEnabled(false)

        lifecycleScope.launch {
            try {
                val results = mockManager.mockUnexpectedBackendResponses()
                val sequence = mutableListOf<String>()
                results.forEachIndexed { index, result ->
                    when (result) {
                        is IntegrityCheckResult.BackendError -> {
                            // Unlike the token and network reports, backend results also show
                            // httpCode before the shortened error.
                            val shortError = result.error.take(50) + if (result.error.length > 50) "..." else ""
                            sequence.add("Unexpected ${index + 1}: HTTP ${result.httpCode} - $shortError")
                        }
                        else -> sequence.add("Unexpected ${index + 1}: ${result.javaClass.simpleName}")
                    }
                    delay(300)
                }
                
                resultTextView.text = "Unexpected Backend Responses тест завершен:\n${sequence.joinToString("\n")}"
            } catch (e: Exception) {
                resultTextView.text = "❌ Unexpected Backend Responses тест завершился с ошибкой: ${e.message}"
                Timber.e(e, "Unexpected responses test failed")
            } finally {
                setButtonsEnabled(true)
            }
        }
    }

    private fun displayIntegrityResult(result: IntegrityCheckResult, testType: String) {
        // The when is used as an expression with no else branch, so it must cover every
        // IntegrityCheckResult subtype; adding a subtype requires a new branch here for the code
        // to compile.
        val message = when (result) {
            is IntegrityCheckResult.Success -> "✅ $testType: Успешно! Device integrity подтвержден"
            is IntegrityCheckResult.PlayNotRecognized -> {
                // Maps each IntegrityVerdict to text naming that same constant; like the outer
                // when, it lists all six values without else, so a new verdict needs its own
                // branch here.
                val verdictText = when (result.verdict) {
                    IntegrityVerdict.NOT_PLAY_RECOGNIZED -> "NOT_PLAY_RECOGNIZED"
                    IntegrityVerdict.UNRECOGNIZED_VERSION -> "UNRECOGNIZED_VERSION"
                    IntegrityVerdict.UNVERIFIED -> "UNVERIFIED"
                    IntegrityVerdict.UNEVALUATED -> "UNEVALUATED"
                    IntegrityVerdict.UNKNOWN -> "UNKNOWN"
                    IntegrityVerdict.PLAY_RECOGNIZED -> "PLAY_RECOGNIZED"
                }
                "❌ $testType: Play Integrity не пройден\nВердикт: $verdictText\nСообщение: ${result.message}"
            }
            is IntegrityCheckResult.TokenGenerationFailed -> {
                "❌ $testType: Ошибка генерации токена: ${result.error}"
            }
            is IntegrityCheckResult.BackendError -> {
                "❌ $testType: Ошибка бэкенда (HTTP ${result.httpCode}): ${result.error}"
            }
            is IntegrityCheckResult.NetworkError -> {
                "❌ $testType: Сетевая ошибка: ${result.error}"
            }
        }
        resultTextView.text = message
        // Logs at debug level the same message shown on screen, including any error text carried
        // by the result.
        Timber.d("$testType result: $message")
    }

    /**
     * Called with false at the start and with true in the finally block of every run method, so it
     * relies on the views from onViewCreated already being bound.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        testButton.isEnabled = enabled
        simpleTestButton.isEnabled = enabled
        mockTestButton.isEnabled = enabled
        stressTestButton.isEnabled = enabled
        retryTestButton.isEnabled = enabled
        edgeCasesButton.isEnabled = enabled
        tokenEdgeCasesButton.isEnabled = enabled
        networkEdgeCasesButton.isEnabled = enabled
        unexpectedResponsesButton.isEnabled = enabled
    }
}
