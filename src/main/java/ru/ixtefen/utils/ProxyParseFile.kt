/*
 * Loads a Parse file's bytes as a Result, choosing the route by the country in the stored geo
 * response. When that country, lowercased, is "ru", the bytes come from an OkHttp GET on the URL
 * passed through ParseFileUrlProcessor. Otherwise the ParseFile's own blocking data getter is
 * used. Both routes run on the IO dispatcher and return exceptions as failures rather than
 * throwing them.
 */
package ru.ixtefen.utils

import com.parse.ParseFile
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

class ProxyParseFile(private val original: ParseFile) {
    
    /**
     * Recomputed on every read from the wrapped file's URL, so it reflects whatever processBaseURL
     * returns at that moment.
     */
    val url: String?
        get() = ParseFileUrlProcessor.processBaseURL(original.url)
    
    suspend fun getDataInBackground(): Result<ByteArray> =
        withContext(Dispatchers.IO) {
            // A missing geo response or country gives null, which is not "ru", so the SDK route is
            // taken; "RU" still matches after lowercasing.
            val country = GeoDataStorage.geoDataResponse?.country?.lowercase()
            
            return@withContext if (country == "ru") {
                // Loading via direct HTTP request
                loadDataDirectly()
            } else {
                // We use the standard Parse SDK
                loadDataViaParseSDK()
            }
        }
    
    private suspend fun loadDataDirectly(): Result<ByteArray> {
        return withContext(Dispatchers.IO) {
            val urlToLoad = url
            if (!urlToLoad.isNullOrEmpty()) {
                try {
                    // A new client with 30-second connect and read timeouts is built on every
                    // call.
                    val client = OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build()
                    
                    val request = Request.Builder()
                        .url(urlToLoad)
                        .build()
                    
                    // use closes the response on every branch, including when bytes() throws; that
                    // exception is caught below.
                    client.newCall(request).execute().use { response ->
                        if (response.isSuccessful) {
                            val data = response.body?.bytes()
                            if (data != null) {
                                Timber.d("ProxyParseFile: Successfully loaded ${data.size} bytes from $urlToLoad")
                                Result.success(data)
                            } else {
                                Timber.w("ProxyParseFile: Empty response body from $urlToLoad")
                                Result.failure(IOException("Empty response body"))
                            }
                        } else {
                            Timber.w("ProxyParseFile: HTTP error ${response.code} from $urlToLoad")
                            // Non-2xx codes, such as 404, become an IOException carrying the code.
                            Result.failure(IOException("HTTP error: ${response.code}"))
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e, "ProxyParseFile: Error loading data from $urlToLoad")
                    Result.failure(e)
                }
            } else {
                // A null or empty URL fails without any network call.
                Timber.w("ProxyParseFile: Invalid URL for direct loading")
                Result.failure(IOException("Invalid URL"))
            }
        }
    }
    
    private suspend fun loadDataViaParseSDK(): Result<ByteArray> {
        return withContext(Dispatchers.IO) {
            try {
                // Any exception from the getter becomes a failure.
                val data = original.data
                Timber.d("ProxyParseFile: Successfully loaded ${data.size} bytes via Parse SDK")
                Result.success(data)
            } catch (e: Exception) {
                Timber.e(e, "ProxyParseFile: Error loading data via Parse SDK")
                Result.failure(e)
            }
        }
    }
}
