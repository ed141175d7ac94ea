/*
 * Gson model of an integrity token payload, binding each top-level JSON section by SerializedName.
 * Every section is nullable, so a section absent from the JSON is left null.
 */
package ru.ixtefen.network

import com.google.gson.annotations.SerializedName

data class TokenPayloadExternal(
    @SerializedName("requestDetails")
    val requestDetails: RequestDetails?,
    @SerializedName("appIntegrity")
    val appIntegrity: AppIntegrity?,
    @SerializedName("deviceIntegrity")
    val deviceIntegrity: DeviceIntegrity?,
    @SerializedName("accountDetails")
    val accountDetails: AccountDetails?,
)
