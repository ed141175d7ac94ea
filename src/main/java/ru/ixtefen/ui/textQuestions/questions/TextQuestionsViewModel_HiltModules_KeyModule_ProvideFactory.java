package ru.ixtefen.ui.textQuestions.questions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the key under which TextQuestionsViewModel sits in the component's view model map; the activity
 * component gathers these keys into the set Hilt's view model factory checks.
 */
public final class TextQuestionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TextQuestionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TextQuestionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TextQuestionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextQuestionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
