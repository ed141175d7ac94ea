package ru.ixtefen.ui.atlas.subsection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the key under which AtlasSubsectionsViewModel sits in the component's view model map; the activity
 * component gathers these keys into the set Hilt's view model factory checks.
 */
public final class AtlasSubsectionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AtlasSubsectionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AtlasSubsectionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AtlasSubsectionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AtlasSubsectionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
