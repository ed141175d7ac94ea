/*
 * Registers SearchViewModel for Hilt lookup. BindsModule puts it into a string-keyed ViewModel
 * map, and KeyModule puts the same string into a key set.
 */
package ru.ixtefen.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match BindsModule's @StringKey character for character, so that the set key and the
      // map entry line up.
      return "ru.ixtefen.ui.search.SearchViewModel";
    }
  }
}
