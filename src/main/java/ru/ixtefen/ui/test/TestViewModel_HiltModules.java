/*
 * Registers TestViewModel for Hilt's view-model lookup. One module binds it into a ViewModel map
 * keyed by its class name, and the other adds that same name to a key set.
 */
package ru.ixtefen.ui.test;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestViewModel_HiltModules {
  private TestViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.test.TestViewModel")
    public abstract ViewModel binds(TestViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.ixtefen.ui.test.TestViewModel";
    }
  }
}
