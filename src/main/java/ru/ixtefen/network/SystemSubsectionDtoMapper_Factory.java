/*
 * Builds a SystemSubsectionDtoMapper with a CommonParseDtoMapper pulled from the stored provider.
 * Each get() both queries the provider and constructs a new mapper.
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemSubsectionDtoMapper_Factory implements Factory<SystemSubsectionDtoMapper> {
  private final Provider<CommonParseDtoMapper> commonMapperProvider;

  public SystemSubsectionDtoMapper_Factory(Provider<CommonParseDtoMapper> commonMapperProvider) {
    this.commonMapperProvider = commonMapperProvider;
  }

  @Override
  public SystemSubsectionDtoMapper get() {
    return newInstance(commonMapperProvider.get());
  }

  public static SystemSubsectionDtoMapper_Factory create(
      Provider<CommonParseDtoMapper> commonMapperProvider) {
    return new SystemSubsectionDtoMapper_Factory(commonMapperProvider);
  }

  /**
   * Construction path shared by get() and by any caller that holds a CommonParseDtoMapper without
   * a provider.
   */
  public static SystemSubsectionDtoMapper newInstance(CommonParseDtoMapper commonMapper) {
    return new SystemSubsectionDtoMapper(commonMapper);
  }
}
