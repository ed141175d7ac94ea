package ru.ixtefen.integrity

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import ru.ixtefen.domain.IntegrityCheckResult
import ru.ixtefen.usecase.IntegrityUseCase
import ru.ixtefen.usecase.SafeLogoutUseCase

import timber.log.Timber

/**
 * Manages device integrity checks and handles different scenarios
 */
class DeviceIntegrityManager @Inject constructor(
    private val integrityUseCase: IntegrityUseCase,
    private val safeLogoutUseCase: SafeLogoutUseCase
) {

    /**
     * Performs device integrity check and handles the result
     * @param context Android context
     * @param lifecycleOwner Lifecycle owner for coroutines
     * @param onIntegritySuccess Callback when integrity is verified
     * @param onIntegrityFailure Callback when integrity check fails (with reason)
     * @param onLogoutRequired Callback when logout is required
     * @param onPaywallRequired Callback when paywall is required instead of logout
     */
    fun checkDeviceIntegrity(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        onIntegritySuccess: () -> Unit = {},
        onIntegrityFailure: (String) -> Unit = {},
        onLogoutRequired: (String) -> Unit = {},
        onPaywallRequired: () -> Unit = {}
    ) {
        // Runs in the owner's lifecycleScope, so the check is cancelled when the owner is
        // destroyed and no callback fires after that. For each call, at most one callback runs,
        // and some outcomes run none.
        lifecycleOwner.lifecycleScope.launch {
            try {
                Timber.d("Starting device integrity check...")
                
                // A failed Result and a thrown exception end the same way: both reach
                // onIntegrityFailure with an "Unexpected error: " message.
                val integrityResult = integrityUseCase.verifyDeviceIntegrity(context)
                
                integrityResult.fold(
                    onSuccess = { result ->
                        Timber.d("Integrity check completed with result: $result")
                        
                        when (result) {
                            is IntegrityCheckResult.Success -> {
                                Timber.d("Device integrity verified successfully")
                                onIntegritySuccess()
                            }
                            
                            is IntegrityCheckResult.PlayNotRecognized -> {
                                Timber.w("Play Integrity failed: ${result.verdict}")
                                // This outcome can only lead to onLogoutRequired or to no callback
                                // at all. It never leads to onIntegritySuccess.
                                handlePlayIntegrityFailure(result, onLogoutRequired)
                            }
                            
                            is IntegrityCheckResult.TokenGenerationFailed -> {
                                Timber.e("Token generation failed: ${result.error}")
                                // A token failure never leads to logout. It ends in the paywall or
                                // in no callback.
                                handleTokenGenerationFailure(onPaywallRequired)
                            }
                            
                            is IntegrityCheckResult.BackendError -> {
                                Timber.e("Backend error: ${result.httpCode} - ${result.error}")
                                handleBackendError(result, onLogoutRequired)
                            }
                            
                            is IntegrityCheckResult.NetworkError -> {
                                Timber.e("Network error: ${result.error}")
                                handleNetworkError(result.error, onLogoutRequired)
                            }
                        }
                    },
                    onFailure = { exception ->
                        Timber.e(exception, "Unexpected error during integrity verification")
                        onIntegrityFailure("Unexpected error: ${exception.message}")
                    }
                )
                
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Unexpected error during integrity verification")
                // If the exception has no message, the text passed on is "Unexpected error: null".
                onIntegrityFailure("Unexpected error: ${e.message}")
            }
        }
    }

    /**
     * Handles Play Integrity failure scenarios
     */
    private suspend fun handlePlayIntegrityFailure(
        integrityResult: IntegrityCheckResult.PlayNotRecognized,
        onLogoutRequired: (String) -> Unit
    ) {
        // When this is false, the caller gets no callback and must not wait for one.
        if (safeLogoutUseCase.shouldShowLogoutDialog(integrityResult)) {
            Timber.w("Play Integrity failure requires dialog")
            val reason = safeLogoutUseCase.getLogoutReasonDescription(integrityResult)
            onLogoutRequired(reason)
        } else {
            Timber.w("Play Integrity failure does not require dialog (debug mode or non-critical)")
            // Don't call onIntegritySuccess() for verdict-based errors (even in debug mode)
        }
    }

    /**
     * Handles token generation failure (usually subscription issues)
     */
    private suspend fun handleTokenGenerationFailure(
        onPaywallRequired: () -> Unit
    ) {
        // Check if it's a subscription-related issue
        try {
            // Only a successful Result holding IntegrityCheckResult.Success skips the paywall. A
            // failed Result, any other subtype, or a thrown exception all show it.
            val fallbackResult = integrityUseCase.verifySubscriptionFallback()
            if (fallbackResult.isSuccess && fallbackResult.getOrNull() is IntegrityCheckResult.Success) {
                // User has valid subscription, no paywall needed
                return
            }
            // Show paywall instead of logout
            onPaywallRequired()
        } catch (e: Exception) {
            // If we can't determine subscription status, show paywall
            onPaywallRequired()
        }
    }

    /**
     * Handles backend error scenarios
     */
    private suspend fun handleBackendError(
        integrityResult: IntegrityCheckResult.BackendError,
        onLogoutRequired: (String) -> Unit
    ) {
        if (safeLogoutUseCase.shouldShowLogoutDialog(integrityResult)) {
            Timber.w("Backend error requires dialog")
            // This text reaches the user and includes the raw backend error string.
            onLogoutRequired("Ошибка сервера проверки: ${integrityResult.error}")
        } else {
            Timber.w("Backend error does not require dialog (debug mode)")
            // Don't call onIntegritySuccess() for error-based failures (even in debug mode)
        }
    }

    /**
     * Handles network error scenarios
     */
    private suspend fun handleNetworkError(
        error: String,
        onLogoutRequired: (String) -> Unit
    ) {
        // Only the error string is passed in, so a new NetworkError is built here for the dialog
        // decision.
        if (safeLogoutUseCase.shouldShowLogoutDialog(IntegrityCheckResult.NetworkError(error))) {
            Timber.w("Network error requires dialog")
            onLogoutRequired("Сетевая ошибка: $error")
        } else {
            Timber.w("Network error does not require dialog (debug mode)")
            // Don't call onIntegritySuccess() for error-based failures (even in debug mode)
        }
    }

    /**
     * Performs safe logout
     */
    fun performLogout(
        lifecycleOwner: LifecycleOwner,
        onLogoutSuccess: () -> Unit = {},
        onLogoutError: (String) -> Unit = {}
    ) {
        lifecycleOwner.lifecycleScope.launch {
            try {
                // A failed Result and a thrown exception both reach onLogoutError. A null message
                // becomes "Unknown error".
                val result = safeLogoutUseCase.performSafeLogout()
                
                result.fold(
                    onSuccess = {
                        Timber.d("Logout completed successfully")
                        onLogoutSuccess()
                    },
                    onFailure = { exception ->
                        Timber.e(exception, "Logout failed")
                        onLogoutError(exception.message ?: "Unknown error")
                    }
                )
            } catch (e: Exception) {
                Timber.e(e, "Error during logout")
                onLogoutError(e.message ?: "Unknown error")
            }
        }
    }
}
