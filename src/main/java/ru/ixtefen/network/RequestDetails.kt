/*
 * Gson model of the request details: package name, a timestamp kept as a string, and a nonce, all
 * nullable.
 */
package ru.ixtefen.network

import com.google.gson.annotations.SerializedName

data class RequestDetails(
    @SerializedName("requestPackageName") val requestPackageName: String?,
    @SerializedName("timestampMillis") val timestampMillis: String?,
    @SerializedName("nonce") val nonce: String?
)
