package ru.ixtefen.ui.atlas.section;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the key under which AtlasSectionsViewModel sits in the component's view model map; the activity
 * component gathers these keys into the set Hilt's view model factory checks.
 */
public final class AtlasSectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AtlasSectionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AtlasSectionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AtlasSectionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AtlasSectionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
