/*
 * Produces ArticleDtoMapper objects that each receive a CommonParseDtoMapper fetched from the
 * stored provider at the moment get() runs.
 */
package ru.ixtefen.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleDtoMapper_Factory implements Factory<ArticleDtoMapper> {
  private final Provider<CommonParseDtoMapper> commonMapperProvider;

  public ArticleDtoMapper_Factory(Provider<CommonParseDtoMapper> commonMapperProvider) {
    this.commonMapperProvider = commonMapperProvider;
  }

  @Override
  public ArticleDtoMapper get() {
    return newInstance(commonMapperProvider.get());
  }

  public static ArticleDtoMapper_Factory create(
      Provider<CommonParseDtoMapper> commonMapperProvider) {
    return new ArticleDtoMapper_Factory(commonMapperProvider);
  }

  /**
   * Direct construction path that both get() and callers holding a ready CommonParseDtoMapper use.
   */
  public static ArticleDtoMapper newInstance(CommonParseDtoMapper commonMapper) {
    return new ArticleDtoMapper(commonMapper);
  }
}
