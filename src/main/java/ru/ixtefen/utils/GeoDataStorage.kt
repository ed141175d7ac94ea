package ru.ixtefen.utils

import ru.ixtefen.domain.GeoDataResponse

/**
 * Simple storage object holding the geo-location data response
 */
object GeoDataStorage {
    /**
     * Stays null until set, and URL rewriting is skipped while null.
     */
    var geoDataResponse: GeoDataResponse? = null
}
