/*
 * Row data: the title shown and the value matched against the user's language.
 */
package ru.ixtefen.ui.languages.model

data class LanguageDTO(
    val countryTitle: String,
    val languageValue: String
)
