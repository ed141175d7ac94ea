package ru.ixtefen.usecase

import com.apphud.sdk.Apphud
import com.parse.ParseUser
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.ixtefen.domain.IntegrityCheckResult
import ru.ixtefen.network.IntegrityVerdict
import timber.log.Timber

/**
 * SafeLogoutUseCase - UseCase для безопасного выхода из приложения при провале Play Integrity проверки
 * 
 * Функции:
 * - Определяет, нужно ли показывать диалог выхода из приложения при провале integrity проверки
 * - Выполняет безопасный выход из Parse и Apphud
 */
class SafeLogoutUseCase @Inject constructor() {

    companion object {
        private const val TAG = "SafeLogoutUseCase"
    }
    
    /**
     * Определяет, нужно ли показывать диалог выхода из приложения
     * 
     * @param integrityResult результат проверки Play Integrity
     * @return true если нужно показать диалог выхода
     */
    suspend fun shouldShowLogoutDialog(integrityResult: IntegrityCheckResult): Boolean {
        return withContext(Dispatchers.IO) {
            // The when has no else branch, so adding a new IntegrityCheckResult subtype will not
            // compile until it gets a dialog decision here.
            val needsLogout = when (integrityResult) {
                is IntegrityCheckResult.Success -> {
                    // Успешная проверка - диалог не нужен
                    Timber.tag(TAG).d("Integrity check successful - no dialog needed")
                    false
                }
                
                is IntegrityCheckResult.PlayNotRecognized -> {
                    // Проверяем тип проблемы с приложением
                    when (integrityResult.verdict) {
                        IntegrityVerdict.PLAY_RECOGNIZED -> {
                            // Успешный verdict - диалог не нужен
                            Timber.tag(TAG).d("PLAY_RECOGNIZED - no dialog needed")
                            false
                        }
                        // UNEVALUATED differs from the else branch only in its log line; both show
                        // the dialog. PLAY_RECOGNIZED is the only verdict that avoids it.
                        IntegrityVerdict.UNEVALUATED -> {
                            // UNEVALUATED verdict - show dialog
                            Timber.tag(TAG).w("Production mode: UNEVALUATED verdict - dialog needed")
                            true
                        }
                        else -> {
                            // Прочие вердикты - показываем диалог
                            Timber.tag(TAG).w("Production mode: Integrity check failed with verdict: ${integrityResult.verdict} - dialog needed")
                            true
                        }
                    }
                }
                
                is IntegrityCheckResult.TokenGenerationFailed -> {
                    // Проверяем, связана ли ошибка с сетевыми проблемами
                    if (integrityResult.error.contains("Network error") || 
                        integrityResult.error.contains("unable to obtain integrity details") ||
                        integrityResult.error.contains("connection") ||
                        integrityResult.error.contains("timeout") ||
                        integrityResult.error.contains("DNS") ||
                        integrityResult.error.contains("SSL") ||
                        integrityResult.error.contains("no internet") ||
                        integrityResult.error.contains("network unavailable") ||
                        integrityResult.error.contains("connection refused") ||
                        integrityResult.error.contains("host unreachable")) {
                        // Сетевые ошибки - не показываем диалог
                        Timber.tag(TAG).w("Network error detected: ${integrityResult.error} - no dialog needed")
                        false
                    } else {
                        // Реальные проблемы безопасности - показываем диалог выхода
                        Timber.tag(TAG).w("Production mode: Security issue detected - ${integrityResult.error} - dialog needed")
                        // Any token failure whose text matches none of the phrases above ends up
                        // here. Matching is case-sensitive, so "Timeout" or "network error" are
                        // not treated as network problems.
                        true
                    }
                }
                
                is IntegrityCheckResult.BackendError -> {
                    // Backend ошибки - не показываем диалог
                    false
                }
                
                is IntegrityCheckResult.NetworkError -> {
                    // Network errors - не показываем диалог logout
                    false
                }
            }
            
            // The label returns from the withContext lambda, not from the function, so its value
            // becomes the function's result.
            return@withContext needsLogout
        }
    }
    
    /**
     * Выполняет безопасный выход из приложения
     * 
     * @return Result<Unit> - результат операции
     */
    suspend fun performSafeLogout(): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                Timber.tag(TAG).w("Performing safe logout.")

                // 1. Выходим из Parse
                val parseUser = ParseUser.getCurrentUser()
                // With no current user, the Parse step is skipped and the Apphud logout still
                // runs.
                if (parseUser != null) {
                    Timber.tag(TAG).d("Logging out user: ${parseUser.objectId}")
                    // Parse runs first. If it throws, control jumps to the outer catch, the Apphud
                    // logout is skipped and a failure is returned.
                    ParseUser.logOut()
                    Timber.tag(TAG).d("User logged out successfully")
                } else {
                    Timber.tag(TAG).d("No user to logout")
                }

                // 2. Выходим из Apphud
                try {
                    // An Apphud failure is only logged, so the Parse logout that already happened
                    // is not reported as a failure.
                    Apphud.logout()
                    Timber.tag(TAG).d("Apphud logout completed")
                } catch (e: Exception) {
                    Timber.tag(TAG).w("Apphud logout failed: ${e.message}")
                }

                // Success is returned even when the Apphud logout threw.
                Result.success(Unit)

            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error during logout")
                // Only failures from the Parse step or the logging around it reach this point.
                Result.failure(e)
            }
        }
    }
    
    /**
     * Получает причину выхода из приложения для отображения пользователю
     * 
     * @param integrityResult результат проверки Play Integrity
     * @return строка с описанием причины выхода
     */
    fun getLogoutReasonDescription(integrityResult: IntegrityCheckResult): String {
        return when (integrityResult) {
            is IntegrityCheckResult.Success -> "No logout needed"
            
            is IntegrityCheckResult.PlayNotRecognized -> {
                // PLAY_RECOGNIZED falls through to the generic error text, even though
                // shouldShowLogoutDialog returns false for it.
                when (integrityResult.verdict) {
                    IntegrityVerdict.NOT_PLAY_RECOGNIZED -> "Приложение не распознано Google Play"
                    IntegrityVerdict.UNRECOGNIZED_VERSION -> "Версия приложения не распознана"
                    IntegrityVerdict.UNVERIFIED -> "Приложение не верифицировано"
                    IntegrityVerdict.UNEVALUATED -> "Проверка integrity не завершена"
                    IntegrityVerdict.UNKNOWN -> "Неизвестный статус проверки"
                    else -> "Ошибка проверки integrity"
                }
            }
            
            is IntegrityCheckResult.TokenGenerationFailed -> "Критическая ошибка генерации токена"
            is IntegrityCheckResult.BackendError -> "Ошибка сервера проверки"
            is IntegrityCheckResult.NetworkError -> "Сетевая ошибка"
        }
    }
}
