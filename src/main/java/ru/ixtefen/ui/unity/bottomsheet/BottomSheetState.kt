/*
 * Lists three bottom sheet states: SMALL, MEDIUM and EXPANDED.
 */
package ru.ixtefen.ui.unity.bottomsheet

/**
 * Состояния BottomSheet
 */
enum class BottomSheetState {
    SMALL,
    MEDIUM,
    EXPANDED
}
