/*
 * Fulfils the video lookup by delegating each call to the injected VimeoVideoApi.
 */
package ru.ixtefen.utils.vimeo

import ru.ixtefen.api.VimeoVideoApi
import ru.ixtefen.domain.VimeoVideoDTO

class VimeoVideoRepositoryImpl(
    private val vimeoVideoApi: VimeoVideoApi
) : VimeoVideoRepository {

    override suspend fun getVimeoVideoById(
        videoId: String,
        token: String
    ): VimeoVideoDTO {
        // Returns the API's DTO unmapped, and any exception it throws propagates uncaught.
        return vimeoVideoApi.getVideoById(videoId, token)
    }


}
