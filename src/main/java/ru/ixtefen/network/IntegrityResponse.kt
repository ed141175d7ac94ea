/*
 * Gson model of an integrity check reply: the token payload, success flag, message and error, each
 * null when the JSON lacks it.
 */
package ru.ixtefen.network

import com.google.gson.annotations.SerializedName

data class IntegrityResponse(
    @SerializedName("tokenPayloadExternal") val tokenPayloadExternal: TokenPayloadExternal?,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("error") val error: String? = null
)
