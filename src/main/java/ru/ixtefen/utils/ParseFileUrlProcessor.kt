package ru.ixtefen.utils

import java.net.URL

import timber.log.Timber

/**
 * Utility class for processing Parse file URLs based on geo-location
 */
object ParseFileUrlProcessor {

    private const val PARSE_FILES_HOST = "parsefiles.back4app.com"
    private const val FILES_PATH_PREFIX = "/files"

    /**
     * Processes Parse file URLs to rewrite them to use the correct server based on geo-location
     *
     * @param url The original URL from Parse file
     * @return Processed URL with correct server hostname or original URL if processing is not needed
     */
    fun processBaseURL(url: String?): String? {
        // Null and empty input are returned unchanged.
        if (url.isNullOrEmpty()) return url

        val geoData = GeoDataStorage.geoDataResponse
        // Only a stored country of "ru", in any case, triggers rewriting.
        if (geoData == null || geoData.country.lowercase() != "ru") {
            return url
        }

        return try {
            val uri = URL(url)

            // Check if this is a back4app URL we need to process
            if (uri.protocol != "https" || uri.host != PARSE_FILES_HOST) {
                return url
            }

            // Parse the base URL from the geo response
            val newBaseUrl = URL(geoData.apiUrl)

            // Extract components to build the new URL
            val path = FILES_PATH_PREFIX + uri.path
            // Query and fragment carry over unchanged; apiUrl's path is dropped.
            val query = if (uri.query != null) "?${uri.query}" else ""
            val fragment = if (uri.ref != null) "#${uri.ref}" else ""

            // Build the new URL using the components from new base URL
            val scheme = newBaseUrl.protocol
            val host = newBaseUrl.host
            // The port is written only when explicit and non-default, e.g. :8443 but not :443 for
            // https.
            val port = if (newBaseUrl.port != -1 && newBaseUrl.port != newBaseUrl.defaultPort) {
                ":${newBaseUrl.port}"
            } else ""

            val newUrl = "$scheme://$host$port$path$query$fragment"

            Timber.d("ParseFileUrlProcessor: Processed URL from $url to $newUrl")
            newUrl
        } catch (e: Exception) {
            // Any malformed input or apiUrl falls back to the original URL.
            Timber.e(e, "ParseFileUrlProcessor: Error processing URL: $url")
            url
        }
    }
}
