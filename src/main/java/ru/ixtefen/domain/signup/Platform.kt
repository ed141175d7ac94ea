/*
 * Lists the two client platforms, each mapped to a lowercase string value.
 */
package ru.ixtefen.domain.signup

enum class Platform(val value: String) {
    ANDROID("android"),
    IOS("ios");

    companion object
}
