/*
 * Carries an IP, country, route and API URL as non-null strings.
 */
package ru.ixtefen.domain

data class GeoDataResponse(
    val ip: String, val country: String, val route: String, val apiUrl: String
)
