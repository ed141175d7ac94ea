/*
 * Gson fills videoUrl from the JSON field player_embed_url during deserialization.
 */
package ru.ixtefen.domain

import com.google.gson.annotations.SerializedName

data class VimeoVideoDTO (
    @SerializedName("player_embed_url") val videoUrl: String
)
