/*
 * Groups paywall and display flags plus an install limit, with defaults used when a constructor
 * argument is omitted.
 */
package ru.ixtefen.domain

data class RemoteConfig(
    val subscriptionDiscount: String?="40%",
    val isShowAllVideos: Boolean=true,
    val isShowHowToPay:Boolean=false,
    val isShowOtherPaymentMethodAndroid:Boolean=true,
    val isShowOtherPaymentOnlyForSberUsers:Boolean=true,
    val installsLimitForUser: Int? = 2,
    val selectedProductOnPaywallAndroid:String?=null,
)
