/*
 * Registers TestConfigViewModel with Dagger in two ways. BindsModule puts the view model into a
 * multibound map of ViewModel, keyed by its fully qualified class name. KeyModule adds that same
 * name to a multibound set of strings. The two string literals must stay identical, so moving or
 * renaming the class means updating both.
 */
package ru.ixtefen.ui.testConfig;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestConfigViewModel_HiltModules {
  /**
   * Only holds the nested modules; the private constructor prevents instantiation.
   */
  private TestConfigViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.testConfig.TestConfigViewModel")
    public abstract ViewModel binds(TestConfigViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.ixtefen.ui.testConfig.TestConfigViewModel";
    }
  }
}
