/*
 * Declares a suspending lookup of one Vimeo video by its ID and a token.
 */
package ru.ixtefen.utils.vimeo

import ru.ixtefen.domain.VimeoVideoDTO

interface VimeoVideoRepository {

    suspend fun getVimeoVideoById(videoId: String, token: String): VimeoVideoDTO
}
