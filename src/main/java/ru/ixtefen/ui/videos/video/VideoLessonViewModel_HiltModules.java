/*
 * Registers VideoLessonViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class's fully qualified name to a string set. BindsModule maps that same
 * string to the view model in a ViewModel map. The two strings must match exactly for the lookup
 * to resolve this view model.
 */
package ru.ixtefen.ui.videos.video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoLessonViewModel_HiltModules {
  private VideoLessonViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ru.ixtefen.ui.videos.video.VideoLessonViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ru.ixtefen.ui.videos.video.VideoLessonViewModel")
    public abstract ViewModel binds(VideoLessonViewModel vm);
  }
}
