package ru.ixtefen.ui.videos.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the key under which VideoLessonViewModel sits in the component's view model map; the activity
 * component gathers these keys into the set Hilt's view model factory checks.
 */
public final class VideoLessonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoLessonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoLessonViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoLessonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoLessonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
