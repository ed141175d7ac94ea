/*
 * Lists social networks, each with the lowercase string sent in analytics.
 */
package ru.ixtefen.ui.core

enum class SocialNetwork(val value: String) {
    TELEGRAM("telegram"),
    WHATSAPP("whatsapp"),
    VKONTAKTE("vkontakte"),
    FACEBOOK("facebook"),
    INSTAGRAM("instagram")
}
