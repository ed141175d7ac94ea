/*
 * Registers SelectSystemViewModel for Hilt lookup. BindsModule maps it under a string key in a
 * ViewModel map, and KeyModule adds that same string to a set of keys.
 */
package ru.ixtefen.ui.selectSystem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectSystemViewModel_HiltModules {
  private SelectSystemViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Contains only abstract bindings, so no instance is ever needed.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.selectSystem.SelectSystemViewModel")
    public abstract ViewModel binds(SelectSystemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal BindsModule's @StringKey exactly, or the set and the map would name different
      // entries.
      return "ru.ixtefen.ui.selectSystem.SelectSystemViewModel";
    }
  }
}
