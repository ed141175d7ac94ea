/*
 * Holds what the language picker shows: the offered languages, the highlighted language and a
 * loading flag.
 */
package ru.ixtefen.ui.languages

import ru.ixtefen.domain.Language
import ru.ixtefen.ui.languages.model.LanguageDTO

data class LanguageSelectViewState(
  val languagesList: List<LanguageDTO>,
  val currentLanguage: Language?,
  val isLoading: Boolean = false
) {
  companion object {
    val initialState = LanguageSelectViewState(listOf(), null, false)
  }
}
