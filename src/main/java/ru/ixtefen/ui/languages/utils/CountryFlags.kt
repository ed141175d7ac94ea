package ru.ixtefen.ui.languages.utils

object CountryFlags {
    /**
     * The emoji flag of a two-letter country code ("GB" gives 🇬🇧): each letter becomes its
     * regional indicator symbol.
     */
    fun getCountryFlagByCountryCode(countryCode: String): String =
        countryCode.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}
