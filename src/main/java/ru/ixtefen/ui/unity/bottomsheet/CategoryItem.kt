package ru.ixtefen.ui.unity.bottomsheet

/**
 * Модель данных для элемента категории
 */
data class CategoryItem(
    val index: Int,
    val name: String,
    val isSelected: Boolean
)
