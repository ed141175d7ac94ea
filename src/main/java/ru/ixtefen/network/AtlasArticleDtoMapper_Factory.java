/*
 * Produces an AtlasArticleDtoMapper for each get() call, resolving its CommonParseDtoMapper
 * dependency from the stored provider on every call.
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtlasArticleDtoMapper_Factory implements Factory<AtlasArticleDtoMapper> {
  private final Provider<CommonParseDtoMapper> commonMapperProvider;

  public AtlasArticleDtoMapper_Factory(Provider<CommonParseDtoMapper> commonMapperProvider) {
    this.commonMapperProvider = commonMapperProvider;
  }

  @Override
  public AtlasArticleDtoMapper get() {
    return newInstance(commonMapperProvider.get());
  }

  public static AtlasArticleDtoMapper_Factory create(
      Provider<CommonParseDtoMapper> commonMapperProvider) {
    return new AtlasArticleDtoMapper_Factory(commonMapperProvider);
  }

  /**
   * Both get() and outside callers with a CommonParseDtoMapper already in hand build the mapper
   * here.
   */
  public static AtlasArticleDtoMapper newInstance(CommonParseDtoMapper commonMapper) {
    return new AtlasArticleDtoMapper(commonMapper);
  }
}
