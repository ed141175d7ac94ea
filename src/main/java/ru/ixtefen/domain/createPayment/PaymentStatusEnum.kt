/*
 * Enumerates payment statuses, each tied to its lowercase wire string.
 */
package ru.ixtefen.domain.createPayment

enum class PaymentStatusEnum(val value: String) {
    STATUS_PENDING("pending"),
    STATUS_SUCCESS("succeeded"),
    STATUS_CANCELLED("canceled"),
    STATUS_UNKNOWN("unknown");

    companion object {
        fun fromString(value: String?): PaymentStatusEnum {
            // Null or unmatched strings, such as "failed", yield STATUS_UNKNOWN.
            return entries.firstOrNull { it.value == value } ?: STATUS_UNKNOWN
        }
    }
}
