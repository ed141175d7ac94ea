/*
 * Creates ServerInfoUseCase instances for Dagger from a coroutine dispatcher provider and a
 * failure mapper provider, building a new use case on each get().
 */
package ru.ixtefen.usecase.serverInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.ixtefen.core.ParseExceptionToFailureMapper;

public final class ServerInfoUseCase_Factory implements Factory<ServerInfoUseCase> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ParseExceptionToFailureMapper> failureMapperProvider;

  public ServerInfoUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.failureMapperProvider = failureMapperProvider;
  }

  @Override
  public ServerInfoUseCase get() {
    // Resolves the dispatcher before the failure mapper, matching the order newInstance and the
    // use case constructor expect.
    return newInstance(dispatcherProvider.get(), failureMapperProvider.get());
  }

  public static ServerInfoUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ParseExceptionToFailureMapper> failureMapperProvider) {
    return new ServerInfoUseCase_Factory(dispatcherProvider, failureMapperProvider);
  }

  /**
   * The dispatcher comes first here, unlike the upload and search factories, where it is the last
   * argument.
   */
  public static ServerInfoUseCase newInstance(CoroutineDispatcher dispatcher,
      ParseExceptionToFailureMapper failureMapper) {
    return new ServerInfoUseCase(dispatcher, failureMapper);
  }
}
