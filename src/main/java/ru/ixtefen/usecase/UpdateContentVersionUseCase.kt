/*
 * Fetches the ContentVersion record from Parse and hands it to the repository as the online
 * content version. updateContentVersion returns at once, and the work runs in the injected
 * application scope. There, the Parse callback is turned into a suspend call, and the result is
 * stored.
 */
package ru.ixtefen.usecase

import com.parse.FindCallback
import com.parse.ParseObject
import com.parse.ParseQuery
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.ixtefen.domain.contentVersion.ContentVersion
import ru.ixtefen.domain.contentVersion.ContentVersionRepository
import ru.ixtefen.network.ContentVersionDtoMapper
import timber.log.Timber

class UpdateContentVersionUseCase @Inject constructor(
    private val contentVersionRepository: ContentVersionRepository,
    private val dtoMapper: ContentVersionDtoMapper,
    private val appScope: CoroutineScope
) {

    fun updateContentVersion() {
        appScope.launch {
            // Resumes with the mapped first row when the query succeeds with rows. Otherwise it
            // resumes with null for a query error, an empty list, or an exception thrown while
            // starting the query.
            val onServerVersion = suspendCoroutine<ContentVersion?> { checkVersionContinuation ->
                try {
                    val query = ParseQuery.getQuery<ParseObject>("ContentVersion")
                    query.findInBackground(FindCallback { objects, e ->
                        if (e == null) {
                            if (objects!!.isNotEmpty()) {
                                val contentVersion = dtoMapper.map(objects.first())
                                checkVersionContinuation.resume(contentVersion)
                                return@FindCallback
                            }
                        }
                        checkVersionContinuation.resume(null)
                    })
                } catch (e: Throwable) {
                    Timber.Forest.e(e, "Failed to get content versions from the server")
                    checkVersionContinuation.resume(null)
                }
            }

            // Null is passed on as well, so a failed or empty fetch still reaches the repository.
            contentVersionRepository.setOnlineContentVersion(onServerVersion)
        }
    }

}
