/*
 * Retrofit call that fetches one video; the id is put into the path and the token is sent as
 * Authorization.
 */
package ru.ixtefen.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

import ru.ixtefen.domain.VimeoVideoDTO

interface VimeoVideoApi {
    @GET("videos/{video_id}")
    suspend fun getVideoById(
        @Path("video_id") videoId: String,
        @Header("Authorization") token: String
    ): VimeoVideoDTO
}
