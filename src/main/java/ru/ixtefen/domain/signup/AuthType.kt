/*
 * Enumerates sign-in methods, each paired with a lowercase string value, plus UNKNOWN.
 */
package ru.ixtefen.domain.signup

enum class AuthType(val value: String) {
    EMAIL("email"),
    GOOGLE("google"),
    APPLE("apple"),
    VK("vkontakte"),
    FB("facebook"),
    UNKNOWN("");

    companion object
}
