/*
 * Gson model for the list of device recognition verdict strings, which is null when absent.
 */
package ru.ixtefen.network

import com.google.gson.annotations.SerializedName

data class DeviceIntegrity(
    @SerializedName("deviceRecognitionVerdict") val deviceRecognitionVerdict: List<String>? = null
)
