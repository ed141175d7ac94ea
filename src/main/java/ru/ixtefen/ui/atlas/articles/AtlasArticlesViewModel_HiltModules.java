/*
 * Registers AtlasArticlesViewModel with Hilt. BindsModule adds the view model to a map of
 * ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of string keys.
 */
package ru.ixtefen.ui.atlas.articles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AtlasArticlesViewModel_HiltModules {
  private AtlasArticlesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.atlas.articles.AtlasArticlesViewModel")
    public abstract ViewModel binds(AtlasArticlesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on the BindsModule binding exactly, or the key set and the
      // binding map disagree.
      return "ru.ixtefen.ui.atlas.articles.AtlasArticlesViewModel";
    }
  }
}
