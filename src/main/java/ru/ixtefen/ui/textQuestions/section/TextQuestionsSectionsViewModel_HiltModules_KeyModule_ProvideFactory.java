package ru.ixtefen.ui.textQuestions.section;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the key under which TextQuestionsSectionsViewModel sits in the component's view model map; the activity
 * component gathers these keys into the set Hilt's view model factory checks.
 */
public final class TextQuestionsSectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TextQuestionsSectionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TextQuestionsSectionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TextQuestionsSectionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextQuestionsSectionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
