/*
 * Holds the email, password and user name given for email sign-up.
 */
package ru.ixtefen.domain.signup

data class EmailSignupInfo(
    val email: String,
    val password: String,
    val userName: String
)
