/*
 * One-off signals from the language picker: a row was tapped, or saving the language failed.
 */
package ru.ixtefen.ui.languages

sealed class LanguageSelectViewEvent {
  object LanguageSelected : LanguageSelectViewEvent()
  object UpdateUserLanguageFailure : LanguageSelectViewEvent()
}
