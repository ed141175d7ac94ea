/*
 * Retrofit call that posts an integrity token request to the base URL; the caller builds the body
 * and supplies its content type and the Authorization value.
 */
package ru.ixtefen.api

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ru.ixtefen.network.IntegrityResponse

interface IntegrityApi {
    /**
     * Because the result is wrapped in Response, non-2xx statuses come back for the caller to
     * inspect rather than being thrown.
     */
    @POST(".")
    suspend fun verifyIntegrityToken(
        @Header("Authorization") apiKey: String,
        @Header("Content-Type") contentType: String,
        @Body request: RequestBody
    ): Response<IntegrityResponse>
}
