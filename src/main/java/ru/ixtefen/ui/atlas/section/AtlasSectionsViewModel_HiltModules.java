/*
 * Registers AtlasSectionsViewModel with Hilt's view model lookup in two parts: a map entry from a
 * class-name key to the instance, and a set entry holding that same key.
 */
package ru.ixtefen.ui.atlas.section;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AtlasSectionsViewModel_HiltModules {
  private AtlasSectionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must be character-for-character equal to the string KeyModule returns, or the
     * key in the set finds no matching map binding.
     */
    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.atlas.section.AtlasSectionsViewModel")
    public abstract ViewModel binds(AtlasSectionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.ixtefen.ui.atlas.section.AtlasSectionsViewModel";
    }
  }
}
