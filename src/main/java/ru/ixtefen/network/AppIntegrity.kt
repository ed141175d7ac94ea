/*
 * Gson model of app integrity fields; each one is null when the JSON omits it.
 */
package ru.ixtefen.network

import com.google.gson.annotations.SerializedName

data class AppIntegrity(
  @SerializedName("appRecognitionVerdict")
  val appRecognitionVerdict: String?,
  @SerializedName("packageName")
  val packageName: String?,
  @SerializedName("certificateSha256Digest")
  val certificateSha256Digest: List<String>?
)
