/*
 * Loads every anatomy system record, oldest first and capped at a fixed limit, through a lookup
 * that takes the content version provider, then turns each record into a domain model on the
 * injected dispatcher. Calls are serialized by a lock. A failure in either the query or the
 * mapping is logged and rethrown as the mapped failure.
 */
package ru.ixtefen.usecase.anatomySystem

import com.parse.ParseObject
import com.parse.ParseQuery
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.ixtefen.core.ParseExceptionToFailureMapper
import ru.ixtefen.domain.AnatomySystem
import ru.ixtefen.domain.contentVersion.ContentVersionProvider
import ru.ixtefen.network.AnatomySystemDtoMapper
import ru.ixtefen.utils.ParseConstants
import ru.ixtefen.utils.findLocallyOrRemotely
import timber.log.Timber

class GetAnatomySystemsUseCase @Inject constructor(
    private val dtoMapper: AnatomySystemDtoMapper,
    private val failureMapper: ParseExceptionToFailureMapper,
    private val contentVersionProvider: ContentVersionProvider,
    private val dispatcher: CoroutineDispatcher
) {
    companion object {
        /**
         * Held in the companion, so one lock is shared by every instance of this use case, not one
         * per injected object.
         */
        private val mutex = Mutex()
    }

    suspend fun getSystems(): List<AnatomySystem> {
        return mutex.withLock {
            withContext(dispatcher) {
                val systemDtos = try {
                    val query: ParseQuery<ParseObject> = ParseQuery.getQuery("AnatomySystem")
                    query.addAscendingOrder("createdAt")
                    query.setLimit(ParseConstants.MAX_OBJECTS_TO_RETURN)
                    query.findLocallyOrRemotely(contentVersionProvider)
                } catch (t: Throwable) {
                    Timber.e(t, "Failed to get the anatomy systems")
                    throw failureMapper.map(t)
                }

                return@withContext try {
                    // Records the mapper returns null for are dropped, so the list can be shorter
                    // than the query result.
                    systemDtos.mapNotNull { systemDto ->
                        dtoMapper.map(systemDto)
                    }
                } catch (t: Throwable) {
                    Timber.e(t, "Failed to get the anatomy systems")
                    throw failureMapper.map(t)
                }
            }
        }
    }
}
