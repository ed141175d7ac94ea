/*
 * Registers AtlasSubsectionsViewModel with Hilt's view model lookup in two parts: a map binding
 * under a class-name string key, and a set entry holding that same string.
 */
package ru.ixtefen.ui.atlas.subsection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AtlasSubsectionsViewModel_HiltModules {
  private AtlasSubsectionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule returns exactly; otherwise the key in the set has
     * no map entry and the view model cannot be found.
     */
    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.atlas.subsection.AtlasSubsectionsViewModel")
    public abstract ViewModel binds(AtlasSubsectionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.ixtefen.ui.atlas.subsection.AtlasSubsectionsViewModel";
    }
  }
}
