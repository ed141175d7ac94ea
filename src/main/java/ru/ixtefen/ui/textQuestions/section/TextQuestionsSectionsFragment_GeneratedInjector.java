/*
 * Declares the single method that injects dependencies into a TextQuestionsSectionsFragment
 * instance.
 */
package ru.ixtefen.ui.textQuestions.section;

public interface TextQuestionsSectionsFragment_GeneratedInjector {
  void injectTextQuestionsSectionsFragment(TextQuestionsSectionsFragment textQuestionsSectionsFragment);
}
