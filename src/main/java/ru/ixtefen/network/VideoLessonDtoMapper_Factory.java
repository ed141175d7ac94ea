/*
 * Produces a VideoLessonDtoMapper for each get() call, wiring in the CommonParseDtoMapper returned
 * by the stored provider at that moment.
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoLessonDtoMapper_Factory implements Factory<VideoLessonDtoMapper> {
  private final Provider<CommonParseDtoMapper> commonMapperProvider;

  public VideoLessonDtoMapper_Factory(Provider<CommonParseDtoMapper> commonMapperProvider) {
    this.commonMapperProvider = commonMapperProvider;
  }

  @Override
  public VideoLessonDtoMapper get() {
    return newInstance(commonMapperProvider.get());
  }

  public static VideoLessonDtoMapper_Factory create(
      Provider<CommonParseDtoMapper> commonMapperProvider) {
    return new VideoLessonDtoMapper_Factory(commonMapperProvider);
  }

  /**
   * Builds the mapper from a CommonParseDtoMapper the caller already has, without going through a
   * provider.
   */
  public static VideoLessonDtoMapper newInstance(CommonParseDtoMapper commonMapper) {
    return new VideoLessonDtoMapper(commonMapper);
  }
}
