package ru.ixtefen.ui.videos.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Yields the key under which VideoLessonsViewModel sits in the component's view model map; the activity
 * component gathers these keys into the set Hilt's view model factory checks.
 */
public final class VideoLessonsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoLessonsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoLessonsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoLessonsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoLessonsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
