/*
 * Registers ProfileViewModel for Hilt lookup. BindsModule adds it to a map of ViewModel keyed by a
 * string, and KeyModule adds the same string to a set.
 */
package ru.ixtefen.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal BindsModule's @StringKey exactly, or the set key and the map entry refer to
      // different entries.
      return "ru.ixtefen.ui.profile.ProfileViewModel";
    }
  }
}
