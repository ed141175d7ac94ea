// Local stand-in for the payment SDK's checkout parameter type (not the real SDK, whose sources the
// tree lacks): the payment methods the app offers.
package ru.evtatia.sdk.kassa.payments.checkoutParameters

enum class PaymentMethodType {
    BANK_CARD,
}
