/*
 * Registers TextQuestionsSectionsViewModel with Hilt through two Dagger modules: one binds the
 * instance into a string-keyed ViewModel map, and the other adds the same key to a string set.
 */
package ru.ixtefen.ui.textQuestions.section;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TextQuestionsSectionsViewModel_HiltModules {
  private TextQuestionsSectionsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.textQuestions.section.TextQuestionsSectionsViewModel")
    public abstract ViewModel binds(TextQuestionsSectionsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.ixtefen.ui.textQuestions.section.TextQuestionsSectionsViewModel";
    }
  }
}
