package ru.ixtefen.domain

import ru.ixtefen.network.IntegrityVerdict

/**
 * Результат проверки целостности устройства
 */
sealed class IntegrityCheckResult {
    /** Устройство прошло проверку */
    object Success : IntegrityCheckResult()

    /** Не удалось сгенерировать токен */
    data class TokenGenerationFailed(val error: String) : IntegrityCheckResult()

    /** Токен не распознан Google Play */
    data class PlayNotRecognized(val verdict: IntegrityVerdict, val message: String) :
        IntegrityCheckResult()

    /** Ошибка бэкенда */
    data class BackendError(val httpCode: Int, val error: String) : IntegrityCheckResult()

    /** Ошибка сети */
    data class NetworkError(val error: String) : IntegrityCheckResult()
}
