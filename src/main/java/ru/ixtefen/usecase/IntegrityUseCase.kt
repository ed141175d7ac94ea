package ru.ixtefen.usecase

import android.content.Context
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.parse.ParseUser
import java.io.IOException
import java.security.SecureRandom
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import ru.ixtefen.api.IntegrityApi
import ru.ixtefen.domain.IntegrityCheckResult
import ru.ixtefen.network.IntegrityVerdict
import ru.ixtefen.network.TokenPayloadExternal
import timber.log.Timber

/**
 * Checks the device with Play Integrity: the token is verified by the integrity backend, whose
 * decoded payload gives the verdict.
 */
class IntegrityUseCase @Inject constructor(
    private val integrityApi: IntegrityApi
) {

    /**
     * A failure to get a token gives TokenGenerationFailed; the backend's answer gives the other
     * outcomes. A failed Result carries only unexpected errors.
     */
    suspend fun verifyDeviceIntegrity(context: Context): Result<IntegrityCheckResult> = resultOf {
        val nonce = generateNonce()
        val token = try {
            IntegrityManagerFactory.create(context.applicationContext)
                .requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(nonce).build())
                .await()
                .token()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e, "Failed to get an integrity token")
            return@resultOf IntegrityCheckResult.TokenGenerationFailed(e.message ?: e.javaClass.simpleName)
        }
        verify(JSONObject().put("integrityToken", token).put("nonce", nonce))
    }

    /**
     * Asks the backend, without a token, whether the current user may go on by their
     * subscription; Success means they may.
     */
    suspend fun verifySubscriptionFallback(): Result<IntegrityCheckResult> = resultOf {
        verify(JSONObject().put("subscriptionFallback", true).put("userId", ParseUser.getCurrentUser()?.objectId))
    }

    private suspend fun verify(request: JSONObject): IntegrityCheckResult {
        val response = try {
            integrityApi.verifyIntegrityToken(API_KEY, CONTENT_TYPE, request.toString().toRequestBody(CONTENT_TYPE.toMediaType()))
        } catch (e: IOException) {
            Timber.e(e, "Integrity backend is not reachable")
            return IntegrityCheckResult.NetworkError(e.message ?: e.javaClass.simpleName)
        }
        val body = response.body()
        if (!response.isSuccessful || body == null || body.success == false) {
            val error = body?.error ?: response.errorBody()?.string() ?: response.message()
            return IntegrityCheckResult.BackendError(response.code(), error)
        }
        val verdict = verdictOf(body.tokenPayloadExternal)
        return if (verdict == IntegrityVerdict.PLAY_RECOGNIZED) {
            IntegrityCheckResult.Success
        } else {
            IntegrityCheckResult.PlayNotRecognized(verdict, body.message ?: body.error ?: "")
        }
    }

    /**
     * A recognized app passes only on a device that meets device integrity.
     */
    private fun verdictOf(payload: TokenPayloadExternal?): IntegrityVerdict {
        val appVerdict = payload?.appIntegrity?.appRecognitionVerdict ?: return IntegrityVerdict.UNKNOWN
        val meetsDeviceIntegrity =
            payload.deviceIntegrity?.deviceRecognitionVerdict?.contains("MEETS_DEVICE_INTEGRITY") == true
        return when (appVerdict) {
            "PLAY_RECOGNIZED" -> if (meetsDeviceIntegrity) IntegrityVerdict.PLAY_RECOGNIZED else IntegrityVerdict.UNVERIFIED
            "UNRECOGNIZED_VERSION" -> IntegrityVerdict.UNRECOGNIZED_VERSION
            "UNEVALUATED" -> IntegrityVerdict.UNEVALUATED
            else -> IntegrityVerdict.NOT_PLAY_RECOGNIZED
        }
    }

    private fun generateNonce(): String {
        val bytes = ByteArray(24).also { SecureRandom().nextBytes(it) }
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /**
     * Like runCatching, but cancellation keeps propagating.
     */
    private inline fun resultOf(block: () -> IntegrityCheckResult): Result<IntegrityCheckResult> = try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    companion object {
        private const val CONTENT_TYPE = "application/json"
        /**
         * The integrity backend's key is not part of this source.
         */
        private const val API_KEY = "Api-Key YOUR_API_KEY"
    }
}
