/*
 * Describes one plan for display: whether it is selected, which period flags apply, preformatted
 * price and discount strings, and an optional Apphud product behind it.
 */
package ru.ixtefen.ui.subscription

import com.apphud.sdk.domain.ApphudProduct

data class Plan(
    val id: String,
    val isSelected: Boolean,

    val isForeverPlan: Boolean,
    val isWeeklyPlan: Boolean,
    val isMonthlyPlan: Boolean,
    val isAnnualPlan: Boolean,

    val termPrice: String,
    val monthPrice: String,
    val currencySymbol: String = "",
    val discount: String,

    val appHudProduct: ApphudProduct? = null
)
