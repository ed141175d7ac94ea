package ru.ixtefen.ui.unity.bottomsheet

import com.google.gson.annotations.SerializedName

/**
 * Selection data from Unity
 */
data class UnitySelectionData(
    @SerializedName("selectedItemId")
    val itemId: String,
    
    @SerializedName("selectedCategoryIndex")
    val categoryIndex: Int
)
