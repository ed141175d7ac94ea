/*
 * Loads Parse query results through a pin-based local cache. The network is used when forced, when
 * the provider reports a newer version, or when the cache is empty. Network results are pinned
 * under the pin name. A non-empty fetch notifies the provider.
 */
package ru.ixtefen.utils

import com.parse.FindCallback
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import ru.ixtefen.domain.contentVersion.ContentVersionProvider

import timber.log.Timber

suspend fun <T : ParseObject> ParseQuery<T>.findLocallyOrRemotely(
    contentVersionProvider: ContentVersionProvider?,
    customPinName: String? = null,
    forceLoad: Boolean = false,
): List<ParseObject> {
    val query = this
    val className = query.className
    val pinName = customPinName ?: className

    // A null provider counts as no new version, so without forceLoad the cache is tried first.
    val needFetchFromNetwork = forceLoad || contentVersionProvider?.isNewVersionAvailable(pinName) == true

    if (!needFetchFromNetwork) {
        // pull data from local database (pinName is query class-name or custom pin-name)
        val localQuery = ParseQuery(query)
        // localQuery was copied before this switch, so the network fallback below keeps the
        // original constraints without the local-datastore and pin settings.
        query.fromLocalDatastore()
        query.fromPin(pinName)
        Timber.i("PARSE-I/O [R] $pinName: looking in the cache...")

        val localData: List<ParseObject> = runCatching {
            suspendFind(query)
        }.getOrElse { t ->
            Timber.e(t, "PARSE-I/O [R] $pinName: Failed to find data in cache")
            // A cache read error is treated like an empty cache and falls through to the network.
            emptyList()
        }

        if (localData.isNotEmpty()) {
            Timber.i("PARSE-I/O [R] $pinName: fetched from CACHE ${localData.size} objects")
            return localData
        } else {
            Timber.i("PARSE-I/O [R] $pinName: CACHE is empty")
        }

        localQuery.fromNetwork()
        val freshData: List<ParseObject> = runCatching {
            suspendFind(localQuery)
        }.getOrElse { t ->
            Timber.e(t, "PARSE-I/O [R] $pinName: Failed to fetch data from network")
            throw t
        }
        Timber.i("PARSE-I/O [R] $pinName: network request returned ${freshData.size} objects")

        ParseObject.pinAll(pinName, freshData)
        Timber.i("PARSE-I/O [R] $pinName: fetched from NETWORK ${freshData.size} objects")

        if (freshData.isNotEmpty()) {
            contentVersionProvider?.notifyOnlineVersionLoaded(pinName)
        }
        return freshData
    } else {
        // pull data from the server
        query.fromNetwork()
        val upstreamData: List<ParseObject> = suspendFind(query)

        // Old pins are removed first so objects absent from the new result do not stay cached
        // under this pin.
        ParseObject.unpinAll(pinName)
        ParseObject.pinAll(pinName, upstreamData)

        Timber.i("PARSE-I/O [R] $pinName: force fetched from NETWORK ${upstreamData.size} objects")

        if (upstreamData.isNotEmpty()) {
            contentVersionProvider?.notifyOnlineVersionLoaded(pinName)
        }
        return upstreamData
    }
}

private suspend fun <T : ParseObject> suspendFind(query: ParseQuery<T>): List<T> =
    suspendCancellableCoroutine { cont ->
        runCatching {
            // If starting the find throws, the coroutine resumes with that exception instead of
            // waiting forever.
            query.findInBackground(object : FindCallback<T> {
                override fun done(data: List<T>?, error: ParseException?) {
                    // A null list without an error becomes an empty list.
                    if (error != null) cont.resumeWithException(error) else cont.resume(data.orEmpty())
                }
            })
        }.onFailure { e -> cont.resumeWithException(e) }
    }

/**
 * Accepts the key as either a pointer object or a raw map holding objectId; returns null if
 * neither yields a string id.
 */
fun ParseObject.getPointerId(key: String): String? {
    return getParseObject(key)?.objectId
        ?: (getMap<String>(key)?.get("objectId") as? String)
}
