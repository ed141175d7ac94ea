/*
 * Registers VideoLessonsViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class's fully qualified name to a set of strings. BindsModule maps that same
 * string to the view model in a ViewModel map. The string in the set and the map key must stay
 * identical for the lookup to find this view model.
 */
package ru.ixtefen.ui.videos.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoLessonsViewModel_HiltModules {
  private VideoLessonsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.ixtefen.ui.videos.list.VideoLessonsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.videos.list.VideoLessonsViewModel")
    public abstract ViewModel binds(VideoLessonsViewModel vm);
  }
}
