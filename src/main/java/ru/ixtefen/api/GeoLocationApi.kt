/*
 * Retrofit call that fetches geo data from the base URL itself, sending the key as the
 * Authorization header.
 */
package ru.ixtefen.api

import retrofit2.http.GET
import retrofit2.http.Header

import ru.ixtefen.domain.GeoDataResponse

interface GeoLocationApi {
    @GET(".")
    suspend fun getGeoData(
        @Header("Authorization") apiKey: String
    ): GeoDataResponse
}
