/*
 * Names three navigation targets: registration, dashboard and profile.
 */
package ru.ixtefen.ui.languages.model

enum class LanguageSelectionNavigation {
    REGISTRATION,
    DASHBOARD,
    PROFILE
}
