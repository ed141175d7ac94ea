/*
 * Bundles categories, structures, a selected index and view-level order for Gson mapping.
 */
package ru.ixtefen.ui.unity.bottomsheet

import com.google.gson.annotations.SerializedName

/**
 * JSON keys match property names exactly.
 */
data class NativeBottomSheetData (
	@SerializedName("categories") val categories: List<Category>,
	@SerializedName("structures") val structures: List<Structure>,
	@SerializedName("selectedCategoryIndex") val selectedCategoryIndex: Int,
	@SerializedName("viewLevelOrder") val viewLevelOrder: List<String>
)
