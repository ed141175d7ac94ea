/*
 * Immutable snapshot of the profile screen: user, payment info, language, and the loading and
 * billing-issue flags that drive the UI.
 */
package ru.ixtefen.ui.profile

import ru.ixtefen.domain.Language
import ru.ixtefen.domain.User
import ru.ixtefen.domain.createPayment.UserPaymentInfoDto

data class ProfileViewState(
    val user: User?,
    val userPaymentInfo: UserPaymentInfoDto?,
    val userLanguage: Language,
    val isLoading: Boolean,
    val hasBillingIssue: Boolean
) {
    companion object {
        /**
         * Shown before any data arrives: nothing loaded yet, English as the default language,
         * loading on, no billing issue.
         */
        val initialState = ProfileViewState(
            user = null,
            userPaymentInfo = null,
            userLanguage = Language.ENGLISH,
            isLoading = true,
            hasBillingIssue = false
        )
    }
}
