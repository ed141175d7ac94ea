/*
 * Builds a SystemSectionDtoMapper around a CommonParseDtoMapper taken from the stored provider.
 * get() resolves the provider anew each time, so successive mappers may or may not share a parser
 * depending on that provider.
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemSectionDtoMapper_Factory implements Factory<SystemSectionDtoMapper> {
  private final Provider<CommonParseDtoMapper> commonMapperProvider;

  public SystemSectionDtoMapper_Factory(Provider<CommonParseDtoMapper> commonMapperProvider) {
    this.commonMapperProvider = commonMapperProvider;
  }

  @Override
  public SystemSectionDtoMapper get() {
    return newInstance(commonMapperProvider.get());
  }

  public static SystemSectionDtoMapper_Factory create(
      Provider<CommonParseDtoMapper> commonMapperProvider) {
    return new SystemSectionDtoMapper_Factory(commonMapperProvider);
  }

  /**
   * Constructs the mapper straight from a CommonParseDtoMapper the caller already holds.
   */
  public static SystemSectionDtoMapper newInstance(CommonParseDtoMapper commonMapper) {
    return new SystemSectionDtoMapper(commonMapper);
  }
}
