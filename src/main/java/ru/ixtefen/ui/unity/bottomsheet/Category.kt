/*
 * Pairs a localized name with a view level, read via Gson.
 */
package ru.ixtefen.ui.unity.bottomsheet

import com.google.gson.annotations.SerializedName

data class Category(
	@SerializedName("localizedName") val localizedName: String,
	@SerializedName("viewLevel") val viewLevel: String
)
