/*
 * Defines product identifiers and translates between external subscription names and those
 * identifiers; getRelevantProductId maps names to identifier strings, and fromString turns a
 * string back into a constant.
 */
package ru.ixtefen.domain.createPayment

enum class ProductIdEnum(val value: String) {
    WEEK_SUBSCRIPTION("WeekSubscription"),
    MONTH_SUBSCRIPTION("MonthSubscription"),
    YEAR_SUBSCRIPTION("YearSubscription"),
    YEAR_SUBSCRIPTION_2("YearSubscription2"),
    THREE_MONTHS_SUBSCRIPTION("ThreeMonthsSubscription"),
    SIX_MONTHS_SUBSCRIPTION("SixMonthsSubscription"),
    LIFE_TIME_PURCHASE("LifetimePurchase"),
    LIFE_TIME_PURCHASE_2("LifetimePurchase2"),
    UNKNOWN("");

    companion object {
        /**
         * Returns the identifier string, not the enum; e.g. "12months_subscription2" gives
         * "YearSubscription2", unlisted names give UNKNOWN's value, and no name maps to
         * LIFE_TIME_PURCHASE_2.
         */
        fun getRelevantProductId(value: String): String {
            return when (value) {
                "weekly_subscription" -> WEEK_SUBSCRIPTION.value
                "monthly_subscription" -> MONTH_SUBSCRIPTION.value
                "12months_subscription" -> YEAR_SUBSCRIPTION.value
                "6months_subscription" -> SIX_MONTHS_SUBSCRIPTION.value
                "12months_subscription2" -> YEAR_SUBSCRIPTION_2.value
                "3months_subscription" -> THREE_MONTHS_SUBSCRIPTION.value
                "forever_subscription" -> LIFE_TIME_PURCHASE.value
                else -> UNKNOWN.value
            }
        }
        /**
         * Exact, case-sensitive match on value; null or unmatched input gives UNKNOWN.
         */
        fun fromString(value: String?): ProductIdEnum {
            return entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
