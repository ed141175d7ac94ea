/*
 * Declares one entry point that supplies a LanguageSelectFragment with its dependencies.
 */
package ru.ixtefen.ui.languages;

public interface LanguageSelectFragment_GeneratedInjector {
  void injectLanguageSelectFragment(LanguageSelectFragment languageSelectFragment);
}
