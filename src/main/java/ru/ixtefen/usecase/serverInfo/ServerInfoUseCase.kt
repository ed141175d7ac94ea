/*
 * Asks the backend's getServerInfo cloud function whether the default location applies, on the
 * injected dispatcher. A null result becomes false, and any failure is logged and rethrown as a
 * mapped domain failure.
 */
package ru.ixtefen.usecase.serverInfo

import com.parse.coroutines.callCloudFunction
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.ixtefen.core.ParseExceptionToFailureMapper
import timber.log.Timber

class ServerInfoUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val failureMapper: ParseExceptionToFailureMapper
) {

    suspend fun isDefaultLocation(): Boolean {
        return mutex.withLock {
            withContext(dispatcher) {
                try {
                    callCloudFunction<Boolean?>(
                        "getServerInfo",
                        emptyMap<String, Any>()
                    ) ?: false
                } catch (ex: Throwable) {
                    Timber.e("Failed to get server info")
                    throw failureMapper.map(ex)
                }
            }
        }
    }

    companion object {
        /**
         * The lock lives in the companion, so every instance shares it and concurrent calls run
         * one at a time.
         */
        private val mutex = Mutex()
    }
}
