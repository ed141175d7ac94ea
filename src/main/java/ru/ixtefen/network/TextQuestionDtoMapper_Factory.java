/*
 * Returns a new TextQuestionDtoMapper on every get() call, supplying it the CommonParseDtoMapper
 * that the stored provider yields at that moment.
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextQuestionDtoMapper_Factory implements Factory<TextQuestionDtoMapper> {
  private final Provider<CommonParseDtoMapper> commonMapperProvider;

  public TextQuestionDtoMapper_Factory(Provider<CommonParseDtoMapper> commonMapperProvider) {
    this.commonMapperProvider = commonMapperProvider;
  }

  @Override
  public TextQuestionDtoMapper get() {
    return newInstance(commonMapperProvider.get());
  }

  public static TextQuestionDtoMapper_Factory create(
      Provider<CommonParseDtoMapper> commonMapperProvider) {
    return new TextQuestionDtoMapper_Factory(commonMapperProvider);
  }

  /**
   * Builds the mapper directly from a CommonParseDtoMapper the caller supplies, with no provider
   * involved.
   */
  public static TextQuestionDtoMapper newInstance(CommonParseDtoMapper commonMapper) {
    return new TextQuestionDtoMapper(commonMapper);
  }
}
