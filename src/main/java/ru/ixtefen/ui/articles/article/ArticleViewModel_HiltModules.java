/*
 * Registers ArticleViewModel with the view-model multibindings. KeyModule adds the view model's
 * class name to a set of strings, and BindsModule maps that same name to the view model in a map
 * of ViewModel bindings.
 */
package ru.ixtefen.ui.articles.article;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticleViewModel_HiltModules {
  private ArticleViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.ixtefen.ui.articles.article.ArticleViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string KeyModule provides, or the key set and the map would
     * disagree.
     */
    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.articles.article.ArticleViewModel")
    public abstract ViewModel binds(ArticleViewModel vm);
  }
}
