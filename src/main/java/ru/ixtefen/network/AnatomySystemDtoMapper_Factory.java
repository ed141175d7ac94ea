/*
 * Creates an AnatomySystemDtoMapper wired to a CommonParseDtoMapper taken from the stored
 * provider. get() asks that provider on every call and returns a new mapper each time.
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnatomySystemDtoMapper_Factory implements Factory<AnatomySystemDtoMapper> {
  private final Provider<CommonParseDtoMapper> commonMapperProvider;

  public AnatomySystemDtoMapper_Factory(Provider<CommonParseDtoMapper> commonMapperProvider) {
    this.commonMapperProvider = commonMapperProvider;
  }

  @Override
  public AnatomySystemDtoMapper get() {
    return newInstance(commonMapperProvider.get());
  }

  public static AnatomySystemDtoMapper_Factory create(
      Provider<CommonParseDtoMapper> commonMapperProvider) {
    return new AnatomySystemDtoMapper_Factory(commonMapperProvider);
  }

  /**
   * Lets callers that already hold a CommonParseDtoMapper build the mapper without a provider.
   */
  public static AnatomySystemDtoMapper newInstance(CommonParseDtoMapper commonMapper) {
    return new AnatomySystemDtoMapper(commonMapper);
  }
}
