/*
 * Builds UpdateContentVersionUseCase objects for dependency injection from a
 * ContentVersionRepository, a ContentVersionDtoMapper and a CoroutineScope. The constructor
 * captures the three providers. get reads each provider and forwards the results to newInstance,
 * which invokes the use case constructor.
 */
package ru.ixtefen.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.ixtefen.domain.contentVersion.ContentVersionRepository;
import ru.ixtefen.network.ContentVersionDtoMapper;

public final class UpdateContentVersionUseCase_Factory implements Factory<UpdateContentVersionUseCase> {
  private final Provider<ContentVersionRepository> contentVersionRepositoryProvider;

  private final Provider<ContentVersionDtoMapper> dtoMapperProvider;

  /**
   * Unlike the dispatcher providers in the neighbouring factories, this one supplies a
   * CoroutineScope object rather than a CoroutineDispatcher.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  public UpdateContentVersionUseCase_Factory(
      Provider<ContentVersionRepository> contentVersionRepositoryProvider,
      Provider<ContentVersionDtoMapper> dtoMapperProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.contentVersionRepositoryProvider = contentVersionRepositoryProvider;
    this.dtoMapperProvider = dtoMapperProvider;
    this.appScopeProvider = appScopeProvider;
  }

  /**
   * Each call resolves all three providers again, in the order the constructor declares them, and
   * returns a new use case.
   */
  @Override
  public UpdateContentVersionUseCase get() {
    return newInstance(contentVersionRepositoryProvider.get(), dtoMapperProvider.get(), appScopeProvider.get());
  }

  public static UpdateContentVersionUseCase_Factory create(
      Provider<ContentVersionRepository> contentVersionRepositoryProvider,
      Provider<ContentVersionDtoMapper> dtoMapperProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new UpdateContentVersionUseCase_Factory(contentVersionRepositoryProvider, dtoMapperProvider, appScopeProvider);
  }

  public static UpdateContentVersionUseCase newInstance(
      ContentVersionRepository contentVersionRepository, ContentVersionDtoMapper dtoMapper,
      CoroutineScope appScope) {
    return new UpdateContentVersionUseCase(contentVersionRepository, dtoMapper, appScope);
  }
}
