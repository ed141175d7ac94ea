/*
 * Gson model for the licensing verdict; null when the JSON omits it.
 */
package ru.ixtefen.network

import com.google.gson.annotations.SerializedName

data class AccountDetails(
  @SerializedName("appLicensingVerdict")
  val appLicensingVerdict: String?
)
