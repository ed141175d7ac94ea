/*
 * Builds GetRemoteConfigUseCase objects for dependency injection from three providers: a
 * RemoteConfigDtoMapper, an AppSettingsRepository and a CoroutineDispatcher. The static create
 * method wraps the providers in a factory. get then pulls one value from each provider and passes
 * them to newInstance, which calls the use case constructor directly.
 */
package ru.ixtefen.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.network.RemoteConfigDtoMapper;
import ru.ixtefen.utils.appSettings.AppSettingsRepository;

public final class GetRemoteConfigUseCase_Factory implements Factory<GetRemoteConfigUseCase> {
  private final Provider<RemoteConfigDtoMapper> dtoMapperProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetRemoteConfigUseCase_Factory(Provider<RemoteConfigDtoMapper> dtoMapperProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dtoMapperProvider = dtoMapperProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call reads all three providers again, in constructor order, and returns a new use case.
   * Whether the dependencies are shared between calls depends on what each provider returns.
   */
  @Override
  public GetRemoteConfigUseCase get() {
    return newInstance(dtoMapperProvider.get(), appSettingsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetRemoteConfigUseCase_Factory create(
      Provider<RemoteConfigDtoMapper> dtoMapperProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetRemoteConfigUseCase_Factory(dtoMapperProvider, appSettingsRepositoryProvider, dispatcherProvider);
  }

  public static GetRemoteConfigUseCase newInstance(RemoteConfigDtoMapper dtoMapper,
      AppSettingsRepository appSettingsRepository, CoroutineDispatcher dispatcher) {
    return new GetRemoteConfigUseCase(dtoMapper, appSettingsRepository, dispatcher);
  }
}
