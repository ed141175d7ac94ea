package ru.ixtefen.ui.testConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the key under which TestConfigViewModel sits in the component's view model map; the activity
 * component gathers these keys into the set Hilt's view model factory checks.
 */
public final class TestConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TestConfigViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TestConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
