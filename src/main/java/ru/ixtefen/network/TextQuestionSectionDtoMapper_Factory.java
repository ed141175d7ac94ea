/*
 * Creates a TextQuestionSectionDtoMapper for each get() call, resolving its CommonParseDtoMapper
 * dependency from the provider given to the constructor or to create().
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextQuestionSectionDtoMapper_Factory implements Factory<TextQuestionSectionDtoMapper> {
  private final Provider<CommonParseDtoMapper> commonMapperProvider;

  public TextQuestionSectionDtoMapper_Factory(Provider<CommonParseDtoMapper> commonMapperProvider) {
    this.commonMapperProvider = commonMapperProvider;
  }

  @Override
  public TextQuestionSectionDtoMapper get() {
    return newInstance(commonMapperProvider.get());
  }

  public static TextQuestionSectionDtoMapper_Factory create(
      Provider<CommonParseDtoMapper> commonMapperProvider) {
    return new TextQuestionSectionDtoMapper_Factory(commonMapperProvider);
  }

  /**
   * Allows a TextQuestionSectionDtoMapper to be built from a CommonParseDtoMapper that is already
   * at hand, bypassing the provider.
   */
  public static TextQuestionSectionDtoMapper newInstance(CommonParseDtoMapper commonMapper) {
    return new TextQuestionSectionDtoMapper(commonMapper);
  }
}
