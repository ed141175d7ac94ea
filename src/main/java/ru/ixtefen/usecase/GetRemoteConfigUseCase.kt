package ru.ixtefen.usecase

import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.ixtefen.domain.RemoteConfig
import ru.ixtefen.network.RemoteConfigDtoMapper
import ru.ixtefen.network.RemoteConfigDtoMapper.Companion.TABLE_REMOTE_CONFIG
import ru.ixtefen.utils.appSettings.AppSettingsRepository
import timber.log.Timber

@Singleton
class GetRemoteConfigUseCase @Inject constructor(
    private val dtoMapper: RemoteConfigDtoMapper,
    private val appSettingsRepository: AppSettingsRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Reads the first RemoteConfig row once and keeps it in AppSettingsRepository for later calls.
     * When the server can't be read, the default config is returned and nothing is kept, so the
     * next call asks again.
     */
    suspend fun getRemoteConfig(): RemoteConfig = withContext(dispatcher) {
        appSettingsRepository.remoteConfig ?: try {
            val obj = ParseQuery.getQuery<ParseObject>(TABLE_REMOTE_CONFIG).find().firstOrNull()
            dtoMapper.map(obj).also { appSettingsRepository.remoteConfig = it }
        } catch (e: ParseException) {
            Timber.e(e, "Failed to get the remote config")
            dtoMapper.map(null)
        }
    }
}
